/*
 * Reads, inserts and soft-deletes face_auth_log rows through a RoomDatabase. Reads return only
 * rows with a null deleted_at, ordered by ascending id. updateFaceAuthLogs therefore hides rows by
 * stamping a timestamp rather than deleting them. Inserts go through FaceAuthLogInsertAdapter,
 * which turns an id of 0 into NULL. Each write runs in its own transaction, which is rolled back
 * if the statement throws.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.FaceAuthLog;

import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FaceAuthLogDao_Impl implements FaceAuthLogDao {
    private final RoomDatabase db;
    /**
     * One adapter per DAO; its compiled insert statement is shared across calls.
     */
    private final EntityInsertionAdapter<FaceAuthLog> insertionAdapter;

    public FaceAuthLogDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new FaceAuthLogInsertAdapter(database);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // jp.soltara.tixpluslib.database.model.FaceAuthLogDao
    public List<FaceAuthLog> getSelectFaceAuthLogAll() {
        // The order by id clause is what gives callers the logs in id order; without it SQLite
        // guarantees no order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from face_auth_log where deleted_at is null order by id asc", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Looked up by name, so the column order of select * does not shift fields. A missing
            // column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int projectCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "project_code");
            int tguardIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tguard_id");
            int tourIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tour_id");
            int cidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
            int logFileJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "face_auth_log_file_json");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
            ArrayList<FaceAuthLog> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only deleted_at is checked with isNull. The other columns are read directly,
                // with id and created_at as longs and tour_id and cid as ints.
                arrayList.add(new FaceAuthLog(cursor.getLong(idIndex), cursor.getString(projectCodeIndex), cursor.getString(tguardIdIndex), cursor.getInt(tourIdIndex), cursor.getInt(cidIndex), cursor.getString(logFileJsonIndex), cursor.getLong(createdAtIndex), cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex))));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.FaceAuthLogDao
    public void insertFaceAuthLog(FaceAuthLog faceAuthLog) {
        this.db.assertNotSuspendingTransaction();
        // Commits only after the adapter returns. If insert throws, endTransaction rolls back.
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(faceAuthLog);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Soft-deletes the listed log ids with timestamp deletedAt. Ids are bound as long to match the long id
     * column.
     */
    @Override // jp.soltara.tixpluslib.database.model.FaceAuthLogDao
    public void updateFaceAuthLogs(List<Long> idList, long deletedAt) {
        this.db.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("update face_auth_log set deleted_at = ? where id in (");
        // one placeholder per log id
        StringUtil.appendPlaceholders(builder, idList.size());
        builder.append(")");
        // Compiled on each call because the number of placeholders follows idList.size().
        SupportSQLiteStatement statement = this.db.compileStatement(builder.toString());
        // deletedAt takes index 1 and the ids follow from 2. For ids [3, 4, 7] the SQL ends "in
        // (?,?,?)" with 1=deletedAt, 2=3, 3=4, 4=7.
        statement.bindLong(1, deletedAt);
        int argIndex = 2;
        for (Long id : idList) {
            statement.bindLong(argIndex, id.longValue());
            argIndex++;
        }
        this.db.beginTransaction();
        try {
            // Listed rows already deleted get a new deleted_at, because the where clause does not
            // test deleted_at.
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
