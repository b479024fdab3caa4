/*
 * Schema step that adds a nullable text column, payload_encoding, to the events table; rows
 * already in the table hold null there.
 */
package datatransport.runtime;

import android.database.sqlite.SQLiteDatabase;

public final class AddPayloadEncodingMigration implements DatabaseHelper.SchemaMigration {
    @Override // datatransport.runtime.DatabaseHelper.SchemaMigration
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
