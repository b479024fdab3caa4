/*
 * Keeps a single face_photo_collected_count record at id 1. get reads it, updateCount rewrites
 * only its count, and upsert writes a whole record through an INSERT OR REPLACE adapter. Since get
 * and updateCount are fixed to id 1, a record upserted under another id is invisible to them.
 * updateCount also changes nothing until a row with id 1 exists. Each write runs in its own
 * transaction.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.FacePhotoCollectedCount;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FacePhotoCollectedCountDao_Impl implements FacePhotoCollectedCountDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<FacePhotoCollectedCount> insertionAdapter;
    /**
     * Shared statement whose one placeholder is the new count; it is acquired and released around
     * each updateCount call.
     */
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
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM face_photo_collected_count WHERE id = 1", 0);
        this.db.assertNotSuspendingTransaction();
        FacePhotoCollectedCount facePhotoCollectedCount = null;
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            // Stored as an integer; any non-zero value reads back as true.
            int registeredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_photo_a_registered");
            // Returns null when no row with id 1 exists, for example before the first upsert.
            if (cursor.moveToFirst()) {
                facePhotoCollectedCount = new FacePhotoCollectedCount(cursor.getInt(idIndex), cursor.getInt(countIndex), cursor.getInt(registeredIndex) != 0);
            }
            return facePhotoCollectedCount;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.FacePhotoCollectedCountDao
    public void updateCount(int count) {
        this.db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. The outer finally releases it even when
        // the update or transaction throws, so later calls can reuse it.
        SupportSQLiteStatement statement = this.updateCountStatement.acquire();
        statement.bindLong(1, count);
        try {
            this.db.beginTransaction();
            try {
                // Affects zero rows when row 1 is missing; no row is created here.
                statement.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.updateCountStatement.release(statement);
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.FacePhotoCollectedCountDao
    public void upsert(FacePhotoCollectedCount facePhotoCollectedCount) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(facePhotoCollectedCount);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
