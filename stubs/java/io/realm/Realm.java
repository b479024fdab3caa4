package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm Java's Realm (io.realm:realm-android-library), whose native core cannot be
 * loaded on this host: the objects live in memory for the life of the process. Only the members
 * the shop module's RealmAccessor calls are here; transactions run at once on the calling thread.
 */
public final class Realm {

    /** A unit of work on the database. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();
    private static boolean initialized;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized Realm getDefaultInstance() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    public void close() {
    }

    static List<Object> table(Class<?> clazz) {
        synchronized (TABLES) {
            return TABLES.computeIfAbsent(clazz, c -> new ArrayList<>());
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return object;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E e : objects) list.add(e);
        return list;
    }

    public void insertOrUpdate(RealmModel object) {
        List<Object> table = table(object.getClass());
        synchronized (table) {
            // Matched by equals, unlike Realm, which updates by primary key: an unequal object
            // with the same key is added again.
            if (!table.contains(object)) table.add(object);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        List<Object> table = table(clazz);
        synchronized (table) {
            table.clear();
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        transaction.execute(this);
    }
}
