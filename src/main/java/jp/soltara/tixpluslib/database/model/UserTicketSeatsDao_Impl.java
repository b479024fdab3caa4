/*
 * Reads and writes rows of the user_ticket_seats table through a Room database handle. The
 * constructor pairs the shared database with an insertion adapter that holds the insert SQL and
 * the column binding. insertUserTicketSeats wraps that adapter in a transaction.
 * getSelectAllUserTicketSeat builds a one-argument query on user_ticket_id and maps the nine
 * columns of the first matching row into a UserTicketSeats object. Both paths call
 * assertNotSuspendingTransaction before touching the database, and the query frees its cursor and
 * pooled statement in a finally block.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.UserTicketSeats;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserTicketSeatsDao_Impl implements UserTicketSeatsDao {
    // Database handle shared by the query and the insert; every transaction and cursor in this
    // class goes through it.
    private final RoomDatabase __db;

    // Built once in the constructor and reused for every insert. Its INSERT OR REPLACE statement
    // replaces the stored row when a new row clashes with it on a unique key.
    private final EntityInsertionAdapter<UserTicketSeats> __insertionAdapterOfUserTicketSeats;

    public UserTicketSeatsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserTicketSeats = new UserTicketSeatsInsertAdapter(__db);
    }

    @Override
    public UserTicketSeats getSelectAllUserTicketSeat(int user_ticket_id) {
        final String _sql = "select * from user_ticket_seats where user_ticket_id = ?";
        // Takes a pooled statement sized for one bind argument. It has to be handed back with
        // release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int is bound through bindLong and widens with no loss; for example id 42 binds as
        // 42L at placeholder 1.
        _statement.bindLong(_argIndex, user_ticket_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read, so the mapping
            // does not depend on the column order that select * returns. A missing column throws
            // here instead of filling the wrong field.
            final int _cursorIndexOfUserTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_ticket_id");
            final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "gate");
            final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
            final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
            final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
            final int _cursorIndexOfSeat1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seat1");
            final int _cursorIndexOfSeat2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seat2");
            final int _cursorIndexOfSeat3 = CursorUtil.getColumnIndexOrThrow(_cursor, "seat3");
            final int _cursorIndexOfSeat4 = CursorUtil.getColumnIndexOrThrow(_cursor, "seat4");
            final UserTicketSeats _result;
            // Only the first row is read, so any further rows with the same id are ignored. When
            // nothing matches, the method returns null rather than throwing.
            if(_cursor.moveToFirst()) {
                final int _tmpUser_ticket_id;
                // user_ticket_id is read with no null check, unlike the text columns below.
                _tmpUser_ticket_id = _cursor.getInt(_cursorIndexOfUserTicketId);
                final String _tmpGate;
                // Each text column is checked for SQL NULL first, so an absent gate, floor, block,
                // row or seat comes through as a Java null.
                if (_cursor.isNull(_cursorIndexOfGate)) {
                    _tmpGate = null;
                } else {
                    _tmpGate = _cursor.getString(_cursorIndexOfGate);
                }
                final String _tmpFloor;
                if (_cursor.isNull(_cursorIndexOfFloor)) {
                    _tmpFloor = null;
                } else {
                    _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
                }
                final String _tmpBlock;
                if (_cursor.isNull(_cursorIndexOfBlock)) {
                    _tmpBlock = null;
                } else {
                    _tmpBlock = _cursor.getString(_cursorIndexOfBlock);
                }
                final String _tmpRow;
                if (_cursor.isNull(_cursorIndexOfRow)) {
                    _tmpRow = null;
                } else {
                    _tmpRow = _cursor.getString(_cursorIndexOfRow);
                }
                final String _tmpSeat1;
                if (_cursor.isNull(_cursorIndexOfSeat1)) {
                    _tmpSeat1 = null;
                } else {
                    _tmpSeat1 = _cursor.getString(_cursorIndexOfSeat1);
                }
                final String _tmpSeat2;
                if (_cursor.isNull(_cursorIndexOfSeat2)) {
                    _tmpSeat2 = null;
                } else {
                    _tmpSeat2 = _cursor.getString(_cursorIndexOfSeat2);
                }
                final String _tmpSeat3;
                if (_cursor.isNull(_cursorIndexOfSeat3)) {
                    _tmpSeat3 = null;
                } else {
                    _tmpSeat3 = _cursor.getString(_cursorIndexOfSeat3);
                }
                final String _tmpSeat4;
                if (_cursor.isNull(_cursorIndexOfSeat4)) {
                    _tmpSeat4 = null;
                } else {
                    _tmpSeat4 = _cursor.getString(_cursorIndexOfSeat4);
                }
                // Argument order must match the UserTicketSeats constructor: id, gate, floor,
                // block, row, then seat1 to seat4.
                _result = new UserTicketSeats(_tmpUser_ticket_id,_tmpGate,_tmpFloor,_tmpBlock,_tmpRow,_tmpSeat1,_tmpSeat2,_tmpSeat3,_tmpSeat4);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released on every exit, including the return
            // inside try and any exception from the column lookups.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertUserTicketSeats(UserTicketSeats entity) {
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if insert returns without throwing, so
        // endTransaction commits on success and rolls back otherwise.
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserTicketSeats.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Lists the type converters this DAO needs. There are none, because every column maps to int
    // or String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
