/*
 * Holds the SQL that deletes the row with id 1 from face_photo_get_dialog. It takes no bind
 * arguments and is reused by the DAO's clear.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FacePhotoGetDialogClearStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM face_photo_get_dialog WHERE id = 1";
    }

    public FacePhotoGetDialogClearStatement(RoomDatabase database) {
        super(database);
    }
}
