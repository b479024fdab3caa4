/*
 * Supplies the fixed SQL that writes the five distribution_expired_at text parts, year through
 * minute at indexes 1 to 5, for the ticket id bound at index 6.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStatusOfDistributionStatement extends SharedSQLiteStatement {
  public UpdateStatusOfDistributionStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "update user_tickets set distribution_expired_at_year = ?, distribution_expired_at_month = ?, distribution_expired_at_day = ?, distribution_expired_at_hour = ?, distribution_expired_at_minute = ? where user_ticket_id = ?";
    return _query;
  }
}
