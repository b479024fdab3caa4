/*
 * Supplies the fixed SQL that clears one ticket's stamp: stamped_mst_id and the five stamped_at
 * text parts become null and stamped_at_milli becomes 0, for the user_ticket_id bound at index 1.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateConsumptionStatusByCancelStatement extends SharedSQLiteStatement {
  public UpdateConsumptionStatusByCancelStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "update user_tickets set stamped_mst_id = null, stamped_at_year = null, stamped_at_month = null, stamped_at_day = null, stamped_at_hour = null, stamped_at_minute = null, stamped_at_milli = 0 where user_ticket_id = ?";
    return _query;
  }
}
