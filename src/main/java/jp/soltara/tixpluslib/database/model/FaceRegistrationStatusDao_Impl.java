/*
 * Stores and reads a single face-registration status. upsert writes through an INSERT OR REPLACE
 * adapter, and get only ever reads the row whose id is 1. So a status only shows up in get when it
 * was upserted with id 1, and writing id 1 again replaces the earlier value.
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

import jp.soltara.tixpluslib.database.table.FaceRegistrationStatus;

@SuppressWarnings("unchecked")
public final class FaceRegistrationStatusDao_Impl implements FaceRegistrationStatusDao {
  /**
   * The insertion adapter and the query both work through this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FaceRegistrationStatus> __insertionAdapterOfFaceRegistrationStatus;

  public FaceRegistrationStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaceRegistrationStatus = new FaceRegistrationStatusInsertionAdapter(__db);
  }

  @Override
  public void upsert(final FaceRegistrationStatus faceRegistrationStatus) {
    // Rejects the call when it runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter uses INSERT OR REPLACE, so a conflicting row is replaced by this one instead
      // of causing an error.
      __insertionAdapterOfFaceRegistrationStatus.insert(faceRegistrationStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FaceRegistrationStatus get() {
    // The id is fixed in the SQL, so no arguments are bound and the placeholder count passed below
    // is 0.
    final String _sql = "SELECT * FROM face_registration_status WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final FaceRegistrationStatus _result;
      // Returns null until a row with id 1 has been stored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result = new FaceRegistrationStatus(_tmpId,_tmpStatus);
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
