/*
 * Binds a FacePhotoCollectedCount to an INSERT OR REPLACE over id, count and
 * is_photo_a_registered, so writing an existing id replaces the whole row.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.FacePhotoCollectedCount;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FacePhotoCollectedCountInsertAdapter extends EntityInsertionAdapter<FacePhotoCollectedCount> {
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, FacePhotoCollectedCount facePhotoCollectedCount) {
        statement.bindLong(1, facePhotoCollectedCount.getId());
        statement.bindLong(2, facePhotoCollectedCount.getCount());
        // The boolean is stored as 1 or 0, and the DAO reads any non-zero value back as true.
        statement.bindLong(3, facePhotoCollectedCount.isPhotoARegistered() ? 1 : 0);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `face_photo_collected_count` (`id`,`count`,`is_photo_a_registered`) VALUES (?,?,?)";
    }

    public FacePhotoCollectedCountInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
