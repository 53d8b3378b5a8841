/*
 * Holds one long, swigCPtr; only this package and subclasses can build it, because both
 * constructors are protected.
 */
package io.realm.kotlin.internal.interop;

public class SWIGTYPE_p_f_p_void_p_shared_realm__void {
  private transient long swigCPtr;

  protected SWIGTYPE_p_f_p_void_p_shared_realm__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p_void_p_shared_realm__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p_void_p_shared_realm__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
