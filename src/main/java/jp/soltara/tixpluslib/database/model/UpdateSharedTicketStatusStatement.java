/*
 * Supplies the fixed SQL that updates blur_status (index 1) and can_share_status (index 2) in one
 * statement, for the ticket id bound at index 3.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateSharedTicketStatusStatement extends SharedSQLiteStatement {
  public UpdateSharedTicketStatusStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "update user_tickets set blur_status = ?, can_share_status = ? where user_ticket_id = ?";
    return _query;
  }
}
