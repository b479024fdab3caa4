/*
 * Reads, inserts and soft-deletes rows of the consumption_ticket table through a RoomDatabase.
 * Reads skip any row whose deleted_at is set. Because of that, the update method hides rows from
 * later reads by stamping deleted_at rather than removing them. Inserts go through
 * ConsumptionTicketInsertAdapter, which replaces a row on key conflict. Each write runs in its own
 * transaction, which commits only when the statement returns without throwing.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.ConsumptionTicket;

import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ConsumptionTicketDao_Impl implements ConsumptionTicketDao {
    private final RoomDatabase db;
    /**
     * Built once per DAO and holds the insert SQL and field binding; its compiled statement is
     * shared across calls.
     */
    private final EntityInsertionAdapter<ConsumptionTicket> insertionAdapter;

    public ConsumptionTicketDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new ConsumptionTicketInsertAdapter(database);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // jp.soltara.tixpluslib.database.model.ConsumptionTicketDao
    public List<ConsumptionTicket> getSelectConsumptionTicketAll() {
        // The 0 is the number of bind arguments. acquire draws from Room's shared query pool,
        // which is why the finally block must release it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from consumption_ticket where deleted_at is null", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Columns are looked up by name, so the mapping does not depend on the select * column
            // order. A missing column throws instead of reading the wrong field.
            int ticketIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_id");
            int stampedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stamped_id");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted_at");
            ArrayList<ConsumptionTicket> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // stamped_id, date and deleted_at are tested with isNull first, so a NULL becomes
                // null rather than a default value. ticket_id and status are read as plain ints.
                arrayList.add(new ConsumptionTicket(cursor.getInt(ticketIdIndex), cursor.isNull(stampedIdIndex) ? null : Integer.valueOf(cursor.getInt(stampedIdIndex)), cursor.getInt(statusIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex))));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.ConsumptionTicketDao
    public void insertConsumptionTickets(ConsumptionTicket consumptionTicket) {
        this.db.assertNotSuspendingTransaction();
        // Without setTransactionSuccessful, the endTransaction in finally rolls the insert back,
        // so an exception from the adapter leaves the table unchanged.
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(consumptionTicket);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Soft-deletes the listed tickets by setting deleted_at to deletedAt. An empty list yields "in ()".
     */
    @Override // jp.soltara.tixpluslib.database.model.ConsumptionTicketDao
    public void updateConsumptionTickets(List<Integer> tkidList, long deletedAt) {
        this.db.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("update consumption_ticket set deleted_at = ? where ticket_id in (");
        // one placeholder per ticket id
        StringUtil.appendPlaceholders(builder, tkidList.size());
        builder.append(")");
        // Compiled on each call rather than shared, since the placeholder count follows the list
        // size.
        SupportSQLiteStatement statement = this.db.compileStatement(builder.toString());
        // Index 1 is deletedAt and the ids start at 2. For ids [5, 9] the SQL ends "in (?,?)" and
        // binds 1=deletedAt, 2=5, 3=9.
        statement.bindLong(1, deletedAt);
        int argIndex = 2;
        for (Integer tkid : tkidList) {
            statement.bindLong(argIndex, tkid.intValue());
            argIndex++;
        }
        this.db.beginTransaction();
        try {
            // Listed rows that were already deleted get a new deleted_at, since the where clause
            // does not test deleted_at. Unknown ids match nothing.
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
