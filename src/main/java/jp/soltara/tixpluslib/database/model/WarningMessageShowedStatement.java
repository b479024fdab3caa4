/*
 * Supplies the reusable SQL that sets warning_message_showed for the ticket row with a given id;
 * the DAO binds the value first and the id second.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WarningMessageShowedStatement extends SharedSQLiteStatement {
  public WarningMessageShowedStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "update mst_tickets set warning_message_showed = ? where id = ?";
    return _query;
  }
}
