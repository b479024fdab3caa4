/*
 * Dependency supplier that builds a new DatabaseHelper on each get call from the holder's context,
 * the current schema version and a fixed database name.
 */
package datatransport.runtime;

import android.content.Context;

public final class DatabaseFactory implements di.DependencySupplier {
    public final di.ContextHolder contextHolder;

    public DatabaseFactory(di.ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override // di.DependencySupplier
    public final Object get() {
        return new DatabaseHelper(
                (Context) contextHolder.context,
                Integer.valueOf(DatabaseHelper.SCHEMA_VERSION),
                "com.google.android.datatransport.events");
    }
}
