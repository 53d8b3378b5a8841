package io.realm;

import java.util.AbstractList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Realm Java (its native library can't run here): live results of a query, read anew
 * on each access so that later deletes show. sort is stable: equal keys keep their stored order.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;

    RealmResults(RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(query, fieldName, sortOrder);
    }

    @Override
    public E get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }

    @SuppressWarnings("unchecked")
    private List<E> current() {
        List<E> found = query.matches();
        if (sortField != null) {
            Comparator<E> byField = Comparator.comparing(e -> (Comparable<Object>) fieldValue(e, sortField),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            found.sort(sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        }
        return found;
    }

    static Object fieldValue(Object object, String fieldName) {
        try {
            return object.getClass().getField(fieldName).get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no field " + fieldName, e);
        }
    }
}
