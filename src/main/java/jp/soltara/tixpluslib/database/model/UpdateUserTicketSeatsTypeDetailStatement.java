/*
 * Supplies the fixed SQL that replaces seat_type_detail with index 1 for the ticket whose
 * user_ticket_id is bound at index 2.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateUserTicketSeatsTypeDetailStatement extends SharedSQLiteStatement {
  public UpdateUserTicketSeatsTypeDetailStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "update user_tickets set seat_type_detail = ? where user_ticket_id = ?";
    return _query;
  }
}
