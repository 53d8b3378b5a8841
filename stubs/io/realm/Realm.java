/*
 * An in-process object store with one list per realm file name, shared by every Realm opened with
 * that name.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

/**
 * Stand-in for Realm Java (its native library and build plugin can't run here): a small object
 * store in the process, one per realm name, holding objects in the order they were stored.
 */
public class Realm {
    private static final Map<String, List<RealmModel>> STORES = new HashMap<>();

    private final String name;
    private final List<RealmModel> objects;

    private Realm(String name, List<RealmModel> objects) {
        this.name = name;
        this.objects = objects;
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        String name = configuration.getRealmFileName();
        List<RealmModel> objects = STORES.get(name);
        if (objects == null) {
            objects = new ArrayList<>();
            STORES.put(name, objects);
        }
        return new Realm(name, objects);
    }

    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        List<RealmModel> objects = STORES.get(configuration.getRealmFileName());
        if (objects != null) {
            objects.clear();
        }
        return true;
    }

    static synchronized void deleteObject(RealmModel object) {
        for (List<RealmModel> objects : STORES.values()) {
            objects.removeIf(stored -> stored == object);
        }
    }

    public String getPath() {
        return name;
    }

    /**
     * A transaction here is only a lock: a throwing transaction leaves its changes in place
     * instead of being cancelled as in Realm.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (Realm.class) {
            transaction.execute(this);
        }
    }

    /**
     * Unlike Realm, this neither checks for a duplicate primary key nor requires an open
     * transaction.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            for (Field field : clazz.getFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.set(object, primaryKeyValue);
                }
            }
            insert(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " can't be stored", e);
        }
    }

    public void insert(RealmModel object) {
        synchronized (Realm.class) {
            for (RealmModel stored : objects) {
                if (stored == object) {
                    return;
                }
            }
            objects.add(object);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(objects, clazz);
    }

    /**
     * Does nothing here, while Realm releases the instance.
     */
    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
