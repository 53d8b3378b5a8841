// Stand-in for Realm Java's Kotlin extensions (its native library can't run here).
package io.realm.kotlin

import io.realm.RealmModel
import io.realm.RealmObject

fun RealmModel.deleteFromRealm() {
    RealmObject.deleteFromRealm(this)
}
