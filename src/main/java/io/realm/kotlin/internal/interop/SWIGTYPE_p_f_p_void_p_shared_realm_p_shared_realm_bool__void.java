/*
 * Keeps a single long, swigCPtr, that the static getCPtr hands back to the package.
 */
package io.realm.kotlin.internal.interop;

public class SWIGTYPE_p_f_p_void_p_shared_realm_p_shared_realm_bool__void {
  private transient long swigCPtr;

  protected SWIGTYPE_p_f_p_void_p_shared_realm_p_shared_realm_bool__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * Builds a wrapper whose value is zero, the same value getCPtr returns for null.
   */
  protected SWIGTYPE_p_f_p_void_p_shared_realm_p_shared_realm_bool__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p_void_p_shared_realm_p_shared_realm_bool__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
