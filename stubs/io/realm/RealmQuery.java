/*
 * Collects equalTo conditions, then scans the shared object list under Realm.class's lock for
 * matches.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Stand-in for Realm Java (its native library can't run here): a filter over one realm's objects. */
public class RealmQuery<E extends RealmModel> {
    private final List<RealmModel> objects;
    private final Class<E> clazz;
    private final List<String[]> conditions = new ArrayList<>();

    RealmQuery(List<RealmModel> objects, Class<E> clazz) {
        this.objects = objects;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new String[] {fieldName, value});
        return this;
    }

    public E findFirst() {
        List<E> found = matches();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, Sort.ASCENDING);
    }

    List<E> matches() {
        List<E> found = new ArrayList<>();
        synchronized (Realm.class) {
            for (RealmModel object : objects) {
                if (clazz.isInstance(object) && matches(object)) {
                    found.add(clazz.cast(object));
                }
            }
        }
        return found;
    }

    private boolean matches(RealmModel object) {
        for (String[] condition : conditions) {
            // Compares the field's string form, so fields of any type can match, unlike Realm,
            // which rejects a non-string field.
            if (!Objects.equals(condition[1], String.valueOf(RealmResults.fieldValue(object, condition[0])))) {
                return false;
            }
        }
        return true;
    }
}
