/*
 * Implements the ticket DAO over the mst_tickets table with Room. Whole-row inserts and updates go
 * through entity adapters, single-column edits go through reusable shared statements, and lookups
 * use pooled queries read with a cursor. The constructor builds every adapter and statement
 * against one RoomDatabase. Each write runs in its own transaction, which commits only if the
 * statement returns without throwing. Reads return a scalar, a nullable id or a Tickets mapped
 * from the first matching row, and fall back to 0 or null when nothing matches; cursors, pooled
 * queries and shared statements are released in finally blocks.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.Tickets;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Keeps no state between calls beyond the database handle and the adapters and statements built in
 * the constructor, which every call reuses.
 */
@SuppressWarnings("unchecked")
public final class TicketsDao_Impl implements TicketsDao {
  /**
   * The database every adapter, shared statement and query runs on. It also opens and closes the
   * transaction around each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Tickets row. Its SQL, conflict handling and binding live in
   * TicketsInsertAdapter, not in this class.
   */
  private final EntityInsertionAdapter<Tickets> __insertionAdapterOfTickets;

  /**
   * Rewrites every column of the row whose id equals the entity's id. TicketsUpdateAdapter holds
   * the bind order.
   */
  private final EntityDeletionOrUpdateAdapter<Tickets> __updateAdapterOfTickets;

