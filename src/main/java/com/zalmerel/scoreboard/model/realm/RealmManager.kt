/*
 * Wraps one named Realm database, opened lazily on first use. UI-thread reads and writes are
 * allowed, and the file is deleted rather than migrated when its schema changes. The query helpers
 * match one string field by name and value. The removeAt helpers delete one row by index in a
 * write transaction and return the same live results list.
 */
package com.zalmerel.scoreboard.model.realm

import android.util.Log
import com.zalmerel.scoreboard.common.Constants
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.kotlin.deleteFromRealm

open class RealmManager(val name: String) {
    val realm: Realm by lazy {
        Realm.getInstance(
            RealmConfiguration.Builder().name(name).allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true).deleteRealmIfMigrationNeeded().build()
        )
    }

    open fun clear() {
        val configuration = RealmConfiguration.Builder().name(name).build()
        if (configuration != null) {
            // The shared instance is closed first, because Realm will not delete a file that still
            // has open instances.
            realm.close()
            Realm.deleteRealm(configuration)
        }
    }

    fun <T : RealmModel> find(value: String, key: String, targetDto: Class<T>): T? {
        Log.e(Constants.LOG_TAG, "realm address : ${realm.path}")
        return realm.where(targetDto).equalTo(key, value).findFirst()
    }

    open fun <T : RealmModel> findAll(targetDto: Class<T>): RealmResults<T> {
        Log.e(Constants.LOG_TAG, "realm address : ${realm.path}")
        return realm.where(targetDto).findAll()
    }

    fun <T : RealmModel> findAll(
        value: String,
        key: String,
        targetDto: Class<T>
    ): RealmResults<T>? {
        Log.e(Constants.LOG_TAG, "realm address : ${realm.path}")
        // An empty match returns null rather than an empty list, so callers can test for no rows
        // with a null check.
        if (realm.where(targetDto).equalTo(key, value).findAll().size == 0) {
            return null
        } else {
            return realm.where(targetDto).equalTo(key, value).findAll()
        }
    }

    fun <T : RealmModel> removeAt(position: Int, dataList: RealmResults<T>): RealmResults<T> {
        // An index outside 0 until size, such as position 3 on a list of 3, returns the list
        // untouched without opening a transaction.
        if (position < 0 || position >= dataList.size) {
            return dataList
        }
        realm.executeTransaction {
            dataList[position]?.deleteFromRealm()
        }
        return dataList
    }

    fun <T : RealmModel> removeAt(
        value: String,
        key: String,
        position: Int,
        targetDto: Class<T>,
    ): RealmResults<T> {
        val dataList = realm.where(targetDto).equalTo(key, value).findAll()
        if (position < 0 || position >= dataList.size) {
            return dataList
        }
        realm.executeTransaction {
            dataList[position]?.deleteFromRealm()
        }
        return dataList
    }
}
