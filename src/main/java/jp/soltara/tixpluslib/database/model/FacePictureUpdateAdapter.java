/*
 * Overwrites every column of the face_picture row whose id matches the given FacePicture. UPDATE
 * OR ABORT makes a constraint violation fail the statement.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.FacePicture;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FacePictureUpdateAdapter extends EntityDeletionOrUpdateAdapter<FacePicture> {
  public FacePictureUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // The id appears twice: once in SET, at index 1, and once in WHERE, at index 6. Binding the
    // same value to both keeps the row's key unchanged.
    return "UPDATE OR ABORT `face_picture` SET `id` = ?,`user_id` = ?,`fpid` = ?,`image_url_base` = ?,`local_updated_at` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, FacePicture value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getUser_id());
    if (value.getFpid() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getFpid());
    }
    if (value.getImage_url_base() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getImage_url_base());
    }
    stmt.bindLong(5, value.getLocal_updated_at());
    // Fills the WHERE placeholder. If no row has this id, the update affects zero rows.
    stmt.bindLong(6, value.getId());
  }
}