  /**
   * Sets warning_message_showed for one id. It is acquired and released around each call so its
   * compiled SQL is reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeWarningMessageShowed;

  /**
   * Sets the seat-display year, month, day and milli columns for one id. The hour and minute
   * columns are not in its SQL, so they keep their stored values.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserTicketSeatsDisplayAt;

  /**
   * Sets is_seat_visible and is_seat_in_title together for one id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserTicketSeatsDisplayFlag;

  /**
   * Builds all adapters and shared statements up front against the same database. None of them
   * runs SQL here; each prepares its statement when it is first acquired.
   */
  public TicketsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTickets = new TicketsInsertAdapter(__db);
    this.__updateAdapterOfTickets = new TicketsUpdateAdapter(__db);
    this.__preparedStmtOfChangeWarningMessageShowed = new WarningMessageShowedStatement(__db);
    this.__preparedStmtOfUpdateUserTicketSeatsDisplayAt = new SeatDisplayAtStatement(__db);
    this.__preparedStmtOfUpdateUserTicketSeatsDisplayFlag = new SeatDisplayFlagStatement(__db);
  }

  /**
   * Inserts one row inside a transaction. setTransactionSuccessful is reached only if the insert
   * returns, so a thrown error leaves endTransaction to roll the row back and the exception
   * reaches the caller.
   */
  @Override
  public void insertTickets(final Tickets tickets) {
    // Fails fast when called from inside a suspending Room transaction, instead of running a
    // blocking write there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTickets.insert(tickets);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs. It commits when the transaction was marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose id equals tickets.getId(). The changed-row count from handle is dropped,
   * so an id with no stored row changes nothing and raises no error.
   */
  @Override
  public void updateTickets(final Tickets tickets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all 49 columns plus the id for the WHERE clause, then executes. A constraint failure
      // under UPDATE OR ABORT throws before setTransactionSuccessful, so the transaction rolls
      // back.
      __updateAdapterOfTickets.handle(tickets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default insert-or-update logic inside one outer transaction. Any writes
   * it makes on this database join that transaction, so they commit together or roll back together
   * when it throws.
   */
  @Override
  public void insertOrUpdateTickets(final Tickets tickets) {
    __db.beginTransaction();
    try {
      // The logic itself is not in this class; it receives this DAO instance to act on.
      TicketsDao.DefaultImpls.insertOrUpdateTickets(this, tickets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets warning_message_showed for the row with this id. If no row has the id, no row changes and
   * no error is raised. Example: (7, 1) binds 1 to the first placeholder and 7 to the second,
   * which sets the column to 1 where id is 7.
   */
  @Override
  public void changeWarningMessageShowed(final int id, final int warningMessageShowed) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must go back through release, which the outer
    // finally guarantees even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeWarningMessageShowed.acquire();
    // Placeholders are 1-based and are bound in the order they appear in the SQL: the value first,
    // then the id.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, warningMessageShowed);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The inner try closes the transaction before the outer finally hands the statement back, so
    // the statement is never released while its transaction is still open.
    try {
      __db.beginTransaction();
      try {
        // Returns the number of changed rows, which is not used here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeWarningMessageShowed.release(_stmt);
    }
  }

  /**
   * Overwrites the seat-display date parts and the millisecond value of one row. The strings are
   * stored as given, with no format check, and are bound without a null check, so they must be
   * non-null.
   */
  @Override
  public void updateUserTicketSeatsDisplayAt(final int id, final String yyyy, final String mm,
      final String dd, final long utc_milli) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserTicketSeatsDisplayAt.acquire();
    // Indexes 1 to 4 follow the column order of the SET clause, and 5 is the WHERE id. If these
    // were reordered, SQLite's loose typing would write the values into the wrong columns without
    // any error.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, yyyy);
    _argIndex = 2;
    _stmt.bindString(_argIndex, mm);
    _argIndex = 3;
    _stmt.bindString(_argIndex, dd);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, utc_milli);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Uses the same commit-or-rollback and release pattern as the warning flag update.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUserTicketSeatsDisplayAt.release(_stmt);
    }
  }

  /**
   * Sets both seat flags for one id. The ints are stored exactly as passed, so any integer reaches
   * the table, not only 0 or 1.
   */
  @Override
  public void updateUserTicketSeatsDisplayFlag(final int id, final int isVisible,
      final int isInTitle) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserTicketSeatsDisplayFlag.acquire();
    // isVisible binds to index 1, isInTitle to 2 and id to 3, matching the SET order and then the
    // WHERE clause.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isVisible);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isInTitle);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUserTicketSeatsDisplayFlag.release(_stmt);
    }
  }

  /**
   * Reads warning_message_showed for one ticket id. It returns 0 when no row has that id, so a
   * missing ticket and a stored 0 look the same to the caller.
   */
  @Override
  public int getWarningMessageShowed(final int ticket_id) {
    final String _sql = "select warning_message_showed from mst_tickets where id = ?";
    // Borrows a pooled query sized for one argument. The finally returns it to the pool after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticket_id);
    __db.assertNotSuspendingTransaction();
    // Passing false uses the cursor as-is rather than copying it into memory first, so it must be
    // closed here. Passing null supplies no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Column 0 is the only selected column, and only the first row is read.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor before the query goes back to the pool, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns ticket_face_type from one row of the concert, or 0 when none match. limit 1 stops at
   * the first match, and with no order by, SQLite decides which row that is when several share the
   * concert id.
   */
  @Override
  public int getTicketFaceType(final int concert_id) {
    final String _sql = "select ticket_face_type from mst_tickets where mst_concert_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, concert_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns mst_ticket_memocolle_link_type for the concert, or 0 when no row matches. This SQL has
   * no limit, but only the cursor's first row is read, so with several rows the value comes from
   * whichever row SQLite returns first.
   */
  @Override
  public int getNewCollectionLinkType(final int concert_id) {
    final String _sql = "select mst_ticket_memocolle_link_type from mst_tickets where mst_concert_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, concert_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the id of the row matching both the concert id and the precede id, or null when there
   * is none, so a non-null result means the pair already has a row. Example: a stored row with id
   * 12, concert 5 and precede 2 makes (5, 2) return 12 and (5, 3) return null.
   */
  @Override
  public Integer isTicketsRecord(final int concert_id, final int precede_id) {
    final String _sql = "select id from mst_tickets where mst_concert_id = ? and precede_id = ?";
    // Two placeholders: the concert id at index 1 and the precede id at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, concert_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, precede_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // The boxed result lets both an empty cursor and a NULL id come back as null instead of 0.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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
   * Returns mst_stamp_id for the concert and precede pair. Null means either that no such row
   * exists or that the row's stamp id is NULL; isTicketsRecord tells the two cases apart.
   */
  @Override
  public Integer getStampId(final int concert_id, final int precede_id) {
    final String _sql = "select mst_stamp_id from mst_tickets where mst_concert_id = ? and precede_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, concert_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, precede_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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
   * Maps the first row with this concert id into a Tickets, or returns null when there is none.
   * Other rows for the same concert are ignored, and without order by their order is up to SQLite.
   */
  @Override
  public Tickets getSelectTicketsAll(final int concert_id) {
    final String _sql = "select * from mst_tickets where mst_concert_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, concert_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved by name before the cursor moves. A column missing from the
      // table therefore throws here even when no row matches, and select * column order does not
      // matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMstConcertId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_concert_id");
      final int _cursorIndexOfPrecedeId = CursorUtil.getColumnIndexOrThrow(_cursor, "precede_id");
      final int _cursorIndexOfMstStampId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_stamp_id");
      final int _cursorIndexOfIsArtistNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_artist_name_visible");
      final int _cursorIndexOfIsTourNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tour_name_visible");
      final int _cursorIndexOfTicketPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_passcode");
      final int _cursorIndexOfTicketPasscodeMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_passcode_mirror");
      final int _cursorIndexOfSeatDisplayAtYear = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_year");
      final int _cursorIndexOfSeatDisplayAtMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_month");
      final int _cursorIndexOfSeatDisplayAtDay = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_day");
      final int _cursorIndexOfSeatDisplayAtHour = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_hour");
      final int _cursorIndexOfSeatDisplayAtMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_minute");
      final int _cursorIndexOfSeatDisplayAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_milli");
      final int _cursorIndexOfTicketImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_image_url");
      final int _cursorIndexOfBgPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_picture_url");
      final int _cursorIndexOfTicketFaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_face_type");
      final int _cursorIndexOfStampStartAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_start_at_milli");
      final int _cursorIndexOfStampEndAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_end_at_milli");
      final int _cursorIndexOfAuctionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "auction_level");
      final int _cursorIndexOfMstTicketIsNewMemocolle = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_is_new_memocolle");
      final int _cursorIndexOfMstTicketMemocolleLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_memocolle_link_type");
      final int _cursorIndexOfMstTicketPrivilegeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_privilege_url");
      final int _cursorIndexOfTicketPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_price");
      final int _cursorIndexOfStampType = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_type");
      final int _cursorIndexOfPrivilegeId = CursorUtil.getColumnIndexOrThrow(_cursor, "privilege_id");
      final int _cursorIndexOfWarningMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "warning_message");
      final int _cursorIndexOfWarningMessageShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "warning_message_showed");
      final int _cursorIndexOfIsUserNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_name_visible");
      final int _cursorIndexOfIsSeatVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_seat_visible");
      final int _cursorIndexOfIsConcertDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_concert_date_visible");
      final int _cursorIndexOfIsConcertTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_concert_time_visible");
      final int _cursorIndexOfIsSeatInTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_seat_in_title");
      final int _cursorIndexOfIsStampedDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stamped_date_visible");
      final int _cursorIndexOfLabelArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "label_artist");
      final int _cursorIndexOfLabelVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "label_venue");
      final int _cursorIndexOfLabelConcertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "label_concert_date");
      final int _cursorIndexOfLabelOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "label_open");
      final int _cursorIndexOfLabelStart = CursorUtil.getColumnIndexOrThrow(_cursor, "label_start");
      final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
      final int _cursorIndexOfLabelSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "label_seat");
      final int _cursorIndexOfLabelColorConcert = CursorUtil.getColumnIndexOrThrow(_cursor, "label_color_concert");
      final int _cursorIndexOfLabelColorTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "label_color_ticket");
      final int _cursorIndexOfTextColorConcert = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_concert");
      final int _cursorIndexOfTextColorTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_ticket");
      final int _cursorIndexOfTextColorGuidance = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_guidance");
      // The text_color_stamp column feeds the text_color_stamped_date constructor argument. The
      // names differ, so trace this value by its column name.
      final int _cursorIndexOfTextColorStamped_date = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_stamp");
      final int _cursorIndexOfTokutei_kogyo_flg = CursorUtil.getColumnIndexOrThrow(_cursor, "tokutei_kogyo_flg");
      final int _cursorIndexOfTicketImageMarginColor = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_image_margin_color");
      final Tickets _result;
      // Only the first row is mapped; an empty cursor takes the else branch and yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMst_concert_id;
        _tmpMst_concert_id = _cursor.getInt(_cursorIndexOfMstConcertId);
        final int _tmpPrecede_id;
        _tmpPrecede_id = _cursor.getInt(_cursorIndexOfPrecedeId);
        // Nullable columns are checked with isNull and kept as null. Using Integer keeps a NULL
        // stamp id distinct from 0.
        final Integer _tmpMst_stamp_id;
        if (_cursor.isNull(_cursorIndexOfMstStampId)) {
          _tmpMst_stamp_id = null;
        } else {
          _tmpMst_stamp_id = _cursor.getInt(_cursorIndexOfMstStampId);
        }
        final int _tmp_is_artist_name_visible;
        _tmp_is_artist_name_visible = _cursor.getInt(_cursorIndexOfIsArtistNameVisible);
        final int _tmp_is_tour_name_visible;
        _tmp_is_tour_name_visible = _cursor.getInt(_cursorIndexOfIsTourNameVisible);
        final String _tmpTicket_passcode;
        // Read without an isNull check, like the other plain getString columns. The update adapter
        // also binds it without one, treating it as required.
        _tmpTicket_passcode = _cursor.getString(_cursorIndexOfTicketPasscode);
        final String _tmpTicket_passcode_mirror;
        if (_cursor.isNull(_cursorIndexOfTicketPasscodeMirror)) {
          _tmpTicket_passcode_mirror = null;
        } else {
          _tmpTicket_passcode_mirror = _cursor.getString(_cursorIndexOfTicketPasscodeMirror);
        }
        // The seat-display year, month, day, hour and minute are stored as text, while the milli
        // value is a long. updateUserTicketSeatsDisplayAt writes year, month, day and milli
        // together.
        final String _tmpSeat_display_at_year;
        _tmpSeat_display_at_year = _cursor.getString(_cursorIndexOfSeatDisplayAtYear);
        final String _tmpSeat_display_at_month;
        _tmpSeat_display_at_month = _cursor.getString(_cursorIndexOfSeatDisplayAtMonth);
        final String _tmpSeat_display_at_day;
        _tmpSeat_display_at_day = _cursor.getString(_cursorIndexOfSeatDisplayAtDay);
        final String _tmpSeat_display_at_hour;
        _tmpSeat_display_at_hour = _cursor.getString(_cursorIndexOfSeatDisplayAtHour);
        final String _tmpSeat_display_at_minute;
        _tmpSeat_display_at_minute = _cursor.getString(_cursorIndexOfSeatDisplayAtMinute);
        final long _tmpSeat_display_at_milli;
        _tmpSeat_display_at_milli = _cursor.getLong(_cursorIndexOfSeatDisplayAtMilli);
        final String _tmpTicket_image_url;
        if (_cursor.isNull(_cursorIndexOfTicketImageUrl)) {
          _tmpTicket_image_url = null;
        } else {
          _tmpTicket_image_url = _cursor.getString(_cursorIndexOfTicketImageUrl);
        }
        final String _tmpBg_picture_url;
        if (_cursor.isNull(_cursorIndexOfBgPictureUrl)) {
          _tmpBg_picture_url = null;
        } else {
          _tmpBg_picture_url = _cursor.getString(_cursorIndexOfBgPictureUrl);
        }
        final int _tmpTicket_face_type;
        _tmpTicket_face_type = _cursor.getInt(_cursorIndexOfTicketFaceType);
        // The stamp window bounds are long millisecond values, read without a null check.
        final long _tmpStamp_start_at_milli;
        _tmpStamp_start_at_milli = _cursor.getLong(_cursorIndexOfStampStartAtMilli);
        final long _tmpStamp_end_at_milli;
        _tmpStamp_end_at_milli = _cursor.getLong(_cursorIndexOfStampEndAtMilli);
        final String _tmpAuction_level;
        _tmpAuction_level = _cursor.getString(_cursorIndexOfAuctionLevel);
        final int _tmpMst_ticket_is_new_memocolle;
        _tmpMst_ticket_is_new_memocolle = _cursor.getInt(_cursorIndexOfMstTicketIsNewMemocolle);
        final int _tmpMst_ticket_memocolle_link_type;
        _tmpMst_ticket_memocolle_link_type = _cursor.getInt(_cursorIndexOfMstTicketMemocolleLinkType);
        final String _tmpMst_ticket_privilege_url;
        if (_cursor.isNull(_cursorIndexOfMstTicketPrivilegeUrl)) {
          _tmpMst_ticket_privilege_url = null;
        } else {
          _tmpMst_ticket_privilege_url = _cursor.getString(_cursorIndexOfMstTicketPrivilegeUrl);
        }
        final Integer _tmpTicket_price;
        if (_cursor.isNull(_cursorIndexOfTicketPrice)) {
          _tmpTicket_price = null;
        } else {
          _tmpTicket_price = _cursor.getInt(_cursorIndexOfTicketPrice);
        }
        final int _tmpStamp_type;
        _tmpStamp_type = _cursor.getInt(_cursorIndexOfStampType);
        final Integer _tmpPrivilege_id;
        if (_cursor.isNull(_cursorIndexOfPrivilegeId)) {
          _tmpPrivilege_id = null;
        } else {
          _tmpPrivilege_id = _cursor.getInt(_cursorIndexOfPrivilegeId);
        }
        final String _tmpWarning_message;
        if (_cursor.isNull(_cursorIndexOfWarningMessage)) {
          _tmpWarning_message = null;
        } else {
          _tmpWarning_message = _cursor.getString(_cursorIndexOfWarningMessage);
        }
        // This is the same column that changeWarningMessageShowed writes and
        // getWarningMessageShowed reads.
        final int _tmpWarning_message_showed;
        _tmpWarning_message_showed = _cursor.getInt(_cursorIndexOfWarningMessageShowed);
        final int _tmpIs_user_name_visible;
        _tmpIs_user_name_visible = _cursor.getInt(_cursorIndexOfIsUserNameVisible);
        // is_seat_visible, and is_seat_in_title read below, are the two flags that
        // updateUserTicketSeatsDisplayFlag sets.
        final int _tmpIs_seat_visible;
        _tmpIs_seat_visible = _cursor.getInt(_cursorIndexOfIsSeatVisible);
        final int _tmpIs_concert_date_visible;
        _tmpIs_concert_date_visible = _cursor.getInt(_cursorIndexOfIsConcertDateVisible);
        final int _tmpIs_concert_time_visible;
        _tmpIs_concert_time_visible = _cursor.getInt(_cursorIndexOfIsConcertTimeVisible);
        final int _tmpIs_seat_in_title;
        _tmpIs_seat_in_title = _cursor.getInt(_cursorIndexOfIsSeatInTitle);
        final int _tmpIs_stamped_date_visible;
        _tmpIs_stamped_date_visible = _cursor.getInt(_cursorIndexOfIsStampedDateVisible);
        final String _tmpLabel_artist;
        _tmpLabel_artist = _cursor.getString(_cursorIndexOfLabelArtist);
        final String _tmpLabel_venue;
        _tmpLabel_venue = _cursor.getString(_cursorIndexOfLabelVenue);
        final String _tmpLabel_concert_date;
        _tmpLabel_concert_date = _cursor.getString(_cursorIndexOfLabelConcertDate);
        final String _tmpLabel_open;
        _tmpLabel_open = _cursor.getString(_cursorIndexOfLabelOpen);
        final String _tmpLabel_start;
        _tmpLabel_start = _cursor.getString(_cursorIndexOfLabelStart);
        final String _tmpLabel_name;
        _tmpLabel_name = _cursor.getString(_cursorIndexOfLabelName);
        final String _tmpLabel_seat;
        _tmpLabel_seat = _cursor.getString(_cursorIndexOfLabelSeat);
        final String _tmpLabel_color_concert;
        _tmpLabel_color_concert = _cursor.getString(_cursorIndexOfLabelColorConcert);
        final String _tmpLabel_color_ticket;
        _tmpLabel_color_ticket = _cursor.getString(_cursorIndexOfLabelColorTicket);
        final String _tmpText_color_concert;
        _tmpText_color_concert = _cursor.getString(_cursorIndexOfTextColorConcert);
        final String _tmpText_color_ticket;
        _tmpText_color_ticket = _cursor.getString(_cursorIndexOfTextColorTicket);
        final String _tmpText_color_guidance;
        _tmpText_color_guidance = _cursor.getString(_cursorIndexOfTextColorGuidance);
        final String _tmpText_color_stamped_date;
        _tmpText_color_stamped_date = _cursor.getString(_cursorIndexOfTextColorStamped_date);
        final int _tmpTokutei_kogyo_flg;
        _tmpTokutei_kogyo_flg = _cursor.getInt(_cursorIndexOfTokutei_kogyo_flg);
        final String _tmpTicket_image_margin_color;
        if (_cursor.isNull(_cursorIndexOfTicketImageMarginColor)) {
          _tmpTicket_image_margin_color = null;
        } else {
          _tmpTicket_image_margin_color = _cursor.getString(_cursorIndexOfTicketImageMarginColor);
        }
        // Arguments are positional and must follow the Tickets constructor exactly: 49 values,
        // from id to ticket_image_margin_color. Swapping two neighbouring ints or strings here
        // would still compile but would put data into the wrong fields.
        _result = new Tickets(_tmpId,_tmpMst_concert_id,_tmpPrecede_id,_tmpMst_stamp_id,_tmp_is_artist_name_visible,_tmp_is_tour_name_visible,_tmpTicket_passcode,_tmpTicket_passcode_mirror,_tmpSeat_display_at_year,_tmpSeat_display_at_month,_tmpSeat_display_at_day,_tmpSeat_display_at_hour,_tmpSeat_display_at_minute,_tmpSeat_display_at_milli,_tmpTicket_image_url,_tmpBg_picture_url,_tmpTicket_face_type,_tmpStamp_start_at_milli,_tmpStamp_end_at_milli,_tmpAuction_level,_tmpMst_ticket_is_new_memocolle,_tmpMst_ticket_memocolle_link_type,_tmpMst_ticket_privilege_url,_tmpTicket_price,_tmpStamp_type,_tmpPrivilege_id,_tmpWarning_message,_tmpWarning_message_showed,_tmpIs_user_name_visible,_tmpIs_seat_visible,_tmpIs_concert_date_visible,_tmpIs_concert_time_visible,_tmpIs_seat_in_title,_tmpIs_stamped_date_visible,_tmpLabel_artist,_tmpLabel_venue,_tmpLabel_concert_date,_tmpLabel_open,_tmpLabel_start,_tmpLabel_name,_tmpLabel_seat,_tmpLabel_color_concert,_tmpLabel_color_ticket,_tmpText_color_concert,_tmpText_color_ticket,_tmpText_color_guidance,_tmpText_color_stamped_date,_tmpTokutei_kogyo_flg,_tmpTicket_image_margin_color);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the return and the exception path. It closes the cursor first, then returns
      // the query object to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same by-name mapping as getSelectTicketsAll, narrowed by precede id as well, and
   * returns the first matching row or null. Its filter matches isTicketsRecord and getStampId, so
   * at the same moment a non-null id from isTicketsRecord means this returns a row.
   */
  @Override
  public Tickets getTicketsWithConcertIDPrecedeID(final int concert_id, final int precede_id) {
    final String _sql = "select * from mst_tickets where mst_concert_id = ? and precede_id = ?";
    // Two arguments: the concert id first and the precede id second, matching the order of the
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, concert_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, precede_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolved before moveToFirst, so a table lacking any of these columns fails here even when
      // no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMstConcertId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_concert_id");
      final int _cursorIndexOfPrecedeId = CursorUtil.getColumnIndexOrThrow(_cursor, "precede_id");
      final int _cursorIndexOfMstStampId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_stamp_id");
      final int _cursorIndexOfIsArtistNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_artist_name_visible");
      final int _cursorIndexOfIsTourNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tour_name_visible");
      final int _cursorIndexOfTicketPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_passcode");
      final int _cursorIndexOfTicketPasscodeMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_passcode_mirror");
      final int _cursorIndexOfSeatDisplayAtYear = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_year");
      final int _cursorIndexOfSeatDisplayAtMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_month");
      final int _cursorIndexOfSeatDisplayAtDay = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_day");
      final int _cursorIndexOfSeatDisplayAtHour = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_hour");
      final int _cursorIndexOfSeatDisplayAtMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_minute");
      final int _cursorIndexOfSeatDisplayAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_milli");
      final int _cursorIndexOfTicketImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_image_url");
      final int _cursorIndexOfBgPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_picture_url");
      final int _cursorIndexOfTicketFaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_face_type");
      final int _cursorIndexOfStampStartAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_start_at_milli");
      final int _cursorIndexOfStampEndAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_end_at_milli");
      final int _cursorIndexOfAuctionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "auction_level");
      final int _cursorIndexOfMstTicketIsNewMemocolle = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_is_new_memocolle");
      final int _cursorIndexOfMstTicketMemocolleLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_memocolle_link_type");
      final int _cursorIndexOfMstTicketPrivilegeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_privilege_url");
      final int _cursorIndexOfTicketPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_price");
      final int _cursorIndexOfStampType = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_type");
      final int _cursorIndexOfPrivilegeId = CursorUtil.getColumnIndexOrThrow(_cursor, "privilege_id");
      final int _cursorIndexOfWarningMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "warning_message");
      final int _cursorIndexOfWarningMessageShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "warning_message_showed");
      final int _cursorIndexOfIsUserNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_name_visible");
      final int _cursorIndexOfIsSeatVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_seat_visible");
      final int _cursorIndexOfIsConcertDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_concert_date_visible");
      final int _cursorIndexOfIsConcertTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_concert_time_visible");
      final int _cursorIndexOfIsSeatInTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_seat_in_title");
      final int _cursorIndexOfIsStampedDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stamped_date_visible");
      final int _cursorIndexOfLabelArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "label_artist");
      final int _cursorIndexOfLabelVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "label_venue");
      final int _cursorIndexOfLabelConcertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "label_concert_date");
      final int _cursorIndexOfLabelOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "label_open");
      final int _cursorIndexOfLabelStart = CursorUtil.getColumnIndexOrThrow(_cursor, "label_start");
      final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
      final int _cursorIndexOfLabelSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "label_seat");
      final int _cursorIndexOfLabelColorConcert = CursorUtil.getColumnIndexOrThrow(_cursor, "label_color_concert");
      final int _cursorIndexOfLabelColorTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "label_color_ticket");
      final int _cursorIndexOfTextColorConcert = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_concert");
      final int _cursorIndexOfTextColorTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_ticket");
      final int _cursorIndexOfTextColorGuidance = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_guidance");
      // Reads text_color_stamp into the stamped-date colour argument.
      final int _cursorIndexOfTextColorStamped_date = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_stamp");
      final int _cursorIndexOfTokutei_kogyo_flg = CursorUtil.getColumnIndexOrThrow(_cursor, "tokutei_kogyo_flg");
      final int _cursorIndexOfTicketImageMarginColor = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_image_margin_color");
      final Tickets _result;
      // An empty cursor skips the mapping and yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMst_concert_id;
        _tmpMst_concert_id = _cursor.getInt(_cursorIndexOfMstConcertId);
        final int _tmpPrecede_id;
        _tmpPrecede_id = _cursor.getInt(_cursorIndexOfPrecedeId);
        final Integer _tmpMst_stamp_id;
        if (_cursor.isNull(_cursorIndexOfMstStampId)) {
          _tmpMst_stamp_id = null;
        } else {
          _tmpMst_stamp_id = _cursor.getInt(_cursorIndexOfMstStampId);
        }
        final int _tmp_is_artist_name_visible;
        _tmp_is_artist_name_visible = _cursor.getInt(_cursorIndexOfIsArtistNameVisible);
        final int _tmp_is_tour_name_visible;
        _tmp_is_tour_name_visible = _cursor.getInt(_cursorIndexOfIsTourNameVisible);
        final String _tmpTicket_passcode;
        _tmpTicket_passcode = _cursor.getString(_cursorIndexOfTicketPasscode);
        final String _tmpTicket_passcode_mirror;
        if (_cursor.isNull(_cursorIndexOfTicketPasscodeMirror)) {
          _tmpTicket_passcode_mirror = null;
        } else {
          _tmpTicket_passcode_mirror = _cursor.getString(_cursorIndexOfTicketPasscodeMirror);
        }
        final String _tmpSeat_display_at_year;
        _tmpSeat_display_at_year = _cursor.getString(_cursorIndexOfSeatDisplayAtYear);
        final String _tmpSeat_display_at_month;
        _tmpSeat_display_at_month = _cursor.getString(_cursorIndexOfSeatDisplayAtMonth);
        final String _tmpSeat_display_at_day;
        _tmpSeat_display_at_day = _cursor.getString(_cursorIndexOfSeatDisplayAtDay);
        final String _tmpSeat_display_at_hour;
        _tmpSeat_display_at_hour = _cursor.getString(_cursorIndexOfSeatDisplayAtHour);
        final String _tmpSeat_display_at_minute;
        _tmpSeat_display_at_minute = _cursor.getString(_cursorIndexOfSeatDisplayAtMinute);
        final long _tmpSeat_display_at_milli;
        _tmpSeat_display_at_milli = _cursor.getLong(_cursorIndexOfSeatDisplayAtMilli);
        final String _tmpTicket_image_url;
        if (_cursor.isNull(_cursorIndexOfTicketImageUrl)) {
          _tmpTicket_image_url = null;
        } else {
          _tmpTicket_image_url = _cursor.getString(_cursorIndexOfTicketImageUrl);
        }
        final String _tmpBg_picture_url;
        if (_cursor.isNull(_cursorIndexOfBgPictureUrl)) {
          _tmpBg_picture_url = null;
        } else {
          _tmpBg_picture_url = _cursor.getString(_cursorIndexOfBgPictureUrl);
        }
        final int _tmpTicket_face_type;
        _tmpTicket_face_type = _cursor.getInt(_cursorIndexOfTicketFaceType);
        final long _tmpStamp_start_at_milli;
        _tmpStamp_start_at_milli = _cursor.getLong(_cursorIndexOfStampStartAtMilli);
        final long _tmpStamp_end_at_milli;
        _tmpStamp_end_at_milli = _cursor.getLong(_cursorIndexOfStampEndAtMilli);
        final String _tmpAuction_level;
        _tmpAuction_level = _cursor.getString(_cursorIndexOfAuctionLevel);
        final int _tmpMst_ticket_is_new_memocolle;
        _tmpMst_ticket_is_new_memocolle = _cursor.getInt(_cursorIndexOfMstTicketIsNewMemocolle);
        final int _tmpMst_ticket_memocolle_link_type;
        _tmpMst_ticket_memocolle_link_type = _cursor.getInt(_cursorIndexOfMstTicketMemocolleLinkType);
        final String _tmpMst_ticket_privilege_url;
        if (_cursor.isNull(_cursorIndexOfMstTicketPrivilegeUrl)) {
          _tmpMst_ticket_privilege_url = null;
        } else {
          _tmpMst_ticket_privilege_url = _cursor.getString(_cursorIndexOfMstTicketPrivilegeUrl);
        }
        final Integer _tmpTicket_price;
        if (_cursor.isNull(_cursorIndexOfTicketPrice)) {
          _tmpTicket_price = null;
        } else {
          _tmpTicket_price = _cursor.getInt(_cursorIndexOfTicketPrice);
        }
        final int _tmpStamp_type;
        _tmpStamp_type = _cursor.getInt(_cursorIndexOfStampType);
        final Integer _tmpPrivilege_id;
        if (_cursor.isNull(_cursorIndexOfPrivilegeId)) {
          _tmpPrivilege_id = null;
        } else {
          _tmpPrivilege_id = _cursor.getInt(_cursorIndexOfPrivilegeId);
        }
        final String _tmpWarning_message;
        if (_cursor.isNull(_cursorIndexOfWarningMessage)) {
          _tmpWarning_message = null;
        } else {
          _tmpWarning_message = _cursor.getString(_cursorIndexOfWarningMessage);
        }
        final int _tmpWarning_message_showed;
        _tmpWarning_message_showed = _cursor.getInt(_cursorIndexOfWarningMessageShowed);
        final int _tmpIs_user_name_visible;
        _tmpIs_user_name_visible = _cursor.getInt(_cursorIndexOfIsUserNameVisible);
        final int _tmpIs_seat_visible;
        _tmpIs_seat_visible = _cursor.getInt(_cursorIndexOfIsSeatVisible);
        final int _tmpIs_concert_date_visible;
        _tmpIs_concert_date_visible = _cursor.getInt(_cursorIndexOfIsConcertDateVisible);
        final int _tmpIs_concert_time_visible;
        _tmpIs_concert_time_visible = _cursor.getInt(_cursorIndexOfIsConcertTimeVisible);
        final int _tmpIs_seat_in_title;
        _tmpIs_seat_in_title = _cursor.getInt(_cursorIndexOfIsSeatInTitle);
        final int _tmpIs_stamped_date_visible;
        _tmpIs_stamped_date_visible = _cursor.getInt(_cursorIndexOfIsStampedDateVisible);
        final String _tmpLabel_artist;
        _tmpLabel_artist = _cursor.getString(_cursorIndexOfLabelArtist);
        final String _tmpLabel_venue;
        _tmpLabel_venue = _cursor.getString(_cursorIndexOfLabelVenue);
        final String _tmpLabel_concert_date;
        _tmpLabel_concert_date = _cursor.getString(_cursorIndexOfLabelConcertDate);
        final String _tmpLabel_open;
        _tmpLabel_open = _cursor.getString(_cursorIndexOfLabelOpen);
        final String _tmpLabel_start;
        _tmpLabel_start = _cursor.getString(_cursorIndexOfLabelStart);
        final String _tmpLabel_name;
        _tmpLabel_name = _cursor.getString(_cursorIndexOfLabelName);
        final String _tmpLabel_seat;
        _tmpLabel_seat = _cursor.getString(_cursorIndexOfLabelSeat);
        final String _tmpLabel_color_concert;
        _tmpLabel_color_concert = _cursor.getString(_cursorIndexOfLabelColorConcert);
        final String _tmpLabel_color_ticket;
        _tmpLabel_color_ticket = _cursor.getString(_cursorIndexOfLabelColorTicket);
        final String _tmpText_color_concert;
        _tmpText_color_concert = _cursor.getString(_cursorIndexOfTextColorConcert);
        final String _tmpText_color_ticket;
        _tmpText_color_ticket = _cursor.getString(_cursorIndexOfTextColorTicket);
        final String _tmpText_color_guidance;
        _tmpText_color_guidance = _cursor.getString(_cursorIndexOfTextColorGuidance);
        final String _tmpText_color_stamped_date;
        _tmpText_color_stamped_date = _cursor.getString(_cursorIndexOfTextColorStamped_date);
        final int _tmpTokutei_kogyo_flg;
        _tmpTokutei_kogyo_flg = _cursor.getInt(_cursorIndexOfTokutei_kogyo_flg);
        final String _tmpTicket_image_margin_color;
        if (_cursor.isNull(_cursorIndexOfTicketImageMarginColor)) {
          _tmpTicket_image_margin_color = null;
        } else {
          _tmpTicket_image_margin_color = _cursor.getString(_cursorIndexOfTicketImageMarginColor);
        }
        // Keep this argument list in step with the one in getSelectTicketsAll and with the Tickets
        // constructor; both methods build the entity in the same field order.
        _result = new Tickets(_tmpId,_tmpMst_concert_id,_tmpPrecede_id,_tmpMst_stamp_id,_tmp_is_artist_name_visible,_tmp_is_tour_name_visible,_tmpTicket_passcode,_tmpTicket_passcode_mirror,_tmpSeat_display_at_year,_tmpSeat_display_at_month,_tmpSeat_display_at_day,_tmpSeat_display_at_hour,_tmpSeat_display_at_minute,_tmpSeat_display_at_milli,_tmpTicket_image_url,_tmpBg_picture_url,_tmpTicket_face_type,_tmpStamp_start_at_milli,_tmpStamp_end_at_milli,_tmpAuction_level,_tmpMst_ticket_is_new_memocolle,_tmpMst_ticket_memocolle_link_type,_tmpMst_ticket_privilege_url,_tmpTicket_price,_tmpStamp_type,_tmpPrivilege_id,_tmpWarning_message,_tmpWarning_message_showed,_tmpIs_user_name_visible,_tmpIs_seat_visible,_tmpIs_concert_date_visible,_tmpIs_concert_time_visible,_tmpIs_seat_in_title,_tmpIs_stamped_date_visible,_tmpLabel_artist,_tmpLabel_venue,_tmpLabel_concert_date,_tmpLabel_open,_tmpLabel_start,_tmpLabel_name,_tmpLabel_seat,_tmpLabel_color_concert,_tmpLabel_color_ticket,_tmpText_color_concert,_tmpText_color_ticket,_tmpText_color_guidance,_tmpText_color_stamped_date,_tmpTokutei_kogyo_flg,_tmpTicket_image_margin_color);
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
   * Lists the type converter classes this DAO relies on. It is empty because every column maps
   * directly to int, long, Integer or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
