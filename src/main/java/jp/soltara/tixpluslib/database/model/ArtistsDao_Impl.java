/*
 * Stores and reads artists in a Room database. insertArtists writes one Artists row through
 * ArtistsInsertionAdapter inside a transaction. getArtistsByArtistID reads a row back by its
 * artist id and maps its three columns to an Artists object, or to null when no row matches.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.Artists;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ArtistsDao_Impl implements ArtistsDao {
  private final RoomDatabase __db;
  
  private final EntityInsertionAdapter<Artists> __insertionAdapterOfArtists;
  
  public ArtistsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter is created once per DAO and reused, so it can keep its prepared
    // statement across calls.
    this.__insertionAdapterOfArtists = new ArtistsInsertionAdapter(__db);
  }
  
  /**
   * No type converters are needed, since every column here is read as a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
  
  @Override
  public void insertArtists(Artists artists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only when insert returns normally; if insert throws,
    // endTransaction in finally rolls the write back.
    try {
      // write the row through the insertion adapter
      __insertionAdapterOfArtists.insert(artists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public Artists getArtistsByArtistID(String artist_id) {
    final String _sql = "select * from mst_artists where mst_artist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, artist_id);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null supplies no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_artist_id");
      final int _cursorIndexOfNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "name_visible");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final Artists _result;
      // Only the first row is read; an id with no row yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpArtist_id;
        // Only thumbnail_url is checked for NULL; the id and the visible name are read directly.
        _tmpArtist_id = _cursor.getString(_cursorIndexOfArtistId);
        final String _tmpName_visible;
        _tmpName_visible = _cursor.getString(_cursorIndexOfNameVisible);
        final String _tmpThumbnail_url;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnail_url = null;
        } else {
          _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _result = new Artists(_tmpArtist_id,_tmpName_visible,_tmpThumbnail_url);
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
}
