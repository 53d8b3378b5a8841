package io.realm;

/** Stand-in for Realm Java (its native library can't run here): what a realm stores. */
public interface RealmModel {
}
