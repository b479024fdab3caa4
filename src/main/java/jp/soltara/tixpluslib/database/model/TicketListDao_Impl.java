/*
 * Answers read-only queries over user tickets and their concerts, tours, artists and ticket
 * masters, and returns tour ids, order numbers, ticket ids or row objects built from the first
 * matching row. Each query method follows the same path: it acquires a pooled RoomSQLiteQuery,
 * binds its arguments by 1-based position, checks that it is not inside a suspending transaction,
 * runs through DBUtil.query, copies cursor columns by position into the result, and then closes
 * the cursor and releases the statement in finally. The time-based methods split concerts by one
 * epoch-millisecond value. A concert is future when its start is after that value, today when
 * start <= value <= end, and past when its end is before it. The only state is the RoomDatabase
 * passed to the constructor.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;

/**
 * Instances keep only the database reference and cache nothing between calls, so each call reads
 * the tables afresh.
 */
public final class TicketListDao_Impl implements TicketListDao {
  private final RoomDatabase __db;

  public TicketListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Integer> getAllUniqueTourIds() {
    // Returns one tour id per user_tickets row, with no filter and no ordering, so a tour with
    // three tickets appears three times. A ticket whose concert has no mst_concerts row still
    // gives a row; its NULL tour id is read by getInt as 0.
    final String _sql = "select mst_tour_id from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id";
    // The second argument is the number of ? placeholders, which is zero here because the query
    // binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running this blocking query from a suspending transaction's context
    // outside that transaction.
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count; when no rows match, the result is an empty list,
      // never null.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _item;
        // Column 0 is the only selected column; reading by position works because the SELECT fixes
        // the column order.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing run even when reading throws; release hands the statement back to
      // Room's pool, so skipping it would keep the statement from being reused.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getFutureUniqueTourIds(long milli) {
    // The WHERE on c.concert_date_milli drops tickets that have no matching concert, because a
    // NULL comparison is never true, so the left join acts as an inner join here. Only concerts
    // starting strictly after milli pass: with milli 1000, a concert at 1000 is excluded and one
    // at 1001 is included. Rows come out earliest opening date first, one per ticket.
    final String _sql = "select mst_tour_id from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.concert_date_milli > ? order by c.concert_open_date_milli asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Positions are 1-based and match the single ? in the SQL.
    _statement.bindLong(_argIndex, milli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getIsEnableTicketCount(final String orderNo) {
    // blur_status = 0 evaluates to 1 or 0 for each row, so the SUM counts the order's tickets
    // whose blur_status is 0; statuses 0, 1, 0 give 2. The aggregate always yields one row, and
    // SUM is NULL when the order has no tickets.
    final String _sql = "select sum(blur_status = 0) from user_tickets where order_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, orderNo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The count comes back as text, for example "2"; a NULL SUM makes getString return null,
        // so an order with no tickets gives null.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MainCell getMainCellItem(final int id) {
    // Starts from mst_artists and left-joins tours, but the WHERE on t.mst_tour_id keeps only the
    // artist that owns the given tour. Only the first row is read, and no match returns null.
    final String _sql = "select a.name_visible as artistName, t.name_visible as tourTitle, t.thumbnail_url as listThumbnail, t.thumbnail_margin_color as listThumbnailMarginColor from mst_artists as a left join mst_tours as t on a.mst_artist_id = t.mst_artist_id where t.mst_tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MainCell _result;
      if(_cursor.moveToFirst()) {
        final String _tmpName_visible;
        // Columns 0 and 2 are read with no null check, while columns 1 and 3 map NULL to null
        // explicitly.
        _tmpName_visible = _cursor.getString(0);
        final String _tmpName_visible_1;
        if (_cursor.isNull(1)) {
          _tmpName_visible_1 = null;
        } else {
          _tmpName_visible_1 = _cursor.getString(1);
        }
        final String _tmpList_thumbnail_url;
        _tmpList_thumbnail_url = _cursor.getString(2);
        final String _tmpList_thumbnail_margin_color;
        if (_cursor.isNull(3)) {
          _tmpList_thumbnail_margin_color = null;
        } else {
          _tmpList_thumbnail_margin_color = _cursor.getString(3);
        }
        // Constructor arguments follow the SELECT order: artist name, tour title, thumbnail url,
        // margin color.
        _result = new MainCell(_tmpName_visible,_tmpName_visible_1,_tmpList_thumbnail_url,_tmpList_thumbnail_margin_color);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getOrderNoByTourId(final int id, final long milli) {
    // Returns order numbers of the tour's tickets whose concert starts after milli, earliest
    // opening first. There is one entry per ticket, so an order holding several tickets repeats.
    final String _sql = "select order_no from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.mst_tour_id = ? and c.concert_date_milli > ? order by c.concert_open_date_milli asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding order follows the placeholders: the tour id first, then milli.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, milli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getPastOrderNoByTourId(final int id, final long milli) {
    // The past test uses concert_end_date_milli < milli, the mirror of the future test on the
    // start date; a concert ending at 5000 is past for milli 5001 but not for 5000. The newest
    // opening date comes first.
    final String _sql = "select order_no from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.mst_tour_id = ? and c.concert_end_date_milli < ? order by c.concert_open_date_milli desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, milli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getPastUniqueTourIds(long milli) {
    // Returns one tour id per ticket whose concert ended before milli, newest opening first, so a
    // tour repeats once per past ticket.
    final String _sql = "select mst_tour_id from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.concert_end_date_milli < ? order by c.concert_open_date_milli desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, milli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SubCell getSubCellItem(final int concertID, final int precId) {
    // Reads from mst_tickets, filtered on both the concert id and precede_id. The left join
    // supplies the concert columns, which are all NULL when the concert row is missing. Only the
    // first matching ticket is used, and no match returns null.
    final String _sql = "select c.name as concertName, c.concert_date_year as concertDateYear, c.concert_date_month as concertDateMonth, c.concert_date_day as concertDateDay, c.concert_date_week_of_day as concertDateWeekOfDay, c.concert_date_milli as concertDateMilli, c.concert_open_date_milli as concertOpenDateMilli, c.concert_end_date_year as concertEndDateYear, c.concert_end_date_month as concertEndDateMonth, c.concert_end_date_day as concertEndDateDay, c.concert_end_date_week_of_day as concertEndDateWeekOfDay, c.concert_end_date_milli as concertEndDateMilli, c.st_time_hour as startTimeHour, c.st_time_minute as startTimeMinute, ti.stamp_type as stampType, ti.auction_level as auctionLevel from mst_tickets as ti left join mst_concerts as c on ti.mst_concert_id = c.mst_concert_id where ti.mst_concert_id = ? and ti.precede_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, concertID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, precId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SubCell _result;
      if(_cursor.moveToFirst()) {
        final String _tmpABBR_DATE_HYPHEN;
        // Values are read by SELECT position and passed to SubCell in the same order: concert
        // name, start year, month, day, weekday, start milli, open milli, four end-date parts, end
        // milli, start hour, start minute, stamp type, auction level.
        _tmpABBR_DATE_HYPHEN = _cursor.getString(0);
        final String _tmpMONTH;
        _tmpMONTH = _cursor.getString(1);
        final String _tmpDAY;
        _tmpDAY = _cursor.getString(2);
        final String _tmpDAY_OF_WEEK_SHORT;
        _tmpDAY_OF_WEEK_SHORT = _cursor.getString(3);
        final String _tmpDAY_OF_WEEK_LONG;
        _tmpDAY_OF_WEEK_LONG = _cursor.getString(4);
        final long _tmpEPOCH_MILLI;
        // getLong and getInt on a NULL column return 0 on Android's SQLite cursor, so a missing
        // milli value or stamp type reaches SubCell as 0, not null.
        _tmpEPOCH_MILLI = _cursor.getLong(5);
        final long _tmpOpenDate;
        _tmpOpenDate = _cursor.getLong(6);
        final String _tmpEndDateYear;
        if (_cursor.isNull(7)) {
          _tmpEndDateYear = null;
        } else {
          _tmpEndDateYear = _cursor.getString(7);
        }
        final String _tmpEndDateMonth;
        if (_cursor.isNull(8)) {
          _tmpEndDateMonth = null;
        } else {
          _tmpEndDateMonth = _cursor.getString(8);
        }
        final String _tmpEndDateDay;
        if (_cursor.isNull(9)) {
          _tmpEndDateDay = null;
        } else {
          _tmpEndDateDay = _cursor.getString(9);
        }
        final String _tmpEndDateWeekOfDayShort;
        if (_cursor.isNull(10)) {
          _tmpEndDateWeekOfDayShort = null;
        } else {
          _tmpEndDateWeekOfDayShort = _cursor.getString(10);
        }
        final long _tmpEndDateMSec;
        _tmpEndDateMSec = _cursor.getLong(11);
        final String _tmpHOUR;
        if (_cursor.isNull(12)) {
          _tmpHOUR = null;
        } else {
          _tmpHOUR = _cursor.getString(12);
        }
        final String _tmpMINUTE;
        if (_cursor.isNull(13)) {
          _tmpMINUTE = null;
        } else {
          _tmpMINUTE = _cursor.getString(13);
        }
        final int _tmpStamp_type;
        _tmpStamp_type = _cursor.getInt(14);
        final String _tmpAuction_level;
        _tmpAuction_level = _cursor.getString(15);
        _result = new SubCell(_tmpABBR_DATE_HYPHEN,_tmpMONTH,_tmpDAY,_tmpDAY_OF_WEEK_SHORT,_tmpDAY_OF_WEEK_LONG,_tmpEPOCH_MILLI,_tmpOpenDate,_tmpEndDateYear,_tmpEndDateMonth,_tmpEndDateDay,_tmpEndDateWeekOfDayShort,_tmpEndDateMSec,_tmpHOUR,_tmpMINUTE,_tmpStamp_type,_tmpAuction_level);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getTodayOrderNoByTourId(final int id, final long milli) {
    // milli is bound twice because the range test has two placeholders, and both bounds are
    // inclusive. For a concert running from 1000 to 5000, milli 1000 and 5000 both count as today;
    // 999 falls to the future queries and 5001 to the past ones.
    final String _sql = "select order_no from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.mst_tour_id = ? and c.concert_date_milli <= ? and ? <= c.concert_end_date_milli order by c.concert_open_date_milli asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, milli);
    _argIndex = 3;
    _statement.bindLong(_argIndex, milli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getTodayTicketIds(final long milli) {
    // Uses the same inclusive today window with no tour filter and returns one user_ticket_id per
    // ticket in opening order.
    final String _sql = "select user_ticket_id from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.concert_date_milli <= ? and ? <= c.concert_end_date_milli order by c.concert_open_date_milli asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, milli);
    _argIndex = 2;
    _statement.bindLong(_argIndex, milli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<userTicketIDsWithBlurStatus> getTodayTicketIdsWithBlurStatus(final long milli) {
    // Each row becomes one userTicketIDsWithBlurStatus built from the ticket id in column 0 and
    // blur_status in column 1.
    final String _sql = "select user_ticket_id as userTicketID,blur_status as blurStatus from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.concert_date_milli <= ? and ? <= c.concert_end_date_milli order by c.concert_open_date_milli asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, milli);
    _argIndex = 2;
    _statement.bindLong(_argIndex, milli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<userTicketIDsWithBlurStatus> _result = new ArrayList<userTicketIDsWithBlurStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final userTicketIDsWithBlurStatus _item;
        final int _tmpUser_ticket_id;
        _tmpUser_ticket_id = _cursor.getInt(0);
        final int _tmpBlur_status;
        _tmpBlur_status = _cursor.getInt(1);
        _item = new userTicketIDsWithBlurStatus(_tmpUser_ticket_id,_tmpBlur_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getTodayTourIds(final long milli) {
    // Returns one tour id per ticket whose concert spans milli, so a tour with several tickets
    // today appears once per ticket.
    final String _sql = "select mst_tour_id from user_tickets as ut left join mst_concerts as c on ut.mst_concert_id = c.mst_concert_id where c.concert_date_milli <= ? and ? <= c.concert_end_date_milli order by c.concert_open_date_milli asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, milli);
    _argIndex = 2;
    _statement.bindLong(_argIndex, milli);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _item;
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
   * The list is empty because every query here reads only plain column types and needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
