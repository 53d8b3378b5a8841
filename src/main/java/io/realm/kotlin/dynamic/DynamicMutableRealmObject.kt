package io.realm.kotlin.dynamic

import io.realm.kotlin.internal.dynamic.DynamicUnmanagedRealmObject
import io.realm.kotlin.types.RealmList

public interface DynamicMutableRealmObject : DynamicRealmObject {

    /**
     * Set a [value] for the field [propertyName].
     */
    public operator fun <T> set(propertyName: String, value: T): DynamicMutableRealmObject

    /**
     * Sets each pair in [pairs] as a property name and its value.
     *
     * @return this object.
     */
    public fun set(vararg pairs: Pair<String, Any?>): DynamicMutableRealmObject {
        // Pairs are applied in order, so if a name appears twice, the last value wins.
        pairs.forEach { set(it.first, it.second) }
        return this
    }

    /**
     * Gets the object of type [DynamicMutableRealmObject] linked from this object.
     *
     * @param propertyName the name of the property.
     *
     * @return the `DynamicMutableRealmObject` from this property. Will return `null` if the property is
     * null.
     */
    public fun getObject(propertyName: String): DynamicMutableRealmObject?

    /**
     * Returns the list of objects of type [DynamicMutableRealmObject] referenced by
     * [propertyName].
     *
     * @param propertyName the name of the property.
     */
    public override fun getObjectList(propertyName: String): RealmList<DynamicMutableRealmObject>

    /**
     * Both factories return unmanaged objects built from the given type name and initial values.
     */
    public companion object {
        /**
         * Creates an unmanaged [DynamicMutableRealmObject] of type [type] using a varargs list of
         * properties as initial values for the objects.
         *
         * @param properties key-value pairs of property names to their values.
         */
        public fun create(type: String, vararg properties: Pair<String, Any?>): DynamicMutableRealmObject {
            // Spreading copies the vararg array into the constructor call. The suppression only
            // silences the lint rule about that.
            @Suppress("SpreadOperator")
            return DynamicUnmanagedRealmObject(type, *properties)
        }

        /**
         * Creates an unmanaged [DynamicMutableRealmObject] of type [type] using a [Map] of properties
         * as initial values for the objects.
         *
         * @param properties key-value pairs of property names to their values.
         */
        public fun create(type: String, properties: Map<String, Any?> = emptyMap()): DynamicMutableRealmObject {
            // With the default empty map, the object starts with no properties set.
            return DynamicUnmanagedRealmObject(type, properties)
        }
    }
}
