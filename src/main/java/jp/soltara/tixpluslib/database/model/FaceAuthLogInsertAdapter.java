/*
 * Binds a FaceAuthLog to an eight-column INSERT OR REPLACE. A row that clashes on a key is
 * replaced rather than rejected.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.FaceAuthLog;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FaceAuthLogInsertAdapter extends EntityInsertionAdapter<FaceAuthLog> {
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, FaceAuthLog faceAuthLog) {
        // Order matches createQuery: id, project_code, tguard_id, tour_id, cid,
        // face_auth_log_file_json, created_at, deleted_at. Only deleted_at is ever bound as NULL.
        statement.bindLong(1, faceAuthLog.getId());
        statement.bindString(2, faceAuthLog.getProject_code());
        statement.bindString(3, faceAuthLog.getTguard_id());
        statement.bindLong(4, faceAuthLog.getTour_id());
        statement.bindLong(5, faceAuthLog.getCid());
        statement.bindString(6, faceAuthLog.getFace_auth_log_file_json());
        statement.bindLong(7, faceAuthLog.getCreated_at());
        if (faceAuthLog.getDeleted_at() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, faceAuthLog.getDeleted_at().longValue());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL before insert. A non-zero id that already
        // exists replaces that row.
        return "INSERT OR REPLACE INTO `face_auth_log` (`id`,`project_code`,`tguard_id`,`tour_id`,`cid`,`face_auth_log_file_json`,`created_at`,`deleted_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    public FaceAuthLogInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
