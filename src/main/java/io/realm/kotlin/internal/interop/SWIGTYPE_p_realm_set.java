/*
 * Holds one long, swigCPtr; getCPtr returns it and maps a null wrapper to zero.
 */
package io.realm.kotlin.internal.interop;

public class SWIGTYPE_p_realm_set {
  private transient long swigCPtr;

  protected SWIGTYPE_p_realm_set(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_realm_set() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_realm_set obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
