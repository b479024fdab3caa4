/*
 * Supplies the fixed SQL that stamps one ticket: stamped_mst_id, the five stamped_at text parts
 * and stamped_at_milli take indexes 1 to 7, and the user_ticket_id takes index 8.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateConsumptionStatusByConsumedStatement extends SharedSQLiteStatement {
  public UpdateConsumptionStatusByConsumedStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "update user_tickets set stamped_mst_id = ?, stamped_at_year = ?, stamped_at_month = ?, stamped_at_day = ?, stamped_at_hour = ?, stamped_at_minute = ?, stamped_at_milli = ? where user_ticket_id = ?";
    return _query;
  }
}
