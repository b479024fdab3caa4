package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Realm Java's RealmResults (see Realm): a snapshot of the matching objects.
 */
public final class RealmResults<E> extends ArrayList<E> {
    private final List<Object> table;

    RealmResults(List<Object> table) {
        this.table = table;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmResults<E> sorted = new RealmResults<>(table);
        sorted.addAll(this);
        Comparator<E> order = (a, b) -> ((Comparable) RealmQuery.value(a, fieldName)).compareTo(RealmQuery.value(b, fieldName));
        sorted.sort(sortOrder == Sort.ASCENDING ? order : order.reversed());
        return sorted;
    }

    /**
     * No write transaction is needed here; Realm throws outside one.
     */
    public boolean deleteAllFromRealm() {
        synchronized (table) {
            table.removeAll(this);
        }
        boolean any = !isEmpty();
        clear();
        return any;
    }
}
