/*
 * Stores a single face_photo_get_dialog record at id 1, holding a message and two button labels,
 * each of which may be null. get reads that row, and upsert writes a record through an INSERT OR
 * REPLACE adapter. clear deletes the row, after which get returns null until the next upsert with
 * id 1. Each write runs in its own transaction.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.FacePhotoGetDialog;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FacePhotoGetDialogDao_Impl implements FacePhotoGetDialogDao {
    /**
     * Shared delete statement with no bind arguments, acquired and released around each clear
     * call.
     */
    private final SharedSQLiteStatement clearStatement;
    private final RoomDatabase db;
    private final EntityInsertionAdapter<FacePhotoGetDialog> insertionAdapter;

    public FacePhotoGetDialogDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new FacePhotoGetDialogInsertAdapter(database);
        this.clearStatement = new FacePhotoGetDialogClearStatement(database);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // jp.soltara.tixpluslib.database.model.FacePhotoGetDialogDao
    public void clear() {
        this.db.assertNotSuspendingTransaction();
        // The outer finally releases the shared statement even when the delete or transaction
        // throws.
        SupportSQLiteStatement statement = this.clearStatement.acquire();
        try {
            this.db.beginTransaction();
            try {
                // Deleting when row 1 is absent affects zero rows and raises no error.
                statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.clearStatement.release(statement);
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.FacePhotoGetDialogDao
    public FacePhotoGetDialog get() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM face_photo_get_dialog WHERE id = 1", 0);
        this.db.assertNotSuspendingTransaction();
        FacePhotoGetDialog facePhotoGetDialog = null;
        // Starts as null and stays null when button_go is NULL.
        String buttonGo = null;
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int buttonQuitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "button_quit");
            int buttonGoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "button_go");
            // Only the first row is read; with no row the method returns null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                // message and button_quit are tested with isNull, so a NULL column reaches the
                // record as null.
                String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                String buttonQuit = cursor.isNull(buttonQuitIndex) ? null : cursor.getString(buttonQuitIndex);
                if (!cursor.isNull(buttonGoIndex)) {
                    buttonGo = cursor.getString(buttonGoIndex);
                }
                facePhotoGetDialog = new FacePhotoGetDialog(id, message, buttonQuit, buttonGo);
            }
            return facePhotoGetDialog;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.FacePhotoGetDialogDao
    public void upsert(FacePhotoGetDialog facePhotoGetDialog) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Commits only if insert returns. A thrown exception is rolled back by endTransaction.
            this.insertionAdapter.insert(facePhotoGetDialog);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
