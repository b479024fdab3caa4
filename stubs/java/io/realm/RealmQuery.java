/*
 * findAll copies matches once; Realm's RealmResults instead update live as data changes.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Realm Java's RealmQuery (see Realm): equality filters over the in-memory table.
 */
public final class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<String[]> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new String[] {fieldName, value});
        return this;
    }

    static Object value(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + fieldName);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<Object> table = Realm.table(clazz);
        RealmResults<E> results = new RealmResults<>(table);
        synchronized (table) {
            for (Object o : table) {
                boolean match = true;
                // Compares any field type as text; Realm rejects a String equalTo on non-string
                // fields.
                for (String[] c : conditions) match &= Objects.equals(String.valueOf(value(o, c[0])), c[1]);
                if (match) results.add((E) o);
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }
}
