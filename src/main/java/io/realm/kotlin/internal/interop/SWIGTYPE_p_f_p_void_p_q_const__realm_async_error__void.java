/*
 * Holds one long, swigCPtr, set by a constructor; getCPtr reads it back, giving zero for a null
 * wrapper or one built with no argument.
 */
package io.realm.kotlin.internal.interop;

public class SWIGTYPE_p_f_p_void_p_q_const__realm_async_error__void {
  private transient long swigCPtr;

  protected SWIGTYPE_p_f_p_void_p_q_const__realm_async_error__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p_void_p_q_const__realm_async_error__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p_void_p_q_const__realm_async_error__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
