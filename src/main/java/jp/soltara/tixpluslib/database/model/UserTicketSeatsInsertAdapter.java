/*
 * Supplies the SQL and parameter binding that the user ticket seats DAO uses to insert a
 * UserTicketSeats row. The base adapter takes the statement text from createQuery, then calls bind
 * to fill its nine placeholders from the entity's getters in the same order as the column list.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.UserTicketSeats;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserTicketSeatsInsertAdapter extends EntityInsertionAdapter<UserTicketSeats> {
    public UserTicketSeatsInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // OR REPLACE deletes a row that clashes on a unique key and writes the new one, so
        // inserting the same row again overwrites all nine columns.
        return "INSERT OR REPLACE INTO `user_ticket_seats` (`user_ticket_id`,`gate`,`floor`,`block`,`row`,`seat1`,`seat2`,`seat3`,`seat4`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, UserTicketSeats value) {
        // Placeholders are 1-based and follow the column list: 1 is user_ticket_id, 2 to 5 are
        // gate, floor, block and row, and 6 to 9 are seat1 to seat4.
        stmt.bindLong(1, value.getUser_ticket_id());
        // An absent String is bound with bindNull, so SQL NULL is stored instead of passing null
        // to bindString. The id is a primitive and needs no such branch.
        if (value.getGate() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getGate());
        }
        if (value.getFloor() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getFloor());
        }
        if (value.getBlock() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getBlock());
        }
        if (value.getRow() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getRow());
        }
        if (value.getSeat1() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getSeat1());
        }
        if (value.getSeat2() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getSeat2());
        }
        if (value.getSeat3() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getSeat3());
        }
        if (value.getSeat4() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getSeat4());
        }
    }
}
