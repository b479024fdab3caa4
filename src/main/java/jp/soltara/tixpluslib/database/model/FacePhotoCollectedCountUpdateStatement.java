/*
 * Holds the SQL that sets count on the row with id 1 only, with the new count as its single bind
 * argument. The DAO reuses it through acquire and release.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FacePhotoCollectedCountUpdateStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE face_photo_collected_count SET count = ? WHERE id = 1";
    }

    public FacePhotoCollectedCountUpdateStatement(RoomDatabase database) {
        super(database);
    }
}
