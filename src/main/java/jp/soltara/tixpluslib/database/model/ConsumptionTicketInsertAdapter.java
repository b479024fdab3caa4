/*
 * Binds one ConsumptionTicket to a five-column INSERT OR REPLACE, so inserting a ticket whose key
 * already exists replaces the stored row instead of failing.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.ConsumptionTicket;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ConsumptionTicketInsertAdapter extends EntityInsertionAdapter<ConsumptionTicket> {
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, ConsumptionTicket consumptionTicket) {
        // Bind positions follow the column order in createQuery: 1 ticket_id, 2 stamped_id, 3
        // status, 4 date, 5 deleted_at.
        statement.bindLong(1, consumptionTicket.getTicket_id());
        // Nullable fields go through bindNull, since bindLong and bindString cannot take null. The
        // stored NULL reads back as null in the DAO.
        if (consumptionTicket.getStamped_id() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, consumptionTicket.getStamped_id().intValue());
        }
        statement.bindLong(3, consumptionTicket.getStatus());
        if (consumptionTicket.getDate() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, consumptionTicket.getDate());
        }
        if (consumptionTicket.getDeleted_at() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, consumptionTicket.getDeleted_at().longValue());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `consumption_ticket` (`ticket_id`,`stamped_id`,`status`,`date`,`deleted_at`) VALUES (?,?,?,?,?)";
    }

    public ConsumptionTicketInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
