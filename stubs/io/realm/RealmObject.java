package io.realm;

/** Stand-in for Realm Java (its native library can't run here): a stored object's base class. */
public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Realm.deleteObject(object);
    }
}
