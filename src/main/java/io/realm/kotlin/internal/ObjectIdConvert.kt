package io.realm.kotlin.internal

import io.realm.kotlin.internal.interop.ObjectIdWrapper
import io.realm.kotlin.types.ObjectId

public object ObjectIdConvert : PassThroughPublicConverter() {

    override fun fromRealmValue(o: Any?): ObjectId? {
        // Null maps to null. Any other value must be an ObjectIdWrapper, or the cast throws.
        return o?.let {
            ObjectIdImpl(o as ObjectIdWrapper)
        }
    }
}
