package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.FacePhotoCollectedCount;

import roomutil.CursorColumns;
import roomutil.QueryRunner;

import sqlitedb.SqlStatement;

/**
 * DAO for a single-row counter table. Every query addresses id = 1 only.
 */
public final class FacePhotoCollectedCountDao_Impl implements FacePhotoCollectedCountDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<FacePhotoCollectedCount> insertionAdapter;
    private final SharedSQLiteStatement updateCountStatement;

    public FacePhotoCollectedCountDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new FacePhotoCollectedCountInsertAdapter(database);
        this.updateCountStatement = new FacePhotoCollectedCountUpdateStatement(database);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // jp.soltara.tixpluslib.database.model.FacePhotoCollectedCountDao
    public FacePhotoCollectedCount get() {
        // Only row 1 is ever read. Other ids are ignored.
        RoomSQLiteQuery query = RoomSQLiteQuery.a(0, "SELECT * FROM face_photo_collected_count WHERE id = 1");
        this.db.assertNotSuspendingTransaction();
        FacePhotoCollectedCount facePhotoCollectedCount = null;
        Cursor cursor = QueryRunner.query(this.db, query);
        try {
            int idIndex = CursorColumns.indexOf(cursor, "id");
            int countIndex = CursorColumns.indexOf(cursor, "count");
            int registeredIndex = CursorColumns.indexOf(cursor, "is_photo_a_registered");
            if (cursor.moveToFirst()) {
                // is_photo_a_registered is stored as an integer; any nonzero value reads as true.
                facePhotoCollectedCount = new FacePhotoCollectedCount(cursor.getInt(idIndex), cursor.getInt(countIndex), cursor.getInt(registeredIndex) != 0);
            }
            // Returns null when row 1 doesn't exist yet; callers must upsert before relying on it.
            return facePhotoCollectedCount;
        } finally {
            cursor.close();
            query.b();
        }
    }

    /**
     * UPDATE changes nothing when row 1 is absent, so the count is not created by this call.
     */
    @Override // jp.soltara.tixpluslib.database.model.FacePhotoCollectedCountDao
    public void updateCount(int i) {
        this.db.assertNotSuspendingTransaction();
        SqlStatement statement = this.updateCountStatement.acquire();
        statement.bindLong(1, (long) i);
        try {
            this.db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            // Returns the shared statement for reuse even if execution throws.
            this.updateCountStatement.release(statement);
        }
    }

    /**
     * Writes the entity with its own id. It must carry id 1 to be seen by get and updateCount.
     */
    @Override // jp.soltara.tixpluslib.database.model.FacePhotoCollectedCountDao
    public void upsert(FacePhotoCollectedCount facePhotoCollectedCount) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.e(facePhotoCollectedCount);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
