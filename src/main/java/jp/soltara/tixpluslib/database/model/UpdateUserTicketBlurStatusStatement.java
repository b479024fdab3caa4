/*
 * Supplies the fixed SQL that sets blur_status from index 1 for the ticket whose user_ticket_id is
 * bound at index 2.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateUserTicketBlurStatusStatement extends SharedSQLiteStatement {
  public UpdateUserTicketBlurStatusStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "update user_tickets set blur_status = ? where user_ticket_id = ?";
    return _query;
  }
}
