/*
 * Implements UserTicketsDao over the user_tickets table of one RoomDatabase. Whole-row writes go
 * through the insertion and update adapters, fixed single-ticket updates reuse the shared
 * statements built in the constructor, and list-driven updates, deletes and reads build their IN
 * (...) placeholder list on each call. Each blocking write runs inside its own
 * beginTransaction/setTransactionSuccessful/endTransaction block, so it commits only when the
 * statement finishes without throwing. Each query method acquires a pooled RoomSQLiteQuery, then
 * closes its cursor and releases the query in a finally block. Full-row reads map all 39 columns
 * by name into the UserTickets constructor and null-check the nullable ones; hasEntries is the one
 * coroutine path and runs through CoroutinesRoom.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;



import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import jp.soltara.tixpluslib.database.table.BlurStatus;
import jp.soltara.tixpluslib.database.table.UserTickets;


import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserTicketsDao_Impl implements UserTicketsDao {
  /**
   * The database that every statement and query here runs against, and the source of the
   * transaction that each write opens.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole UserTickets row with INSERT OR IGNORE; only insertUserTickets uses it.
   */
  private final EntityInsertionAdapter<UserTickets> __insertionAdapterOfUserTickets;

  /**
   * Rewrites every column of the row whose user_ticket_id matches the entity's id; only
   * updateUserTickets uses it.
   */
  private final EntityDeletionOrUpdateAdapter<UserTickets> __updateAdapterOfUserTickets;

  /**
   * Each shared statement below holds one fixed UPDATE with placeholders. acquire lends out the
   * compiled statement and release hands it back, so later calls reuse it instead of compiling the
   * SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateConsumptionStatusByCancel;

  /**
   * Pairs with the cancel statement above: one sets the stamp columns, the other clears them, and
   * both match the row by user_ticket_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateConsumptionStatusByConsumed;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusOfDistribution;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserTicketSeatsTypeDetail;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserTicketBlurStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSentTicketStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSharedTicketStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVaccineCheckStatus;

  /**
   * Builds every adapter and shared statement once, all against the same database. None of them
   * compiles its SQL here; SharedSQLiteStatement compiles on the first acquire.
   */
  public UserTicketsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTickets = new UserTicketsInsertionAdapter(__db);
    this.__updateAdapterOfUserTickets = new UserTicketsUpdateAdapter(__db);
    this.__preparedStmtOfUpdateConsumptionStatusByCancel = new UpdateConsumptionStatusByCancelStatement(__db);
    this.__preparedStmtOfUpdateConsumptionStatusByConsumed = new UpdateConsumptionStatusByConsumedStatement(__db);
    this.__preparedStmtOfUpdateStatusOfDistribution = new UpdateStatusOfDistributionStatement(__db);
    this.__preparedStmtOfUpdateUserTicketSeatsTypeDetail = new UpdateUserTicketSeatsTypeDetailStatement(__db);
    this.__preparedStmtOfUpdateUserTicketBlurStatus = new UpdateUserTicketBlurStatusStatement(__db);
    this.__preparedStmtOfUpdateSentTicketStatus = new UpdateSentTicketStatusStatement(__db);
    this.__preparedStmtOfUpdateSharedTicketStatus = new UpdateSharedTicketStatusStatement(__db);
    this.__preparedStmtOfUpdateVaccineCheckStatus = new UpdateVaccineCheckStatusStatement(__db);
  }

  /**
   * Inserts one ticket row. Because the adapter uses INSERT OR IGNORE, a row that would break a
   * key constraint is skipped silently and the stored row keeps its old values, so this call
   * cannot refresh an existing ticket.
   */
  @Override
  public void insertUserTickets(final UserTickets tickets) {
    // Throws if the current thread is inside a coroutine-based Room transaction, where Room does
    // not allow blocking DAO calls.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, fills it through
      // UserTicketsInsertionAdapter.bind, executes it and then releases it.
      __insertionAdapterOfUserTickets.insert(tickets);
      // endTransaction commits only after this call. If insert throws, this line is skipped and
      // the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all columns of the row whose user_ticket_id equals the entity's id. If no row has
   * that id, nothing changes and no error is raised, because the affected-row count that handle
   * returns is not used.
   */
  @Override
  public void updateUserTickets(final UserTickets tickets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds 40 values: the 39 columns plus the id again for the WHERE clause.
      __updateAdapterOfUserTickets.handle(tickets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears one ticket's stamp: stamped_mst_id and the five stamped_at text parts become null and
   * stamped_at_milli becomes 0. The ticket then passes the stamped_mst_id isnull test that
   * canStampTickets, canUnlockTickets and notStamped apply.
   */
  @Override
  public void updateConsumptionStatusByCancel(final int utid) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. The outer finally must give it back even if execution
    // fails; while it is out, a concurrent acquire has to compile a separate copy.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConsumptionStatusByCancel.acquire();
    int _argIndex = 1;
    // The SQL has one placeholder, the ticket id in the WHERE clause, so it is bound at index 1.
    _stmt.bindLong(_argIndex, utid);
    // Binding happens before this try. The transaction sits inside it, so release runs after
    // endTransaction whether the update succeeded or threw.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateConsumptionStatusByCancel.release(_stmt);
    }
  }

  /**
   * Does the same clearing as updateConsumptionStatusByCancel for every id in utids, in one
   * statement and one transaction. The SQL is built on each call because the placeholder count
   * follows the list size: ids [4, 7, 9] give 'in (?,?,?)' with 4, 7 and 9 bound at indexes 1, 2
   * and 3. A duplicate id repeats a value in the IN list but still updates its row once.
   */
  @Override
  public void updateConsumptionStatusByCancelList(final List<Integer> utids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("update user_tickets set stamped_mst_id = null, stamped_at_year = null, stamped_at_month = null, stamped_at_day = null, stamped_at_hour = null, stamped_at_minute = null, stamped_at_milli = 0 where user_ticket_id in (");
    // appendPlaceholders writes size question marks separated by commas. An empty list writes
    // nothing and gives 'in ()'; SQLite accepts that and matches no row with it.
    StringUtil.appendPlaceholders(_stringBuilder, utids.size());
    final String _sql = _stringBuilder.append(")").toString();
    // Compiled for this call only, because its text changes with the list length, so it never goes
    // through a shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in iteration order from index 1. A null element makes intValue throw
    // NullPointerException before any SQL runs.
    for (Integer _item : utids) {
      _stmt.bindLong(_argIndex, _item.intValue());
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Records a stamp on one ticket: smid goes into stamped_mst_id, sy, sm, sd, sh and sm1 into the
   * year, month, day, hour and minute text columns, and sm2 into stamped_at_milli. stamped_mst_id
   * is then non-null, so the ticket drops out of canStampTickets, canUnlockTickets and notStamped
   * until updateConsumptionStatusByCancel clears it.
   */
  @Override
  public void updateConsumptionStatusByConsumed(final int utid, final int smid, final String sy,
      final String sm, final String sd, final String sh, final String sm1, final long sm2) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConsumptionStatusByConsumed.acquire();
    int _argIndex = 1;
    // smid is bound as an integer, but the readers below fetch stamped_mst_id with getString, so
    // it comes back as its text form: 12 is read as "12".
    _stmt.bindLong(_argIndex, smid);
    _argIndex = 2;
    // The five time parts go through bindString with no bindNull branch, unlike the entity
    // adapters, so callers must pass non-null strings.
    _stmt.bindString(_argIndex, sy);
    _argIndex = 3;
    _stmt.bindString(_argIndex, sm);
    _argIndex = 4;
    _stmt.bindString(_argIndex, sd);
    _argIndex = 5;
    _stmt.bindString(_argIndex, sh);
    _argIndex = 6;
    _stmt.bindString(_argIndex, sm1);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, sm2);
    _argIndex = 8;
    // Indexes follow the placeholder order in the SQL, not the parameter order. The seven SET
    // values fill 1 to 7, and utid, first in the signature, fills the WHERE placeholder at 8.
    _stmt.bindLong(_argIndex, utid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateConsumptionStatusByConsumed.release(_stmt);
    }
  }

  /**
   * Applies one set of stamp values to every id in utids with a single statement whose IN list is
   * built on each call. The seven fixed values keep indexes 1 to 7 and the ids start at 8: utids
   * [4, 9] produce 'in (?,?)' with 4 at index 8 and 9 at index 9.
   */
  @Override
  public void updateConsumptionStatusByConsumedList(final List<Integer> utids, final int smid,
      final String sy, final String sm, final String sd, final String sh, final String sm1,
      final long sm2) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("update user_tickets set stamped_mst_id = ?, stamped_at_year = ?, stamped_at_month = ?, stamped_at_day = ?, stamped_at_hour = ?, stamped_at_minute = ?, stamped_at_milli = ? where user_ticket_id in (");
    // An empty utids renders as 'in ()', so the statement runs and updates no row.
    StringUtil.appendPlaceholders(_stringBuilder, utids.size());
    final String _sql = _stringBuilder.append(")").toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // The five strings again use bindString only, so they must be non-null, as in
    // updateConsumptionStatusByConsumed.
    _stmt.bindLong(1, smid);
    _stmt.bindString(2, sy);
    _stmt.bindString(3, sm);
    _stmt.bindString(4, sd);
    _stmt.bindString(5, sh);
    _stmt.bindString(6, sm1);
    _stmt.bindLong(7, sm2);
    // Ids start after the seven SET placeholders. If the SET clause gains or loses a placeholder,
    // this starting index has to move with it.
    int _argIndex = 8;
    for (Integer _item : utids) {
      _stmt.bindLong(_argIndex, _item.intValue());
      _argIndex++;
    }
    // All rows named in utids change in one statement inside one transaction, so either every
    // listed row takes the stamp or none does.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the five distribution_expired_at text parts for one ticket: dey, dem, ded, deh and dmm
   * go to year, month, day, hour and minute in that order. All five must be non-null because they
   * are bound with bindString only.
   */
  @Override
  public void updateStatusOfDistribution(final int utid, final String dey, final String dem,
      final String ded, final String deh, final String dmm) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusOfDistribution.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, dey);
    _argIndex = 2;
    _stmt.bindString(_argIndex, dem);
    _argIndex = 3;
    _stmt.bindString(_argIndex, ded);
    _argIndex = 4;
    _stmt.bindString(_argIndex, deh);
    _argIndex = 5;
    _stmt.bindString(_argIndex, dmm);
    _argIndex = 6;
    // The WHERE placeholder comes after the five SET placeholders, so utid takes index 6.
    _stmt.bindLong(_argIndex, utid);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the affected-row count, which is discarded here, so an
        // unknown utid changes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatusOfDistribution.release(_stmt);
    }
  }

  /**
   * Replaces seat_type_detail of one ticket with betd. betd must be non-null here, even though the
   * adapters and readers treat this column as nullable; getUserTicketSeatsTypeDetail reads the
   * value back.
   */
  @Override
  public void updateUserTicketSeatsTypeDetail(final int utid, final String betd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserTicketSeatsTypeDetail.acquire();
    int _argIndex = 1;
    // betd fills the SET placeholder at 1 and utid the WHERE placeholder at 2.
    _stmt.bindString(_argIndex, betd);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, utid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUserTicketSeatsTypeDetail.release(_stmt);
    }
  }

  /**
   * Sets blur_status of one ticket to bus. The can* queries below list a ticket only while its
   * blur_status is 0, so any other value removes it from canDisplayTickets, canStampTickets and
   * canUnlockTickets.
   */
  @Override
  public void updateUserTicketBlurStatus(final int utid, final int bus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserTicketBlurStatus.acquire();
    int _argIndex = 1;
    // bus is bound at 1 for the SET value and utid at 2 for the WHERE id.
    _stmt.bindLong(_argIndex, bus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, utid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUserTicketBlurStatus.release(_stmt);
    }
  }

  /**
   * Passes the call to the body defined on UserTicketsDao through its DefaultImpls class, with
   * this as the receiver, so any DAO calls that body makes land back on this implementation. No
   * BlurStatus-to-int mapping happens in this class.
   */
  @Override
  public void updateUserTicketBlurStatus(final int utid, final BlurStatus status) {
    UserTicketsDao.DefaultImpls.updateUserTicketBlurStatus(this, utid, status);
  }

  /**
   * For one ticket, sets can_distribute_status to 0 whatever its current value, and sets
   * cancel_distribute_all_tickets_flag to cancelDitrTicketFlag.
   */
  @Override
  public void updateSentTicketStatus(final int utid, final int cancelDitrTicketFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSentTicketStatus.acquire();
    int _argIndex = 1;
    // The flag fills the only SET placeholder at 1; can_distribute_status is a literal 0 in the
    // SQL and takes no argument.
    _stmt.bindLong(_argIndex, cancelDitrTicketFlag);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, utid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSentTicketStatus.release(_stmt);
    }
  }

  /**
   * Sets blur_status and can_share_status in one UPDATE, so a reader never sees one changed
   * without the other. Setting bus to a non-zero value also removes the ticket from the can* lists
   * below.
   */
  @Override
  public void updateSharedTicketStatus(final int utid, final int bus, final int canShareTicket) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSharedTicketStatus.acquire();
    int _argIndex = 1;
    // bus binds at 1, canShareTicket at 2 and utid at 3, following the placeholder order in the
    // SQL.
    _stmt.bindLong(_argIndex, bus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, canShareTicket);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, utid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSharedTicketStatus.release(_stmt);
    }
  }

  /**
   * Sets vaccine_check of one ticket to vaccineState. canUnlockTickets lists a ticket only while
   * this column is 0, and getVaccineInformation reads it back as checkFlg.
   */
  @Override
  public void updateVaccineCheckStatus(final int utid, final int vaccineState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVaccineCheckStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, vaccineState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, utid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateVaccineCheckStatus.release(_stmt);
    }
  }

  /**
   * Returns the branch numbers, ascending, of the order's tickets whose blur_status is 0. An order
   * with no such tickets yields an empty list, not null.
   */
  @Override
  public List<Integer> canDisplayTickets(final String oid) {
    final String _sql = "select branch_no from user_tickets where order_no = ? and blur_status = 0 order by branch_no asc";
    // Takes a pooled query object sized for one argument. It must be released after the cursor is
    // closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, oid);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null passes no cancellation signal.
    // The query runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized from the row count. Each row's single column is read by position 0 because the
      // SELECT names one column.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, whether reading
      // succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like canDisplayTickets, but also requires stamped_mst_id to be null, so it lists only
   * unblurred tickets that are not yet stamped. SQLite's postfix isnull is the same test as IS
   * NULL.
   */
  @Override
  public List<Integer> canStampTickets(final String oid) {
    final String _sql = "select branch_no from user_tickets where order_no = ? and blur_status = 0 and stamped_mst_id isnull order by branch_no asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, oid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // branch_no is read with getInt, so each element is an autoboxed Integer.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows canStampTickets further: vp_status must differ from 2 and vaccine_check must be 0. For
   * example, an unstamped ticket with blur_status 0, vp_status 1 and vaccine_check 0 is listed,
   * while the same ticket with vaccine_check 1 is not.
   */
  @Override
  public List<Integer> canUnlockTickets(final String oid) {
    final String _sql = "select branch_no from user_tickets where order_no = ? and vp_status != 2 and vaccine_check = 0 and blur_status = 0 and stamped_mst_id isnull order by branch_no asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, oid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns user_ticket_id values, not branch numbers, for every unstamped ticket of the order
   * regardless of blur_status, still sorted by branch_no.
   */
  @Override
  public List<Integer> notStamped(final String oid) {
    final String _sql = "select user_ticket_id from user_tickets where order_no = ? and stamped_mst_id isnull order by branch_no asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, oid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 here is user_ticket_id, the only column selected.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the full row for one ticket id, or returns null when no row has that id. Only the first
   * row is mapped if several match.
   */
  @Override
  public UserTickets isUserTicketsRecord(final int tkid) {
    final String _sql = "select * from user_tickets where user_ticket_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tkid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, so the mapping does not depend
      // on the table's column order. A missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException.
      final int _cursorIndexOfUserTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_ticket_id");
      final int _cursorIndexOfRightUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "right_user_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
      final int _cursorIndexOfBranchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_no");
      final int _cursorIndexOfMstConcertId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_concert_id");
      final int _cursorIndexOfPrecedeId = CursorUtil.getColumnIndexOrThrow(_cursor, "precede_id");
      final int _cursorIndexOfDistributionExpiredAtYear = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_year");
      final int _cursorIndexOfDistributionExpiredAtMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_month");
      final int _cursorIndexOfDistributionExpiredAtDay = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_day");
      final int _cursorIndexOfDistributionExpiredAtHour = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_hour");
      final int _cursorIndexOfDistributionExpiredAtMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_minute");
      final int _cursorIndexOfCanDistributeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "can_distribute_status");
      final int _cursorIndexOfCancelDistributeAllTicketsFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_distribute_all_tickets_flag");
      final int _cursorIndexOfCanShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "can_share_status");
      final int _cursorIndexOfCanReturnFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "can_return_flag");
      final int _cursorIndexOfSeatUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_user_name");
      final int _cursorIndexOfSeatName = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_name");
      final int _cursorIndexOfStampedAtYear = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_year");
      final int _cursorIndexOfStampedAtMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_month");
      final int _cursorIndexOfStampedAtDay = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_day");
      final int _cursorIndexOfStampedAtHour = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_hour");
      final int _cursorIndexOfStampedAtMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_minute");
      final int _cursorIndexOfStampedAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_milli");
      final int _cursorIndexOfStampedMstId = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_mst_id");
      final int _cursorIndexOfQrData = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_data");
      final int _cursorIndexOfTxInfoDetailMain = CursorUtil.getColumnIndexOrThrow(_cursor, "tx_info_detail_main");
      final int _cursorIndexOfTxInfoDetailCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "tx_info_detail_copy");
      final int _cursorIndexOfFpid = CursorUtil.getColumnIndexOrThrow(_cursor, "fpid");
      final int _cursorIndexOfVpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vp_status");
      final int _cursorIndexOfVaccineCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "vaccine_check");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "second_name");
      final int _cursorIndexOfSeatTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_type_detail");
      final int _cursorIndexOfFacePicLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "face_pic_load_type");
      final int _cursorIndexOfBlurStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "blur_status");
      final int _cursorIndexOfCanTradeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "can_trade_flag");
      final int _cursorIndexOfOwnerTguardId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_tguard_id");
      final int _cursorIndexOfCanReturnPia = CursorUtil.getColumnIndexOrThrow(_cursor, "can_return_pia");
      final UserTickets _result;
      // moveToFirst is false on an empty result, which is what turns an unknown id into a null
      // return.
      if (_cursor.moveToFirst()) {
        final int _tmpUser_ticket_id;
        _tmpUser_ticket_id = _cursor.getInt(_cursorIndexOfUserTicketId);
        final int _tmpRight_user_id;
        _tmpRight_user_id = _cursor.getInt(_cursorIndexOfRightUserId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpOrder_no;
        // order_no is read without an isNull check, matching the adapters, which bind it with
        // bindString only.
        _tmpOrder_no = _cursor.getString(_cursorIndexOfOrderNo);
        final int _tmpBranch_no;
        _tmpBranch_no = _cursor.getInt(_cursorIndexOfBranchNo);
        final int _tmpMst_concert_id;
        _tmpMst_concert_id = _cursor.getInt(_cursorIndexOfMstConcertId);
        final int _tmpPrecede_id;
        _tmpPrecede_id = _cursor.getInt(_cursorIndexOfPrecedeId);
        final String _tmpDistribution_expired_at_year;
        // Each nullable text column is checked with isNull before getString. The same pattern
        // repeats for every String field that the adapters bind with bindNull when absent.
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtYear)) {
          _tmpDistribution_expired_at_year = null;
        } else {
          _tmpDistribution_expired_at_year = _cursor.getString(_cursorIndexOfDistributionExpiredAtYear);
        }
        final String _tmpDistribution_expired_at_month;
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtMonth)) {
          _tmpDistribution_expired_at_month = null;
        } else {
          _tmpDistribution_expired_at_month = _cursor.getString(_cursorIndexOfDistributionExpiredAtMonth);
        }
        final String _tmpDistribution_expired_at_day;
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtDay)) {
          _tmpDistribution_expired_at_day = null;
        } else {
          _tmpDistribution_expired_at_day = _cursor.getString(_cursorIndexOfDistributionExpiredAtDay);
        }
        final String _tmpDistribution_expired_at_hour;
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtHour)) {
          _tmpDistribution_expired_at_hour = null;
        } else {
          _tmpDistribution_expired_at_hour = _cursor.getString(_cursorIndexOfDistributionExpiredAtHour);
        }
        final String _tmpDistribution_expired_at_minute;
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtMinute)) {
          _tmpDistribution_expired_at_minute = null;
        } else {
          _tmpDistribution_expired_at_minute = _cursor.getString(_cursorIndexOfDistributionExpiredAtMinute);
        }
        final int _tmpCan_distribute_status;
        // The status and flag columns are primitive ints, so they are read straight with getInt
        // and no null check.
        _tmpCan_distribute_status = _cursor.getInt(_cursorIndexOfCanDistributeStatus);
        final int _tmpCancel_distribute_all_tickets_flag;
        _tmpCancel_distribute_all_tickets_flag = _cursor.getInt(_cursorIndexOfCancelDistributeAllTicketsFlag);
        final int _tmpCan_share_status;
        _tmpCan_share_status = _cursor.getInt(_cursorIndexOfCanShareStatus);
        final int _tmpCan_return_flag;
        _tmpCan_return_flag = _cursor.getInt(_cursorIndexOfCanReturnFlag);
        final String _tmpSeat_user_name;
        if (_cursor.isNull(_cursorIndexOfSeatUserName)) {
          _tmpSeat_user_name = null;
        } else {
          _tmpSeat_user_name = _cursor.getString(_cursorIndexOfSeatUserName);
        }
        final String _tmpSeat_name;
        if (_cursor.isNull(_cursorIndexOfSeatName)) {
          _tmpSeat_name = null;
        } else {
          _tmpSeat_name = _cursor.getString(_cursorIndexOfSeatName);
        }
        final String _tmpStamped_at_year;
        if (_cursor.isNull(_cursorIndexOfStampedAtYear)) {
          _tmpStamped_at_year = null;
        } else {
          _tmpStamped_at_year = _cursor.getString(_cursorIndexOfStampedAtYear);
        }
        final String _tmpStamped_at_month;
        if (_cursor.isNull(_cursorIndexOfStampedAtMonth)) {
          _tmpStamped_at_month = null;
        } else {
          _tmpStamped_at_month = _cursor.getString(_cursorIndexOfStampedAtMonth);
        }
        final String _tmpStamped_at_day;
        if (_cursor.isNull(_cursorIndexOfStampedAtDay)) {
          _tmpStamped_at_day = null;
        } else {
          _tmpStamped_at_day = _cursor.getString(_cursorIndexOfStampedAtDay);
        }
        final String _tmpStamped_at_hour;
        if (_cursor.isNull(_cursorIndexOfStampedAtHour)) {
          _tmpStamped_at_hour = null;
        } else {
          _tmpStamped_at_hour = _cursor.getString(_cursorIndexOfStampedAtHour);
        }
        final String _tmpStamped_at_minute;
        if (_cursor.isNull(_cursorIndexOfStampedAtMinute)) {
          _tmpStamped_at_minute = null;
        } else {
          _tmpStamped_at_minute = _cursor.getString(_cursorIndexOfStampedAtMinute);
        }
        final long _tmpStamped_at_milli;
        // stamped_at_milli is a non-null long. updateConsumptionStatusByCancel resets it to 0
        // rather than null, so an unstamped ticket normally reads 0 here.
        _tmpStamped_at_milli = _cursor.getLong(_cursorIndexOfStampedAtMilli);
        final String _tmpStamped_mst_id;
        if (_cursor.isNull(_cursorIndexOfStampedMstId)) {
          _tmpStamped_mst_id = null;
        } else {
          // Whether the ticket counts as stamped in the isnull queries depends on this value
          // alone, not on the time parts.
          _tmpStamped_mst_id = _cursor.getString(_cursorIndexOfStampedMstId);
        }
        final String _tmpQr_data;
        if (_cursor.isNull(_cursorIndexOfQrData)) {
          _tmpQr_data = null;
        } else {
          _tmpQr_data = _cursor.getString(_cursorIndexOfQrData);
        }
        final String _tmpTx_info_detail_main;
        if (_cursor.isNull(_cursorIndexOfTxInfoDetailMain)) {
          _tmpTx_info_detail_main = null;
        } else {
          _tmpTx_info_detail_main = _cursor.getString(_cursorIndexOfTxInfoDetailMain);
        }
        final String _tmpTx_info_detail_copy;
        if (_cursor.isNull(_cursorIndexOfTxInfoDetailCopy)) {
          _tmpTx_info_detail_copy = null;
        } else {
          _tmpTx_info_detail_copy = _cursor.getString(_cursorIndexOfTxInfoDetailCopy);
        }
        final Integer _tmpFpid;
        // fpid is the only nullable numeric column. It is boxed into an Integer, so a NULL stays
        // null instead of going through getInt.
        if (_cursor.isNull(_cursorIndexOfFpid)) {
          _tmpFpid = null;
        } else {
          _tmpFpid = _cursor.getInt(_cursorIndexOfFpid);
        }
        final int _tmpVp_status;
        _tmpVp_status = _cursor.getInt(_cursorIndexOfVpStatus);
        final int _tmpVaccine_check;
        _tmpVaccine_check = _cursor.getInt(_cursorIndexOfVaccineCheck);
        final String _tmpFirst_name;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirst_name = null;
        } else {
          _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpSecond_name;
        if (_cursor.isNull(_cursorIndexOfSecondName)) {
          _tmpSecond_name = null;
        } else {
          _tmpSecond_name = _cursor.getString(_cursorIndexOfSecondName);
        }
        final String _tmpSeat_type_detail;
        if (_cursor.isNull(_cursorIndexOfSeatTypeDetail)) {
          _tmpSeat_type_detail = null;
        } else {
          _tmpSeat_type_detail = _cursor.getString(_cursorIndexOfSeatTypeDetail);
        }
        final int _tmpFace_pic_load_type;
        _tmpFace_pic_load_type = _cursor.getInt(_cursorIndexOfFacePicLoadType);
        final int _tmpBlur_status;
        _tmpBlur_status = _cursor.getInt(_cursorIndexOfBlurStatus);
        final int _tmpCan_trade_flag;
        _tmpCan_trade_flag = _cursor.getInt(_cursorIndexOfCanTradeFlag);
        final String _tmpOwner_tguard_id;
        // owner_tguard_id is read without a null check, like order_no; the adapters bind both with
        // bindString only.
        _tmpOwner_tguard_id = _cursor.getString(_cursorIndexOfOwnerTguardId);
        final int _tmpCan_return_pia;
        _tmpCan_return_pia = _cursor.getInt(_cursorIndexOfCanReturnPia);
        // Arguments are positional and must follow the UserTickets constructor's parameter order,
        // which matches the column order of the insertion adapter. Swapping two same-typed columns
        // here would compile and silently mix up fields.
        _result = new UserTickets(_tmpUser_ticket_id,_tmpRight_user_id,_tmpUser_id,_tmpOrder_no,_tmpBranch_no,_tmpMst_concert_id,_tmpPrecede_id,_tmpDistribution_expired_at_year,_tmpDistribution_expired_at_month,_tmpDistribution_expired_at_day,_tmpDistribution_expired_at_hour,_tmpDistribution_expired_at_minute,_tmpCan_distribute_status,_tmpCancel_distribute_all_tickets_flag,_tmpCan_share_status,_tmpCan_return_flag,_tmpSeat_user_name,_tmpSeat_name,_tmpStamped_at_year,_tmpStamped_at_month,_tmpStamped_at_day,_tmpStamped_at_hour,_tmpStamped_at_minute,_tmpStamped_at_milli,_tmpStamped_mst_id,_tmpQr_data,_tmpTx_info_detail_main,_tmpTx_info_detail_copy,_tmpFpid,_tmpVp_status,_tmpVaccine_check,_tmpFirst_name,_tmpSecond_name,_tmpSeat_type_detail,_tmpFace_pic_load_type,_tmpBlur_status,_tmpCan_trade_flag,_tmpOwner_tguard_id,_tmpCan_return_pia);
      } else {
        // Reached only when no row has the id; the column lookups above still succeed on an empty
        // cursor.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns precede_id from the first row the query yields for the order, or 0 when the order has
   * no rows, so a stored 0 and a missing order look the same. The SELECT has no ORDER BY, so if an
   * order's tickets held different precede_id values, the query does not fix which one comes back.
   */
  @Override
  public int getPrecedeIdByOrderNo(final String oid) {
    final String _sql = "select precede_id from user_tickets where order_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, oid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; any further rows of the order are ignored.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same shape as getPrecedeIdByOrderNo, for mst_concert_id: the first row's value, or 0 for an
   * order with no rows.
   */
  @Override
  public int getCidByOrderNo(final String oid) {
    final String _sql = "select mst_concert_id from user_tickets where order_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, oid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one entry per ticket of the order, holding its stamped_mst_id or null when the ticket
   * is unstamped, in an order the query does not fix. An unknown order gives an empty list.
   */
  @Override
  public List<String> getStampedIdList(final String oid) {
    final String _sql = "select stamped_mst_id from user_tickets where order_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, oid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Nulls are kept as list entries, so the list length always equals the order's ticket
        // count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the ticket's stamped_mst_id. It returns null both when the ticket is unstamped and
   * when no row has that id; isUserTicketsRecord can tell the two apart.
   */
  @Override
  public String getStampedId(final int utid) {
    final String _sql = "select stamped_mst_id from user_tickets where user_ticket_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, utid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns seat_type_detail for one ticket, with the same two null cases as getStampedId: column
   * NULL or unknown id.
   */
  @Override
  public String getUserTicketSeatsTypeDetail(final int utid) {
    final String _sql = "select seat_type_detail from user_tickets where user_ticket_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, utid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads vp_status and vaccine_check for one ticket into a UserTicketsDao.Vaccine, or returns
   * null when the id is unknown. The values are read by position 0 and 1, so the SELECT list order
   * must match the Vaccine constructor call below; the checkFlg alias does not affect positional
   * reads.
   */
  @Override
  public UserTicketsDao.Vaccine getVaccineInformation(final int utid) {
    final String _sql = "select vp_status, vaccine_check as checkFlg from user_tickets where user_ticket_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, utid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final UserTicketsDao.Vaccine _result;
      if (_cursor.moveToFirst()) {
        final int _tmpVp_status;
        _tmpVp_status = _cursor.getInt(0);
        final int _tmpCheckFlg;
        _tmpCheckFlg = _cursor.getInt(1);
        _result = new UserTicketsDao.Vaccine(_tmpVp_status, _tmpCheckFlg);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns blur_status for one ticket, or 0 when no row has that id. The can* queries treat 0 as
   * displayable, so an unknown id reads the same as an unblurred ticket.
   */
  @Override
  public int getBlurStatus(final int utid) {
    final String _sql = "select blur_status from user_tickets where user_ticket_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, utid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns full rows of the order whose branch_no is in bnos, ascending by branch_no. Example:
   * bnos [3, 5] gives 'branch_no in (?,?)' and argCount 3, with oid at 1, 3 at 2 and 5 at 3.
   * Branch numbers with no row are skipped silently, duplicates in bnos do not duplicate rows, and
   * an empty bnos gives 'in ()' and an empty list.
   */
  @Override
  public List<UserTickets> getSelectUserTicketsByBranchNo(final String oid, final List<Integer> bnos) {
    final StringBuilder _stringBuilder = new StringBuilder("select * from user_tickets where order_no = ? and branch_no in (");
    final int _inputSize = bnos.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = _stringBuilder.append(") order by branch_no asc").toString();
    // One extra argument goes to the order number, which sits ahead of the branch list in the SQL.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, oid);
    // Branch numbers start at index 2 because index 1 already holds oid.
    _argIndex = 2;
    for (Integer _item : bnos) {
      _statement.bindLong(_argIndex, _item.intValue());
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_ticket_id");
      final int _cursorIndexOfRightUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "right_user_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
      final int _cursorIndexOfBranchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_no");
      final int _cursorIndexOfMstConcertId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_concert_id");
      final int _cursorIndexOfPrecedeId = CursorUtil.getColumnIndexOrThrow(_cursor, "precede_id");
      final int _cursorIndexOfDistributionExpiredAtYear = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_year");
      final int _cursorIndexOfDistributionExpiredAtMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_month");
      final int _cursorIndexOfDistributionExpiredAtDay = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_day");
      final int _cursorIndexOfDistributionExpiredAtHour = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_hour");
      final int _cursorIndexOfDistributionExpiredAtMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_minute");
      final int _cursorIndexOfCanDistributeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "can_distribute_status");
      final int _cursorIndexOfCancelDistributeAllTicketsFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_distribute_all_tickets_flag");
      final int _cursorIndexOfCanShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "can_share_status");
      final int _cursorIndexOfCanReturnFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "can_return_flag");
      final int _cursorIndexOfSeatUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_user_name");
      final int _cursorIndexOfSeatName = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_name");
      final int _cursorIndexOfStampedAtYear = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_year");
      final int _cursorIndexOfStampedAtMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_month");
      final int _cursorIndexOfStampedAtDay = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_day");
      final int _cursorIndexOfStampedAtHour = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_hour");
      final int _cursorIndexOfStampedAtMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_minute");
      final int _cursorIndexOfStampedAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_milli");
      final int _cursorIndexOfStampedMstId = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_mst_id");
      final int _cursorIndexOfQrData = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_data");
      final int _cursorIndexOfTxInfoDetailMain = CursorUtil.getColumnIndexOrThrow(_cursor, "tx_info_detail_main");
      final int _cursorIndexOfTxInfoDetailCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "tx_info_detail_copy");
      final int _cursorIndexOfFpid = CursorUtil.getColumnIndexOrThrow(_cursor, "fpid");
      final int _cursorIndexOfVpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vp_status");
      final int _cursorIndexOfVaccineCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "vaccine_check");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "second_name");
      final int _cursorIndexOfSeatTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_type_detail");
      final int _cursorIndexOfFacePicLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "face_pic_load_type");
      final int _cursorIndexOfBlurStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "blur_status");
      final int _cursorIndexOfCanTradeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "can_trade_flag");
      final int _cursorIndexOfOwnerTguardId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_tguard_id");
      final int _cursorIndexOfCanReturnPia = CursorUtil.getColumnIndexOrThrow(_cursor, "can_return_pia");
      // Column indexes are resolved once. Every row is then mapped with the same field-by-field
      // reads as isUserTicketsRecord, and each row yields a new UserTickets.
      final List<UserTickets> _result = new ArrayList<UserTickets>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserTickets _item_1;
        final int _tmpUser_ticket_id;
        _tmpUser_ticket_id = _cursor.getInt(_cursorIndexOfUserTicketId);
        final int _tmpRight_user_id;
        _tmpRight_user_id = _cursor.getInt(_cursorIndexOfRightUserId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpOrder_no;
        _tmpOrder_no = _cursor.getString(_cursorIndexOfOrderNo);
        final int _tmpBranch_no;
        _tmpBranch_no = _cursor.getInt(_cursorIndexOfBranchNo);
        final int _tmpMst_concert_id;
        _tmpMst_concert_id = _cursor.getInt(_cursorIndexOfMstConcertId);
        final int _tmpPrecede_id;
        _tmpPrecede_id = _cursor.getInt(_cursorIndexOfPrecedeId);
        final String _tmpDistribution_expired_at_year;
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtYear)) {
          _tmpDistribution_expired_at_year = null;
        } else {
          _tmpDistribution_expired_at_year = _cursor.getString(_cursorIndexOfDistributionExpiredAtYear);
        }
        final String _tmpDistribution_expired_at_month;
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtMonth)) {
          _tmpDistribution_expired_at_month = null;
        } else {
          _tmpDistribution_expired_at_month = _cursor.getString(_cursorIndexOfDistributionExpiredAtMonth);
        }
        final String _tmpDistribution_expired_at_day;
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtDay)) {
          _tmpDistribution_expired_at_day = null;
        } else {
          _tmpDistribution_expired_at_day = _cursor.getString(_cursorIndexOfDistributionExpiredAtDay);
        }
        final String _tmpDistribution_expired_at_hour;
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtHour)) {
          _tmpDistribution_expired_at_hour = null;
        } else {
          _tmpDistribution_expired_at_hour = _cursor.getString(_cursorIndexOfDistributionExpiredAtHour);
        }
        final String _tmpDistribution_expired_at_minute;
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtMinute)) {
          _tmpDistribution_expired_at_minute = null;
        } else {
          _tmpDistribution_expired_at_minute = _cursor.getString(_cursorIndexOfDistributionExpiredAtMinute);
        }
        final int _tmpCan_distribute_status;
        _tmpCan_distribute_status = _cursor.getInt(_cursorIndexOfCanDistributeStatus);
        final int _tmpCancel_distribute_all_tickets_flag;
        _tmpCancel_distribute_all_tickets_flag = _cursor.getInt(_cursorIndexOfCancelDistributeAllTicketsFlag);
        final int _tmpCan_share_status;
        _tmpCan_share_status = _cursor.getInt(_cursorIndexOfCanShareStatus);
        final int _tmpCan_return_flag;
        _tmpCan_return_flag = _cursor.getInt(_cursorIndexOfCanReturnFlag);
        final String _tmpSeat_user_name;
        if (_cursor.isNull(_cursorIndexOfSeatUserName)) {
          _tmpSeat_user_name = null;
        } else {
          _tmpSeat_user_name = _cursor.getString(_cursorIndexOfSeatUserName);
        }
        final String _tmpSeat_name;
        if (_cursor.isNull(_cursorIndexOfSeatName)) {
          _tmpSeat_name = null;
        } else {
          _tmpSeat_name = _cursor.getString(_cursorIndexOfSeatName);
        }
        final String _tmpStamped_at_year;
        if (_cursor.isNull(_cursorIndexOfStampedAtYear)) {
          _tmpStamped_at_year = null;
        } else {
          _tmpStamped_at_year = _cursor.getString(_cursorIndexOfStampedAtYear);
        }
        final String _tmpStamped_at_month;
        if (_cursor.isNull(_cursorIndexOfStampedAtMonth)) {
          _tmpStamped_at_month = null;
        } else {
          _tmpStamped_at_month = _cursor.getString(_cursorIndexOfStampedAtMonth);
        }
        final String _tmpStamped_at_day;
        if (_cursor.isNull(_cursorIndexOfStampedAtDay)) {
          _tmpStamped_at_day = null;
        } else {
          _tmpStamped_at_day = _cursor.getString(_cursorIndexOfStampedAtDay);
        }
        final String _tmpStamped_at_hour;
        if (_cursor.isNull(_cursorIndexOfStampedAtHour)) {
          _tmpStamped_at_hour = null;
        } else {
          _tmpStamped_at_hour = _cursor.getString(_cursorIndexOfStampedAtHour);
        }
        final String _tmpStamped_at_minute;
        if (_cursor.isNull(_cursorIndexOfStampedAtMinute)) {
          _tmpStamped_at_minute = null;
        } else {
          _tmpStamped_at_minute = _cursor.getString(_cursorIndexOfStampedAtMinute);
        }
        final long _tmpStamped_at_milli;
        _tmpStamped_at_milli = _cursor.getLong(_cursorIndexOfStampedAtMilli);
        final String _tmpStamped_mst_id;
        if (_cursor.isNull(_cursorIndexOfStampedMstId)) {
          _tmpStamped_mst_id = null;
        } else {
          _tmpStamped_mst_id = _cursor.getString(_cursorIndexOfStampedMstId);
        }
        final String _tmpQr_data;
        if (_cursor.isNull(_cursorIndexOfQrData)) {
          _tmpQr_data = null;
        } else {
          _tmpQr_data = _cursor.getString(_cursorIndexOfQrData);
        }
        final String _tmpTx_info_detail_main;
        if (_cursor.isNull(_cursorIndexOfTxInfoDetailMain)) {
          _tmpTx_info_detail_main = null;
        } else {
          _tmpTx_info_detail_main = _cursor.getString(_cursorIndexOfTxInfoDetailMain);
        }
        final String _tmpTx_info_detail_copy;
        if (_cursor.isNull(_cursorIndexOfTxInfoDetailCopy)) {
          _tmpTx_info_detail_copy = null;
        } else {
          _tmpTx_info_detail_copy = _cursor.getString(_cursorIndexOfTxInfoDetailCopy);
        }
        final Integer _tmpFpid;
        if (_cursor.isNull(_cursorIndexOfFpid)) {
          _tmpFpid = null;
        } else {
          _tmpFpid = _cursor.getInt(_cursorIndexOfFpid);
        }
        final int _tmpVp_status;
        _tmpVp_status = _cursor.getInt(_cursorIndexOfVpStatus);
        final int _tmpVaccine_check;
        _tmpVaccine_check = _cursor.getInt(_cursorIndexOfVaccineCheck);
        final String _tmpFirst_name;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirst_name = null;
        } else {
          _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpSecond_name;
        if (_cursor.isNull(_cursorIndexOfSecondName)) {
          _tmpSecond_name = null;
        } else {
          _tmpSecond_name = _cursor.getString(_cursorIndexOfSecondName);
        }
        final String _tmpSeat_type_detail;
        if (_cursor.isNull(_cursorIndexOfSeatTypeDetail)) {
          _tmpSeat_type_detail = null;
        } else {
          _tmpSeat_type_detail = _cursor.getString(_cursorIndexOfSeatTypeDetail);
        }
        final int _tmpFace_pic_load_type;
        _tmpFace_pic_load_type = _cursor.getInt(_cursorIndexOfFacePicLoadType);
        final int _tmpBlur_status;
        _tmpBlur_status = _cursor.getInt(_cursorIndexOfBlurStatus);
        final int _tmpCan_trade_flag;
        _tmpCan_trade_flag = _cursor.getInt(_cursorIndexOfCanTradeFlag);
        final String _tmpOwner_tguard_id;
        _tmpOwner_tguard_id = _cursor.getString(_cursorIndexOfOwnerTguardId);
        final int _tmpCan_return_pia;
        _tmpCan_return_pia = _cursor.getInt(_cursorIndexOfCanReturnPia);
        // Positional constructor call, identical in argument order to the one in
        // isUserTicketsRecord; the two must change together.
        _item_1 = new UserTickets(_tmpUser_ticket_id,_tmpRight_user_id,_tmpUser_id,_tmpOrder_no,_tmpBranch_no,_tmpMst_concert_id,_tmpPrecede_id,_tmpDistribution_expired_at_year,_tmpDistribution_expired_at_month,_tmpDistribution_expired_at_day,_tmpDistribution_expired_at_hour,_tmpDistribution_expired_at_minute,_tmpCan_distribute_status,_tmpCancel_distribute_all_tickets_flag,_tmpCan_share_status,_tmpCan_return_flag,_tmpSeat_user_name,_tmpSeat_name,_tmpStamped_at_year,_tmpStamped_at_month,_tmpStamped_at_day,_tmpStamped_at_hour,_tmpStamped_at_minute,_tmpStamped_at_milli,_tmpStamped_mst_id,_tmpQr_data,_tmpTx_info_detail_main,_tmpTx_info_detail_copy,_tmpFpid,_tmpVp_status,_tmpVaccine_check,_tmpFirst_name,_tmpSecond_name,_tmpSeat_type_detail,_tmpFace_pic_load_type,_tmpBlur_status,_tmpCan_trade_flag,_tmpOwner_tguard_id,_tmpCan_return_pia);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every ticket row of the order, ascending by branch_no, mapped as in
   * isUserTicketsRecord. An unknown order gives an empty list.
   */
  @Override
  public List<UserTickets> getSelectUserTicketsAll(final String oid) {
    final String _sql = "select * from user_tickets where order_no = ? order by branch_no asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, oid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_ticket_id");
      final int _cursorIndexOfRightUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "right_user_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
      final int _cursorIndexOfBranchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_no");
      final int _cursorIndexOfMstConcertId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_concert_id");
      final int _cursorIndexOfPrecedeId = CursorUtil.getColumnIndexOrThrow(_cursor, "precede_id");
      final int _cursorIndexOfDistributionExpiredAtYear = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_year");
      final int _cursorIndexOfDistributionExpiredAtMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_month");
      final int _cursorIndexOfDistributionExpiredAtDay = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_day");
      final int _cursorIndexOfDistributionExpiredAtHour = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_hour");
      final int _cursorIndexOfDistributionExpiredAtMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution_expired_at_minute");
      final int _cursorIndexOfCanDistributeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "can_distribute_status");
      final int _cursorIndexOfCancelDistributeAllTicketsFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel_distribute_all_tickets_flag");
      final int _cursorIndexOfCanShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "can_share_status");
      final int _cursorIndexOfCanReturnFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "can_return_flag");
      final int _cursorIndexOfSeatUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_user_name");
      final int _cursorIndexOfSeatName = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_name");
      final int _cursorIndexOfStampedAtYear = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_year");
      final int _cursorIndexOfStampedAtMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_month");
      final int _cursorIndexOfStampedAtDay = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_day");
      final int _cursorIndexOfStampedAtHour = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_hour");
      final int _cursorIndexOfStampedAtMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_minute");
      final int _cursorIndexOfStampedAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_at_milli");
      final int _cursorIndexOfStampedMstId = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_mst_id");
      final int _cursorIndexOfQrData = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_data");
      final int _cursorIndexOfTxInfoDetailMain = CursorUtil.getColumnIndexOrThrow(_cursor, "tx_info_detail_main");
      final int _cursorIndexOfTxInfoDetailCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "tx_info_detail_copy");
      final int _cursorIndexOfFpid = CursorUtil.getColumnIndexOrThrow(_cursor, "fpid");
      final int _cursorIndexOfVpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vp_status");
      final int _cursorIndexOfVaccineCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "vaccine_check");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "second_name");
      final int _cursorIndexOfSeatTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_type_detail");
      final int _cursorIndexOfFacePicLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "face_pic_load_type");
      final int _cursorIndexOfBlurStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "blur_status");
      final int _cursorIndexOfCanTradeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "can_trade_flag");
      final int _cursorIndexOfOwnerTguardId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_tguard_id");
      final int _cursorIndexOfCanReturnPia = CursorUtil.getColumnIndexOrThrow(_cursor, "can_return_pia");
      // Presized to the cursor's row count; the loop below adds one element per row.
      final List<UserTickets> _result = new ArrayList<UserTickets>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserTickets _item;
        final int _tmpUser_ticket_id;
        _tmpUser_ticket_id = _cursor.getInt(_cursorIndexOfUserTicketId);
        final int _tmpRight_user_id;
        _tmpRight_user_id = _cursor.getInt(_cursorIndexOfRightUserId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpOrder_no;
        _tmpOrder_no = _cursor.getString(_cursorIndexOfOrderNo);
        final int _tmpBranch_no;
        _tmpBranch_no = _cursor.getInt(_cursorIndexOfBranchNo);
        final int _tmpMst_concert_id;
        _tmpMst_concert_id = _cursor.getInt(_cursorIndexOfMstConcertId);
        final int _tmpPrecede_id;
        _tmpPrecede_id = _cursor.getInt(_cursorIndexOfPrecedeId);
        final String _tmpDistribution_expired_at_year;
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtYear)) {
          _tmpDistribution_expired_at_year = null;
        } else {
          _tmpDistribution_expired_at_year = _cursor.getString(_cursorIndexOfDistributionExpiredAtYear);
        }
        final String _tmpDistribution_expired_at_month;
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtMonth)) {
          _tmpDistribution_expired_at_month = null;
        } else {
          _tmpDistribution_expired_at_month = _cursor.getString(_cursorIndexOfDistributionExpiredAtMonth);
        }
        final String _tmpDistribution_expired_at_day;
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtDay)) {
          _tmpDistribution_expired_at_day = null;
        } else {
          _tmpDistribution_expired_at_day = _cursor.getString(_cursorIndexOfDistributionExpiredAtDay);
        }
        final String _tmpDistribution_expired_at_hour;
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtHour)) {
          _tmpDistribution_expired_at_hour = null;
        } else {
          _tmpDistribution_expired_at_hour = _cursor.getString(_cursorIndexOfDistributionExpiredAtHour);
        }
        final String _tmpDistribution_expired_at_minute;
        if (_cursor.isNull(_cursorIndexOfDistributionExpiredAtMinute)) {
          _tmpDistribution_expired_at_minute = null;
        } else {
          _tmpDistribution_expired_at_minute = _cursor.getString(_cursorIndexOfDistributionExpiredAtMinute);
        }
        final int _tmpCan_distribute_status;
        _tmpCan_distribute_status = _cursor.getInt(_cursorIndexOfCanDistributeStatus);
        final int _tmpCancel_distribute_all_tickets_flag;
        _tmpCancel_distribute_all_tickets_flag = _cursor.getInt(_cursorIndexOfCancelDistributeAllTicketsFlag);
        final int _tmpCan_share_status;
        _tmpCan_share_status = _cursor.getInt(_cursorIndexOfCanShareStatus);
        final int _tmpCan_return_flag;
        _tmpCan_return_flag = _cursor.getInt(_cursorIndexOfCanReturnFlag);
        final String _tmpSeat_user_name;
        if (_cursor.isNull(_cursorIndexOfSeatUserName)) {
          _tmpSeat_user_name = null;
        } else {
          _tmpSeat_user_name = _cursor.getString(_cursorIndexOfSeatUserName);
        }
        final String _tmpSeat_name;
        if (_cursor.isNull(_cursorIndexOfSeatName)) {
          _tmpSeat_name = null;
        } else {
          _tmpSeat_name = _cursor.getString(_cursorIndexOfSeatName);
        }
        final String _tmpStamped_at_year;
        if (_cursor.isNull(_cursorIndexOfStampedAtYear)) {
          _tmpStamped_at_year = null;
        } else {
          _tmpStamped_at_year = _cursor.getString(_cursorIndexOfStampedAtYear);
        }
        final String _tmpStamped_at_month;
        if (_cursor.isNull(_cursorIndexOfStampedAtMonth)) {
          _tmpStamped_at_month = null;
        } else {
          _tmpStamped_at_month = _cursor.getString(_cursorIndexOfStampedAtMonth);
        }
        final String _tmpStamped_at_day;
        if (_cursor.isNull(_cursorIndexOfStampedAtDay)) {
          _tmpStamped_at_day = null;
        } else {
          _tmpStamped_at_day = _cursor.getString(_cursorIndexOfStampedAtDay);
        }
        final String _tmpStamped_at_hour;
        if (_cursor.isNull(_cursorIndexOfStampedAtHour)) {
          _tmpStamped_at_hour = null;
        } else {
          _tmpStamped_at_hour = _cursor.getString(_cursorIndexOfStampedAtHour);
        }
        final String _tmpStamped_at_minute;
        if (_cursor.isNull(_cursorIndexOfStampedAtMinute)) {
          _tmpStamped_at_minute = null;
        } else {
          _tmpStamped_at_minute = _cursor.getString(_cursorIndexOfStampedAtMinute);
        }
        final long _tmpStamped_at_milli;
        _tmpStamped_at_milli = _cursor.getLong(_cursorIndexOfStampedAtMilli);
        final String _tmpStamped_mst_id;
        if (_cursor.isNull(_cursorIndexOfStampedMstId)) {
          _tmpStamped_mst_id = null;
        } else {
          _tmpStamped_mst_id = _cursor.getString(_cursorIndexOfStampedMstId);
        }
        final String _tmpQr_data;
        if (_cursor.isNull(_cursorIndexOfQrData)) {
          _tmpQr_data = null;
        } else {
          _tmpQr_data = _cursor.getString(_cursorIndexOfQrData);
        }
        final String _tmpTx_info_detail_main;
        if (_cursor.isNull(_cursorIndexOfTxInfoDetailMain)) {
          _tmpTx_info_detail_main = null;
        } else {
          _tmpTx_info_detail_main = _cursor.getString(_cursorIndexOfTxInfoDetailMain);
        }
        final String _tmpTx_info_detail_copy;
        if (_cursor.isNull(_cursorIndexOfTxInfoDetailCopy)) {
          _tmpTx_info_detail_copy = null;
        } else {
          _tmpTx_info_detail_copy = _cursor.getString(_cursorIndexOfTxInfoDetailCopy);
        }
        final Integer _tmpFpid;
        if (_cursor.isNull(_cursorIndexOfFpid)) {
          _tmpFpid = null;
        } else {
          _tmpFpid = _cursor.getInt(_cursorIndexOfFpid);
        }
        final int _tmpVp_status;
        _tmpVp_status = _cursor.getInt(_cursorIndexOfVpStatus);
        final int _tmpVaccine_check;
        _tmpVaccine_check = _cursor.getInt(_cursorIndexOfVaccineCheck);
        final String _tmpFirst_name;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirst_name = null;
        } else {
          _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpSecond_name;
        if (_cursor.isNull(_cursorIndexOfSecondName)) {
          _tmpSecond_name = null;
        } else {
          _tmpSecond_name = _cursor.getString(_cursorIndexOfSecondName);
        }
        final String _tmpSeat_type_detail;
        if (_cursor.isNull(_cursorIndexOfSeatTypeDetail)) {
          _tmpSeat_type_detail = null;
        } else {
          _tmpSeat_type_detail = _cursor.getString(_cursorIndexOfSeatTypeDetail);
        }
        final int _tmpFace_pic_load_type;
        _tmpFace_pic_load_type = _cursor.getInt(_cursorIndexOfFacePicLoadType);
        final int _tmpBlur_status;
        _tmpBlur_status = _cursor.getInt(_cursorIndexOfBlurStatus);
        final int _tmpCan_trade_flag;
        _tmpCan_trade_flag = _cursor.getInt(_cursorIndexOfCanTradeFlag);
        final String _tmpOwner_tguard_id;
        _tmpOwner_tguard_id = _cursor.getString(_cursorIndexOfOwnerTguardId);
        final int _tmpCan_return_pia;
        _tmpCan_return_pia = _cursor.getInt(_cursorIndexOfCanReturnPia);
        // Same constructor argument order as the other full-row readers; a column added to the
        // table has to be added in all three places and in both adapters.
        _item = new UserTickets(_tmpUser_ticket_id,_tmpRight_user_id,_tmpUser_id,_tmpOrder_no,_tmpBranch_no,_tmpMst_concert_id,_tmpPrecede_id,_tmpDistribution_expired_at_year,_tmpDistribution_expired_at_month,_tmpDistribution_expired_at_day,_tmpDistribution_expired_at_hour,_tmpDistribution_expired_at_minute,_tmpCan_distribute_status,_tmpCancel_distribute_all_tickets_flag,_tmpCan_share_status,_tmpCan_return_flag,_tmpSeat_user_name,_tmpSeat_name,_tmpStamped_at_year,_tmpStamped_at_month,_tmpStamped_at_day,_tmpStamped_at_hour,_tmpStamped_at_minute,_tmpStamped_at_milli,_tmpStamped_mst_id,_tmpQr_data,_tmpTx_info_detail_main,_tmpTx_info_detail_copy,_tmpFpid,_tmpVp_status,_tmpVaccine_check,_tmpFirst_name,_tmpSecond_name,_tmpSeat_type_detail,_tmpFace_pic_load_type,_tmpBlur_status,_tmpCan_trade_flag,_tmpOwner_tguard_id,_tmpCan_return_pia);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Passes the call to UserTicketsDao's default body through DefaultImpls with this as the
   * receiver. No query of its own runs here.
   */
  @Override
  public boolean canDisplayTicket(final int utid) {
    return UserTicketsDao.DefaultImpls.canDisplayTicket(this, utid);
  }

  /**
   * Returns the id of every stored ticket across all orders, in an order the query does not fix.
   * The pooled query is acquired with an argument count of 0 because the SQL has no placeholders.
   */
  @Override
  public List<Integer> getAllTkid() {
    final String _sql = "select user_ticket_id from user_tickets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose user_ticket_id is in tkids, in one statement and one transaction. Ids
   * with no row are ignored, and an empty list renders as 'in ()', which deletes nothing.
   */
  @Override
  public void deleteByTkids(final List<Integer> tkids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("delete from user_tickets where user_ticket_id in (");
    StringUtil.appendPlaceholders(_stringBuilder, tkids.size());
    final String _sql = _stringBuilder.append(")").toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : tkids) {
      // A null element makes intValue throw before the statement runs, so nothing is deleted.
      _stmt.bindLong(_argIndex, _item.intValue());
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Keeps only the rows whose ids are in tkids and deletes all others. Example: stored ids 1, 2
   * and 3 with tkids [2] remove 1 and 3. An empty tkids renders as 'not in ()', which SQLite
   * treats as true for every row, so the whole table is emptied.
   */
  @Override
  public void deleteByNotInTkids(final List<Integer> tkids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("delete from user_tickets where user_ticket_id not in (");
    StringUtil.appendPlaceholders(_stringBuilder, tkids.size());
    final String _sql = _stringBuilder.append(")").toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : tkids) {
      _stmt.bindLong(_argIndex, _item.intValue());
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs UserTicketsDao's default body inside one transaction, so its reads and writes commit or
   * roll back together. Transactions opened by DAO methods called from that body nest inside this
   * one, and they can only commit when this outer one does.
   */
  @Override
  public void insertOrUpdateUserTickets(final UserTickets tickets) {
    __db.beginTransaction();
    try {
      UserTicketsDao.DefaultImpls.insertOrUpdateUserTickets(this, tickets);
      // Reached only if the default body returns normally; an exception skips it and
      // endTransaction rolls back everything done inside.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A Kotlin suspend function seen from Java: continuation is the caller's coroutine, and the
   * Object return is either the Boolean result or the coroutine suspension marker.
   * CoroutinesRoom.execute runs the callable without opening a transaction (the false argument),
   * and the cancellation signal lets cancelling the coroutine cancel the query.
   */
  @Override
  public Object hasEntries(final Continuation<? super Boolean> continuation) {
    // EXISTS yields exactly one row holding 1 or 0. LIMIT 1 lets SQLite stop at the first row it
    // finds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM user_tickets LIMIT 1)", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The result is true when that single value is non-zero. The FALSE fallback only covers
          // a cursor with no row, which this query does not produce.
          return _cursor.moveToFirst() ? Boolean.valueOf(_cursor.getInt(0) != 0) : Boolean.FALSE;
        } finally {
          _cursor.close();
          // The query is released inside the callable, after it has run, not by the outer method,
          // which may return before the query runs when the coroutine suspends.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because every column maps to a primitive, a String or an Integer, so Room needs no
   * TypeConverter for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

}
