/*
 * Writes one FacePicture as a new face_picture row with INSERT OR IGNORE, so a conflicting row is
 * skipped instead of failing. Nullable fields are bound as SQL NULL.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.FacePicture;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FacePictureInsertionAdapter extends EntityInsertionAdapter<FacePicture> {
  public FacePictureInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores an id of 0 as NULL, so an object with id 0 does not carry 0 into the
    // table. A new object can therefore use 0 for "no id yet".
    return "INSERT OR IGNORE INTO `face_picture` (`id`,`user_id`,`fpid`,`image_url_base`,`local_updated_at`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, FacePicture value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getUser_id());
    // fpid and image_url_base may be null and are bound as SQL NULL. The other three fields are
    // always bound as numbers.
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
  }
}
