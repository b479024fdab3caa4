/*
 * Supplies Room with the SQL and parameter binding that write one Tours object into mst_tours,
 * replacing any row it conflicts with.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.Tours;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ToursInsertionAdapter extends EntityInsertionAdapter<Tours> {
  public ToursInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  // Insert statement for the mst_tours table
  @Override
  public final String createQuery() {
    // OR REPLACE deletes the row that conflicts with this insert and writes the new one, so
    // inserting the same tour twice leaves one row holding the later values.
    return "INSERT OR REPLACE INTO `mst_tours` (`mst_tour_id`,`mst_artist_id`,`name`,`name_visible`,`image_url`,`thumbnail_url`,`thumbnail_margin_color`) VALUES (?,?,?,?,?,?,?)";
  }

  // Binds the columns of one Tours row
  @Override
  public final void bind(final SupportSQLiteStatement stmt, final Tours value) {
    // Positions 1 to 7 follow the column list order; columns 2, 5 and 6 are bound with no null
    // check, unlike columns 3, 4 and 7.
    stmt.bindLong(1, value.getMst_tour_id());
    stmt.bindString(2, value.getMst_artist_id());
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getName_visible() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getName_visible());
    }
    stmt.bindString(5, value.getImage_url());
    stmt.bindString(6, value.getList_thumbnail_url());
    if (value.getList_thumbnail_margin_color() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getList_thumbnail_margin_color());
    }
  }
}
