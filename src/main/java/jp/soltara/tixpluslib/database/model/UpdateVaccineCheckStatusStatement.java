/*
 * Supplies the fixed SQL that sets vaccine_check from index 1 for the ticket whose user_ticket_id
 * is bound at index 2.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateVaccineCheckStatusStatement extends SharedSQLiteStatement {
  public UpdateVaccineCheckStatusStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "update user_tickets set vaccine_check = ? where user_ticket_id = ?";
    return _query;
  }
}
