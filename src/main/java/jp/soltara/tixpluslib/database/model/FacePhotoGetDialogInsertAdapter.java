/*
 * Binds a FacePhotoGetDialog to a four-column INSERT OR REPLACE, so an upsert with an existing id
 * replaces the whole row, null fields included.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.FacePhotoGetDialog;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FacePhotoGetDialogInsertAdapter extends EntityInsertionAdapter<FacePhotoGetDialog> {
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, FacePhotoGetDialog facePhotoGetDialog) {
        // Positions follow createQuery: 1 id, 2 message, 3 button_quit, 4 button_go.
        statement.bindLong(1, facePhotoGetDialog.getId());
        // Each text field goes through bindNull when null, since bindString cannot take null. The
        // DAO then reads the NULL back as null.
        if (facePhotoGetDialog.getMessage() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, facePhotoGetDialog.getMessage());
        }
        if (facePhotoGetDialog.getButtonQuit() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, facePhotoGetDialog.getButtonQuit());
        }
        if (facePhotoGetDialog.getButtonGo() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, facePhotoGetDialog.getButtonGo());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `face_photo_get_dialog` (`id`,`message`,`button_quit`,`button_go`) VALUES (?,?,?,?)";
    }

    public FacePhotoGetDialogInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
