/*
 * Schema step that adds a nullable extras BLOB column to transport_contexts. It then replaces the
 * unique index on backend and priority with one that also covers extras.
 */
package datatransport.runtime;

import android.database.sqlite.SQLiteDatabase;

public final class AddExtrasColumnMigration implements DatabaseHelper.SchemaMigration {
    @Override // datatransport.runtime.DatabaseHelper.SchemaMigration
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        // The old index is dropped only after the wider one exists.
        db.execSQL("DROP INDEX contexts_backend_priority");
    }
}
