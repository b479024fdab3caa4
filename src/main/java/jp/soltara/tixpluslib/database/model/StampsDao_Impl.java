/*
 * Reads and writes the mst_stamps table through one RoomDatabase. insertStamps writes through an
 * INSERT OR REPLACE adapter. The four readers all look up one stamp by mst_stamp_id: one maps the
 * whole row to a Stamps object, and three fetch a single text column. Each reader returns null
 * when no row matches, using the first row if several do.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.Stamps;

@SuppressWarnings("unchecked")
public final class StampsDao_Impl implements StampsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Stamps> __insertionAdapterOfStamps;

  public StampsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStamps = new StampsInsertionAdapter(__db);
  }

  @Override
  public void insertStamps(final Stamps stamps) {
    // Rejects the call when it runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the adapter uses INSERT OR REPLACE, inserting a stamp that conflicts with an
      // existing row replaces that row instead of failing.
      __insertionAdapterOfStamps.insert(stamps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Stamps getStampsByStampID(final int stamp_id) {
    // Binds stamp_id to the single placeholder and maps the first matching row to a Stamps object,
    // or returns null when none matches.
    final String _sql = "select * from mst_stamps where mst_stamp_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stamp_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name. A column missing from the result makes the lookup throw
      // IllegalArgumentException.
      final int _cursorIndexOfMstStampId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_stamp_id");
      final int _cursorIndexOfStampPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_passcode");
      final int _cursorIndexOfStampCancelPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_cancel_passcode");
      final int _cursorIndexOfStampImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_image_url");
      final Stamps _result;
      if(_cursor.moveToFirst()) {
        final int _tmpMst_stamp_id;
        _tmpMst_stamp_id = _cursor.getInt(_cursorIndexOfMstStampId);
        final String _tmpStamp_passcode;
        // The three text columns are nullable, so each is checked with isNull before it is read.
        // mst_stamp_id is read straight as an int.
        if (_cursor.isNull(_cursorIndexOfStampPasscode)) {
          _tmpStamp_passcode = null;
        } else {
          _tmpStamp_passcode = _cursor.getString(_cursorIndexOfStampPasscode);
        }
        final String _tmpStamp_cancel_passcode;
        if (_cursor.isNull(_cursorIndexOfStampCancelPasscode)) {
          _tmpStamp_cancel_passcode = null;
        } else {
          _tmpStamp_cancel_passcode = _cursor.getString(_cursorIndexOfStampCancelPasscode);
        }
        final String _tmpStamp_image_url;
        if (_cursor.isNull(_cursorIndexOfStampImageUrl)) {
          _tmpStamp_image_url = null;
        } else {
          _tmpStamp_image_url = _cursor.getString(_cursorIndexOfStampImageUrl);
        }
        _result = new Stamps(_tmpMst_stamp_id,_tmpStamp_passcode,_tmpStamp_cancel_passcode,_tmpStamp_image_url);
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
  public String getPasscode(final int stamp_id) {
    // Selects only the stamp_passcode column, so the value sits at cursor index 0.
    final String _sql = "select stamp_passcode from mst_stamps where mst_stamp_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stamp_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // A NULL passcode and a missing stamp both return null, so a caller cannot tell them
        // apart.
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
  public String getCancelPasscode(final int stamp_id) {
    // Same single-column read as getPasscode, but for stamp_cancel_passcode.
    final String _sql = "select stamp_cancel_passcode from mst_stamps where mst_stamp_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stamp_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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
  public String getStampImageUrl(final int stamp_id) {
    // Same single-column read as getPasscode, but for stamp_image_url. It gives null both for a
    // missing stamp and for a NULL url.
    final String _sql = "select stamp_image_url from mst_stamps where mst_stamp_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stamp_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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

  /**
   * Needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
