/*
 * Writes a FaceRegistrationStatus with INSERT OR REPLACE. A row that conflicts, for example one
 * with the same id, is replaced, and this is what lets upsert overwrite the stored status.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.FaceRegistrationStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FaceRegistrationStatusInsertionAdapter extends EntityInsertionAdapter<FaceRegistrationStatus> {
  public FaceRegistrationStatusInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `face_registration_status` (`id`,`status`) VALUES (?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, FaceRegistrationStatus value) {
    // Both fields are plain ints, so no null handling is needed.
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getStatus());
  }
}
