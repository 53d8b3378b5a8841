/*
 * Stores one long, swigCPtr, in a private field that only the constructors write and getCPtr
 * reads.
 */
package io.realm.kotlin.internal.interop;

public class SWIGTYPE_p_realm_async_open_task {
  /**
   * The transient modifier keeps this value out of Java serialization.
   */
  private transient long swigCPtr;

  protected SWIGTYPE_p_realm_async_open_task(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_realm_async_open_task() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_realm_async_open_task obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
