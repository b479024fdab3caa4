/*
 * Supplies the reusable SQL that sets one ticket row's is_seat_visible and is_seat_in_title flags
 * by id, for the DAO's flag update.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SeatDisplayFlagStatement extends SharedSQLiteStatement {
  public SeatDisplayFlagStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "update mst_tickets set is_seat_visible = ?, is_seat_in_title = ? where id = ?";
    return _query;
  }
}
