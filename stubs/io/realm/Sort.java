package io.realm;

/** Stand-in for Realm Java (its native library can't run here): the order of RealmResults.sort. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
