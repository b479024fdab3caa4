/*
 * Narrows a delegate of the same base type to a fixed set of model classes. The constructor keeps
 * only requested classes that the delegate also reports from g, and most overrides call
 * checkAllowed before forwarding, so a class outside the set fails with IllegalArgumentException
 * instead of reaching the delegate. d, i and l forward without any check, and e filters the
 * delegate's map down to the same set, which never changes after construction.
 */
package app.realm.schema;

import io.realm.J;
import io.realm.a_2;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.c_2;
import io.realm.internal.o_2;
import io.realm.internal.p_2;
import io.realm.z_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FilteredSchema extends o_2 {
    public final o_2 delegate;
    public final Set<Class<? extends J>> allowedClasses;

    public FilteredSchema(o_2 delegate,
                          HashSet<Class<? extends J>> allowedClassesSet) {
        this.delegate = delegate;
        var tempSet = new HashSet<Class<? extends J>>();
        // With a null delegate nothing is kept, so the set is empty and every checked call throws.
        if (delegate != null) {
            final var allowedSet = delegate.g();
            // Requesting {A, B} when the delegate reports only {A} keeps {A}; B is dropped without
            // any error.
            for (final var oi : allowedClassesSet) {
                if (allowedSet.contains(oi)) {
                    tempSet.add(oi);
                }
            }
        }
        allowedClasses = Collections.unmodifiableSet(tempSet);
    }

    @Override
    public J a(z_2 realm, J obj, HashMap cache, Set flags) {
        // The check uses Util.a of the object's runtime class, not getClass() itself, while the
        // delegate still receives the original object.
        checkAllowed(Util.a(obj.getClass()));
        return delegate.a(realm,
            obj, cache, flags);
    }

    @Override
    public c_2 b(Class<? extends J> clazz,
                               OsSchemaInfo rollbackOnError) {
        checkAllowed(clazz);
        return delegate.b(clazz, rollbackOnError);
    }

    @Override
    public J c(J obj,
                             HashMap cache) {
        checkAllowed(Util.a(obj.getClass()));
        return delegate.c(obj, cache);
    }

    @Override
    public <T extends J> Class<T> d(String className) {
        return delegate.d(className);
    }

    @Override
    public HashMap<Class<? extends J>, OsObjectSchemaInfo> e() {
        final var infos = new HashMap<Class<? extends J>, OsObjectSchemaInfo>();
        // A new map is built on each call, so a caller changing the result does not touch the
        // delegate's map.
        for (final Object item : delegate.e().entrySet()) {
            final Map.Entry kv = (Map.Entry) item;
            if (allowedClasses.contains(kv.getKey())) {
                infos.put((Class<? extends J>) kv.getKey(), (OsObjectSchemaInfo) kv.getValue());
            }
        }
        return infos;
    }

    @Override
    public Set<Class<? extends J>> g() {
        return allowedClasses;
    }

    @Override
    public String h(Class<? extends J> clazz) {
        checkAllowed(clazz);
        // clazz itself is checked, but the delegate receives Util.a(clazz).
        return delegate.h(Util.a(clazz));
    }

    @Override
    public boolean i(Class<? extends J> clazz) {
        return delegate.i(clazz);
    }

    @Override
    public <E extends J> boolean j(Class<E> clazz) {
        checkAllowed(Util.a(clazz));
        return delegate.j(clazz);
    }

    @Override
    public J k(Class clazz,
                        final a_2 baseObj,
                        final p_2 obj,
                        c_2 schema) {
        List<String> excludeFields = Collections.emptyList();
        checkAllowed(clazz);
        return delegate.k(clazz, baseObj, obj, schema);
    }

    @Override
    public boolean l() {
        // A null delegate reports true here.
        if (delegate == null)
            return true;
        return delegate.l();
    }

    public void checkAllowed(Class<? extends J> clazz) {
        if (!allowedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName()
                + " is not part of the schema for this Realm");
        }
    }
}
