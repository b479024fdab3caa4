/*
 * Reads one tour row by id and writes tour rows through a reusable insertion adapter. The read
 * looks up each column index by name on a select * cursor and builds a Tours from the first row.
 * The write runs the adapter's INSERT OR REPLACE inside a transaction that the method opens and
 * closes itself. The database and the adapter are set once in the constructor and shared by both
 * methods.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.Tours;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ToursDao_Impl implements ToursDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Tours> __insertionAdapterOfTours;

  public ToursDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // One adapter is made per DAO and reused for every insert; its SQL comes from
    // ToursInsertionAdapter.createQuery.
    this.__insertionAdapterOfTours = new ToursInsertionAdapter(__db);
  }

  @Override
  public Tours getToursByTourID(final int tourID) {
    // Column order in the table does not matter, because indices are looked up by name below; a
    // renamed or dropped column makes getColumnIndexOrThrow throw before any row is read.
    final String _sql = "select * from mst_tours where mst_tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMstTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_tour_id");
      final int _cursorIndexOfMstArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_artist_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfThumbnailMarginColor = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_margin_color");
      final Tours _result;
      if(_cursor.moveToFirst()) {
        final int _tmpMst_tour_id;
        _tmpMst_tour_id = _cursor.getInt(_cursorIndexOfMstTourId);
        final String _tmpMst_artist_id;
        // mst_artist_id, image_url and thumbnail_url are read with no null check, while name,
        // name_visible and thumbnail_margin_color map NULL to null.
        _tmpMst_artist_id = _cursor.getString(_cursorIndexOfMstArtistId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpName_visible;
        if (_cursor.isNull(_cursorIndexOfNameVisible)) {
          _tmpName_visible = null;
        } else {
          _tmpName_visible = _cursor.getString(_cursorIndexOfNameVisible);
        }
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpList_thumbnail_url;
        _tmpList_thumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
        final String _tmpList_thumbnail_margin_color;
        if (_cursor.isNull(_cursorIndexOfThumbnailMarginColor)) {
          _tmpList_thumbnail_margin_color = null;
        } else {
          _tmpList_thumbnail_margin_color = _cursor.getString(_cursorIndexOfThumbnailMarginColor);
        }
        _result = new Tours(_tmpMst_tour_id,_tmpMst_artist_id,_tmpName,_tmpName_visible,_tmpImage_url,_tmpList_thumbnail_url,_tmpList_thumbnail_margin_color);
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
  public void insertTours(final Tours tours) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only if insert returns normally, so endTransaction commits the
    // row; if insert throws, endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTours.insert(tours);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The list is empty because Tours columns are bound and read as plain strings and integers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
