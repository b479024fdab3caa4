/*
 * Tells Room how to write one Concerts object as a row of mst_concerts. createQuery names 28
 * columns, and bind fills the 28 placeholders from the object's getters in that same order.
 * Placeholder n in bind must line up with the n-th column in the query, so adding or moving a
 * column means changing both together.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.Concerts;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ConcertsInsertionAdapter extends EntityInsertionAdapter<Concerts> {
  public ConcertsInsertionAdapter(RoomDatabase database) {
    super(database);
  }
  
  // SQL used for inserting a row
  @Override
  public final String createQuery() {
    // OR REPLACE means a row that conflicts on a unique key, such as a repeated primary key, is
    // overwritten with the new values instead of raising an error.
    return "INSERT OR REPLACE INTO `mst_concerts` (`mst_concert_id`,`mst_tour_id`,`name`,`concert_date_year`,`concert_date_month`,`concert_date_day`,`concert_date_week_of_day`,`concert_date_milli`,`concert_open_date_milli`,`concert_end_date_year`,`concert_end_date_month`,`concert_end_date_day`,`concert_end_date_week_of_day`,`concert_end_date_milli`,`op_time_hour`,`op_time_minute`,`st_time_hour`,`st_time_minute`,`ed_time_hour`,`ed_time_minute`,`venue_name`,`venue_latitude`,`venue_longitude`,`concert_color`,`require_vaccination`,`ticket_notice`,`seat_display_type`,`is_hide_seat_detail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
  
  @Override
  public final void bind(SupportSQLiteStatement stmt, Concerts value) {
    // Statement indices are 1-based: index 1 is mst_concert_id, the first column listed in
    // createQuery.
    stmt.bindLong(1, value.getMst_concert_id());
    stmt.bindLong(2, value.getMst_tour_id());
    // Nullable fields are checked and bound as SQL NULL, which getConcertByConcertID reads back as
    // null through its isNull checks.
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    // From here on, the date parts and times are bound with no null check, so they must be set on
    // every Concerts object written.
    stmt.bindString(4, value.getConcert_date_year());
    stmt.bindString(5, value.getConcert_date_month());
    stmt.bindString(6, value.getConcert_date_day());
    stmt.bindString(7, value.getConcert_date_week_of_day());
    stmt.bindLong(8, value.getConcert_date_milli());
    stmt.bindLong(9, value.getConcert_open_date_milli());
    if (value.getConcert_end_date_year() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getConcert_end_date_year());
    }
    if (value.getConcert_end_date_month() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getConcert_end_date_month());
    }
    if (value.getConcert_end_date_day() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getConcert_end_date_day());
    }
    if (value.getConcert_end_date_week_of_day() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getConcert_end_date_week_of_day());
    }
    stmt.bindLong(14, value.getConcert_end_date_milli());
    stmt.bindString(15, value.getOp_time_hour());
    stmt.bindString(16, value.getOp_time_minute());
    stmt.bindString(17, value.getSt_time_hour());
    stmt.bindString(18, value.getSt_time_minute());
    stmt.bindString(19, value.getEd_time_hour());
    stmt.bindString(20, value.getEd_time_minute());
    if (value.getVenue_name() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getVenue_name());
    }
    if (value.getVenue_latitude() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getVenue_latitude());
    }
    if (value.getVenue_longitude() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getVenue_longitude());
    }
    if (value.getConcert_color() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.getConcert_color());
    }
    // require_vaccination is an int, so it is written as a number on every insert and has no NULL
    // path.
    stmt.bindLong(25, value.getRequire_vaccination());
    if (value.getTicket_notice() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getTicket_notice());
    }
    // The Integer getters are null-checked before bindLong unboxes them, since unboxing null would
    // throw a NullPointerException.
    if (value.getSeat_display_type() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindLong(27, value.getSeat_display_type());
    }
    if (value.is_hide_seat_detail() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindLong(28, value.is_hide_seat_detail());
    }
  }
}
