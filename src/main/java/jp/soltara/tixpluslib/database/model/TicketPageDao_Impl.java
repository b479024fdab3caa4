/*
 * Loads every field for one concert, together with its tour and artist, in a single query and
 * packs them into a ConcertTour. The only query method binds the concert id to a pooled statement,
 * reads the first row by column position, and closes the cursor and releases the statement in
 * finally. The only state is the RoomDatabase passed to the constructor.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;

public final class TicketPageDao_Impl implements TicketPageDao {
  private final RoomDatabase __db;

  public TicketPageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public ConcertTour getCommonItemByCid(final int concertID) {
    // The left joins run concert to tour to artist, so a concert with no tour, or a tour with no
    // artist, still returns a row with NULL in the missing table's columns. The concert row itself
    // must exist, or the method returns null.
    final String _sql = "select a.mst_artist_id as artistId,a.name_visible as artistName, t.mst_tour_id as tourId, t.name_visible as tourTitle, t.image_url as tourImg, c.name as concertName, c.concert_date_year as concertDateYear, c.concert_date_month as concertDateMonth, c.concert_date_day as concertDateDay, c.concert_date_week_of_day as concertDateWeekOfDay, c.concert_date_milli as concertDateMilli, c.concert_open_date_milli as concertOpenDateMilli, c.concert_end_date_year as concertEndDateYear, c.concert_end_date_month as concertEndDateMonth, c.concert_end_date_day as concertEndDateDay, c.concert_end_date_week_of_day as concertEndDateWeekOfDay, c.concert_end_date_milli as concertEndDateMilli, c.op_time_hour as opTimeHour, c.op_time_minute as opTimeMinute, c.st_time_hour as stTimeHour, c.st_time_minute as stTimeMinute, c.ed_time_hour as edTimeHour, c.ed_time_minute as edTimeMinute, c.venue_name as venue, c.concert_color as concertColor, c.require_vaccination as requireVaccine, c.ticket_notice as ticketNotice from mst_concerts as c left join mst_tours as t on c.mst_tour_id = t.mst_tour_id left join mst_artists as a on t.mst_artist_id = a.mst_artist_id where c.mst_concert_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, concertID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ConcertTour _result;
      if(_cursor.moveToFirst()) {
        final String _tmpArtistId;
        // Artist id, artist name, tour id and tour image turn NULL into "", while every other text
        // column keeps NULL as null.
        _tmpArtistId = _cursor.isNull(0) ? "" : _cursor.getString(0);
        final String _tmpArtistName;
        _tmpArtistName = _cursor.isNull(1) ? "" : _cursor.getString(1);
        final String _tmpTourID;
        _tmpTourID = _cursor.isNull(2) ? "" : _cursor.getString(2);
        final String _tmpTourTitle;
        if (_cursor.isNull(3)) {
          _tmpTourTitle = null;
        } else {
          _tmpTourTitle = _cursor.getString(3);
        }
        final String _tmpTourImg;
        // A concert with no matching tour gives NULL here, which is read as an empty string.
        _tmpTourImg = _cursor.isNull(4) ? "" : _cursor.getString(4);
        final String _tmpConcertName;
        if (_cursor.isNull(5)) {
          _tmpConcertName = null;
        } else {
          _tmpConcertName = _cursor.getString(5);
        }
        final String _tmpCd_year;
        if (_cursor.isNull(6)) {
          _tmpCd_year = null;
        } else {
          _tmpCd_year = _cursor.getString(6);
        }
        final String _tmpCd_month;
        if (_cursor.isNull(7)) {
          _tmpCd_month = null;
        } else {
          _tmpCd_month = _cursor.getString(7);
        }
        final String _tmpCd_date;
        if (_cursor.isNull(8)) {
          _tmpCd_date = null;
        } else {
          _tmpCd_date = _cursor.getString(8);
        }
        final String _tmpCdWeek;
        if (_cursor.isNull(9)) {
          _tmpCdWeek = null;
        } else {
          _tmpCdWeek = _cursor.getString(9);
        }
        final long _tmpCd_epoch;
        // getLong on a NULL milli column returns 0 on Android's SQLite cursor, so a missing start,
        // open or end time reaches ConcertTour as 0.
        _tmpCd_epoch = _cursor.getLong(10);
        final long _tmpCD_open_epoch;
        _tmpCD_open_epoch = _cursor.getLong(11);
        final String _tmpCe_year;
        if (_cursor.isNull(12)) {
          _tmpCe_year = null;
        } else {
          _tmpCe_year = _cursor.getString(12);
        }
        final String _tmpCe_month;
        if (_cursor.isNull(13)) {
          _tmpCe_month = null;
        } else {
          _tmpCe_month = _cursor.getString(13);
        }
        final String _tmpCe_date;
        if (_cursor.isNull(14)) {
          _tmpCe_date = null;
        } else {
          _tmpCe_date = _cursor.getString(14);
        }
        final String _tmpCe_week;
        if (_cursor.isNull(15)) {
          _tmpCe_week = null;
        } else {
          _tmpCe_week = _cursor.getString(15);
        }
        final long _tmpCe_epoch;
        _tmpCe_epoch = _cursor.getLong(16);
        final String _tmpCd_open_hour;
        if (_cursor.isNull(17)) {
          _tmpCd_open_hour = null;
        } else {
          _tmpCd_open_hour = _cursor.getString(17);
        }
        final String _tmpCd_open_min;
        if (_cursor.isNull(18)) {
          _tmpCd_open_min = null;
        } else {
          _tmpCd_open_min = _cursor.getString(18);
        }
        final String _tmpCd_hour;
        if (_cursor.isNull(19)) {
          _tmpCd_hour = null;
        } else {
          _tmpCd_hour = _cursor.getString(19);
        }
        final String _tmpCd_min;
        if (_cursor.isNull(20)) {
          _tmpCd_min = null;
        } else {
          _tmpCd_min = _cursor.getString(20);
        }
        final String _tmpCd_last_hour;
        if (_cursor.isNull(21)) {
          _tmpCd_last_hour = null;
        } else {
          _tmpCd_last_hour = _cursor.getString(21);
        }
        final String _tmpCd_last_min;
        if (_cursor.isNull(22)) {
          _tmpCd_last_min = null;
        } else {
          _tmpCd_last_min = _cursor.getString(22);
        }
        final String _tmpVenue;
        if (_cursor.isNull(23)) {
          _tmpVenue = null;
        } else {
          _tmpVenue = _cursor.getString(23);
        }
        final String _tmpConcertColor;
        if (_cursor.isNull(24)) {
          _tmpConcertColor = null;
        } else {
          _tmpConcertColor = _cursor.getString(24);
        }
        final int _tmpRequireVaccine;
        // require_vaccination is read as an int with no null check, so NULL becomes 0.
        _tmpRequireVaccine = _cursor.getInt(25);
        final String _tmpTicketNotice;
        if (_cursor.isNull(26)) {
          _tmpTicketNotice = null;
        } else {
          _tmpTicketNotice = _cursor.getString(26);
        }
        // The 27 constructor arguments follow the SELECT order exactly; adding or moving a column
        // means changing the index reads and this call together.
        _result = new ConcertTour(_tmpArtistId,_tmpArtistName,_tmpTourID,_tmpTourTitle,_tmpTourImg,_tmpConcertName,_tmpCd_year,_tmpCd_month,_tmpCd_date,_tmpCdWeek,_tmpCd_epoch,_tmpCD_open_epoch,_tmpCe_year,_tmpCe_month,_tmpCe_date,_tmpCe_week,_tmpCe_epoch,_tmpCd_open_hour,_tmpCd_open_min,_tmpCd_hour,_tmpCd_min,_tmpCd_last_hour,_tmpCd_last_min,_tmpVenue,_tmpConcertColor,_tmpRequireVaccine,_tmpTicketNotice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
