/*
 * Reads and writes concert rows in the mst_concerts table of a Room database. insertConcerts
 * writes one Concerts object through ConcertsInsertionAdapter inside a transaction.
 * getConcertByConcertID maps a whole row back into Concerts, and three narrower queries fetch only
 * the venue coordinates, the color or the vaccination value for one concert id. Every read binds
 * the id as its single placeholder, runs a blocking query, looks at most at the first row, then
 * closes the cursor and releases the statement in finally. A missing row is reported as null,
 * except by getRequireVaccine, which returns 0.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.Concerts;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ConcertsDao_Impl implements ConcertsDao {
  private final RoomDatabase __db;
  
  private final EntityInsertionAdapter<Concerts> __insertionAdapterOfConcerts;
  
  /**
   * One insertion adapter per DAO instance, reused by every insertConcerts call.
   */
  public ConcertsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConcerts = new ConcertsInsertionAdapter(__db);
  }
  
  /**
   * Empty: every column maps to a String, int, long or Integer without a converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
  
  @Override
  public void insertConcerts(Concerts concerts) {
    // Room's guard that throws if this blocking method is called while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row back.
    try {
      // write the row through the insertion adapter
      __insertionAdapterOfConcerts.insert(concerts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public Concerts getConcertByConcertID(int mst_concert_id) {
    final String _sql = "select * from mst_concerts where mst_concert_id = ?";
    // The second argument is the placeholder count, here one; the statement comes from Room's pool
    // and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long, the only integer binding the statement offers.
    _statement.bindLong(_argIndex, mst_concert_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name, so the column order returned by select * does not matter; a
      // missing column makes this call throw instead of misreading data later.
      final int _cursorIndexOfMstConcertId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_concert_id");
      final int _cursorIndexOfMstTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_tour_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfConcertDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_year");
      final int _cursorIndexOfConcertDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_month");
      final int _cursorIndexOfConcertDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_day");
      final int _cursorIndexOfConcertDateWeekOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_week_of_day");
      final int _cursorIndexOfConcertDateMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "concert_date_milli");
      final int _cursorIndexOfConcertOpenDateMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "concert_open_date_milli");
      final int _cursorIndexOfConcertEndDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_year");
      final int _cursorIndexOfConcertEndDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_month");
      final int _cursorIndexOfConcertEndDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_day");
      final int _cursorIndexOfConcertEndDateWeekOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_week_of_day");
      final int _cursorIndexOfConcertEndDateMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "concert_end_date_milli");
      final int _cursorIndexOfOpTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "op_time_hour");
      final int _cursorIndexOfOpTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "op_time_minute");
      final int _cursorIndexOfStTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "st_time_hour");
      final int _cursorIndexOfStTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "st_time_minute");
      final int _cursorIndexOfEdTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "ed_time_hour");
      final int _cursorIndexOfEdTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "ed_time_minute");
      final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
      final int _cursorIndexOfVenueLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_latitude");
      final int _cursorIndexOfVenueLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_longitude");
      final int _cursorIndexOfConcertColor = CursorUtil.getColumnIndexOrThrow(_cursor, "concert_color");
      final int _cursorIndexOfRequireVaccination = CursorUtil.getColumnIndexOrThrow(_cursor, "require_vaccination");
      final int _cursorIndexOfTicketNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_notice");
      final int _cursorIndexOfSeatDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_type");
      final int _cursorIndexOfIsHideSeatDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide_seat_detail");
      final Concerts _result;
      // Only the first matching row is used; with none, the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpMst_concert_id;
        _tmpMst_concert_id = _cursor.getInt(_cursorIndexOfMstConcertId);
        final int _tmpMst_tour_id;
        _tmpMst_tour_id = _cursor.getInt(_cursorIndexOfMstTourId);
        final String _tmpName;
        // The columns read through isNull are the ones that may hold NULL; the others, such as the
        // date parts and the times, are read without a check and are expected to be filled.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpConcert_date_year;
        _tmpConcert_date_year = _cursor.getString(_cursorIndexOfConcertDateYear);
        final String _tmpConcert_date_month;
        _tmpConcert_date_month = _cursor.getString(_cursorIndexOfConcertDateMonth);
        final String _tmpConcert_date_day;
        _tmpConcert_date_day = _cursor.getString(_cursorIndexOfConcertDateDay);
        final String _tmpConcert_date_week_of_day;
        _tmpConcert_date_week_of_day = _cursor.getString(_cursorIndexOfConcertDateWeekOfDay);
        // The millisecond columns are read as long because values above 2147483647 would not fit
        // in an int.
        final long _tmpConcert_date_milli;
        _tmpConcert_date_milli = _cursor.getLong(_cursorIndexOfConcertDateMilli);
        final long _tmpConcert_open_date_milli;
        _tmpConcert_open_date_milli = _cursor.getLong(_cursorIndexOfConcertOpenDateMilli);
        final String _tmpConcert_end_date_year;
        if (_cursor.isNull(_cursorIndexOfConcertEndDateYear)) {
          _tmpConcert_end_date_year = null;
        } else {
          _tmpConcert_end_date_year = _cursor.getString(_cursorIndexOfConcertEndDateYear);
        }
        final String _tmpConcert_end_date_month;
        if (_cursor.isNull(_cursorIndexOfConcertEndDateMonth)) {
          _tmpConcert_end_date_month = null;
        } else {
          _tmpConcert_end_date_month = _cursor.getString(_cursorIndexOfConcertEndDateMonth);
        }
        final String _tmpConcert_end_date_day;
        if (_cursor.isNull(_cursorIndexOfConcertEndDateDay)) {
          _tmpConcert_end_date_day = null;
        } else {
          _tmpConcert_end_date_day = _cursor.getString(_cursorIndexOfConcertEndDateDay);
        }
        final String _tmpConcert_end_date_week_of_day;
        if (_cursor.isNull(_cursorIndexOfConcertEndDateWeekOfDay)) {
          _tmpConcert_end_date_week_of_day = null;
        } else {
          _tmpConcert_end_date_week_of_day = _cursor.getString(_cursorIndexOfConcertEndDateWeekOfDay);
        }
        final long _tmpConcert_end_date_milli;
        _tmpConcert_end_date_milli = _cursor.getLong(_cursorIndexOfConcertEndDateMilli);
        final String _tmpOp_time_hour;
        _tmpOp_time_hour = _cursor.getString(_cursorIndexOfOpTimeHour);
        final String _tmpOp_time_minute;
        _tmpOp_time_minute = _cursor.getString(_cursorIndexOfOpTimeMinute);
        final String _tmpSt_time_hour;
        _tmpSt_time_hour = _cursor.getString(_cursorIndexOfStTimeHour);
        final String _tmpSt_time_minute;
        _tmpSt_time_minute = _cursor.getString(_cursorIndexOfStTimeMinute);
        final String _tmpEd_time_hour;
        _tmpEd_time_hour = _cursor.getString(_cursorIndexOfEdTimeHour);
        final String _tmpEd_time_minute;
        _tmpEd_time_minute = _cursor.getString(_cursorIndexOfEdTimeMinute);
        final String _tmpVenue_name;
        if (_cursor.isNull(_cursorIndexOfVenueName)) {
          _tmpVenue_name = null;
        } else {
          _tmpVenue_name = _cursor.getString(_cursorIndexOfVenueName);
        }
        final String _tmpVenue_latitude;
        if (_cursor.isNull(_cursorIndexOfVenueLatitude)) {
          _tmpVenue_latitude = null;
        } else {
          _tmpVenue_latitude = _cursor.getString(_cursorIndexOfVenueLatitude);
        }
        final String _tmpVenue_longitude;
        if (_cursor.isNull(_cursorIndexOfVenueLongitude)) {
          _tmpVenue_longitude = null;
        } else {
          _tmpVenue_longitude = _cursor.getString(_cursorIndexOfVenueLongitude);
        }
        final String _tmpConcert_color;
        if (_cursor.isNull(_cursorIndexOfConcertColor)) {
          _tmpConcert_color = null;
        } else {
          _tmpConcert_color = _cursor.getString(_cursorIndexOfConcertColor);
        }
        // require_vaccination is read as a plain int with no null check, unlike the two Integer
        // columns below.
        final int _tmpRequire_vaccination;
        _tmpRequire_vaccination = _cursor.getInt(_cursorIndexOfRequireVaccination);
        final String _tmpTicket_notice;
        if (_cursor.isNull(_cursorIndexOfTicketNotice)) {
          _tmpTicket_notice = null;
        } else {
          _tmpTicket_notice = _cursor.getString(_cursorIndexOfTicketNotice);
        }
        // A boxed Integer lets a NULL seat_display_type stay null instead of turning into a
        // number.
        final Integer _tmpSeat_display_type;
        if (_cursor.isNull(_cursorIndexOfSeatDisplayType)) {
          _tmpSeat_display_type = null;
        } else {
          _tmpSeat_display_type = _cursor.getInt(_cursorIndexOfSeatDisplayType);
        }
        final Integer _tmpIs_hide_seat_detail;
        if (_cursor.isNull(_cursorIndexOfIsHideSeatDetail)) {
          _tmpIs_hide_seat_detail = null;
        } else {
          _tmpIs_hide_seat_detail = _cursor.getInt(_cursorIndexOfIsHideSeatDetail);
        }
        // Arguments follow the Concerts constructor order, which matches the column order of the
        // insert statement in ConcertsInsertionAdapter.
        _result = new Concerts(_tmpMst_concert_id,_tmpMst_tour_id,_tmpName,_tmpConcert_date_year,_tmpConcert_date_month,_tmpConcert_date_day,_tmpConcert_date_week_of_day,_tmpConcert_date_milli,_tmpConcert_open_date_milli,_tmpConcert_end_date_year,_tmpConcert_end_date_month,_tmpConcert_end_date_day,_tmpConcert_end_date_week_of_day,_tmpConcert_end_date_milli,_tmpOp_time_hour,_tmpOp_time_minute,_tmpSt_time_hour,_tmpSt_time_minute,_tmpEd_time_hour,_tmpEd_time_minute,_tmpVenue_name,_tmpVenue_latitude,_tmpVenue_longitude,_tmpConcert_color,_tmpRequire_vaccination,_tmpTicket_notice,_tmpSeat_display_type,_tmpIs_hide_seat_detail);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // hand the query statement back once the cursor is closed
      _statement.release();
    }
  }
  
  @Override
  public MapCoordinate getMapCoordinate(int mst_concert_id) {
    // The columns are aliased and then read by position, 0 for latitude and 1 for longitude, so
    // the select list must keep this order.
    final String _sql = "select c.venue_latitude as latitude, c.venue_longitude as longitude from mst_concerts as c where mst_concert_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mst_concert_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MapCoordinate _result;
      // A matching row with empty coordinates gives a MapCoordinate holding two nulls, while no
      // matching row gives null itself, so callers can tell the two apart.
      if(_cursor.moveToFirst()) {
        final String _tmpLatitude;
        if (_cursor.isNull(0)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(0);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(1)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(1);
        }
        _result = new MapCoordinate(_tmpLatitude,_tmpLongitude);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after close on every path, including when reading the cursor throws.
      _statement.release();
    }
  }
  
  @Override
  public String getConcertColor(int mst_concert_id) {
    final String _sql = "select concert_color from mst_concerts where mst_concert_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mst_concert_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Both a missing concert and a NULL concert_color give null, so this result cannot tell them
      // apart.
      if(_cursor.moveToFirst()) {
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
  
  @Override
  public int getRequireVaccine(int mst_concert_id) {
    final String _sql = "select require_vaccination from mst_concerts where mst_concert_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mst_concert_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Read without a null check; the insert adapter writes this column with bindLong on every
        // insert.
        _result = _cursor.getInt(0);
      } else {
        // No matching concert gives 0, the same value a stored 0 would give.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
