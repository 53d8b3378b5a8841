/*
 * Holds one long, swigCPtr, which is set once by a protected constructor and read back through
 * getCPtr.
 */
package io.realm.kotlin.internal.interop;

public class SWIGTYPE_p_f_p_void_p_realm_thread_safe_reference_p_q_const__realm_async_error__void {
  private transient long swigCPtr;

  protected SWIGTYPE_p_f_p_void_p_realm_thread_safe_reference_p_q_const__realm_async_error__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p_void_p_realm_thread_safe_reference_p_q_const__realm_async_error__void() {
    swigCPtr = 0;
  }

  /**
   * Returns zero for null, so a missing wrapper and one built with no argument give the same
   * value.
   */
  protected static long getCPtr(SWIGTYPE_p_f_p_void_p_realm_thread_safe_reference_p_q_const__realm_async_error__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
