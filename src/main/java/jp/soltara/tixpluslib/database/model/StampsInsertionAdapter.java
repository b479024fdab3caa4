/*
 * Writes one Stamps object into mst_stamps with INSERT OR REPLACE, so a row that conflicts, for
 * example one with the same mst_stamp_id, is replaced. The stamp id is always bound as a number.
 * The three text fields are bound as SQL NULL when they are null, and as strings otherwise.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.Stamps;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StampsInsertionAdapter extends EntityInsertionAdapter<Stamps> {
  public StampsInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `mst_stamps` (`mst_stamp_id`,`stamp_passcode`,`stamp_cancel_passcode`,`stamp_image_url`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Stamps value) {
    // The stamp id fills placeholder 1, and the passcode, cancel passcode and image url fill 2 to
    // 4 in the same order as the column list.
    stmt.bindLong(1, value.getMst_stamp_id());
    if (value.getStamp_passcode() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getStamp_passcode());
    }
    if (value.getStamp_cancel_passcode() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getStamp_cancel_passcode());
    }
    if (value.getStamp_image_url() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getStamp_image_url());
    }
  }
}
