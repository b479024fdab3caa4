/*
 * Holds the reusable SQL that updates one ticket row's seat-display year, month, day and milli by
 * id; the DAO binds the values in placeholder order.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SeatDisplayAtStatement extends SharedSQLiteStatement {
  public SeatDisplayAtStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "update mst_tickets set seat_display_at_year = ?, seat_display_at_month = ?, seat_display_at_day = ?, seat_display_at_milli = ? where id = ?";
    return _query;
  }
}
