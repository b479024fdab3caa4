/*
 * Supplies the fixed SQL that sets can_distribute_status to 0 and
 * cancel_distribute_all_tickets_flag to index 1, for the ticket whose id is bound at index 2.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateSentTicketStatusStatement extends SharedSQLiteStatement {
  public UpdateSentTicketStatusStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "update user_tickets set can_distribute_status = 0, cancel_distribute_all_tickets_flag = ? where user_ticket_id = ?";
    return _query;
  }
}
