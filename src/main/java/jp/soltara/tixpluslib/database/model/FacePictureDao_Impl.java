/*
 * Runs the reads and writes of the face_picture table against one RoomDatabase. Writes use the
 * insertion and update adapters and a shared delete statement, all built once in the constructor.
 * Each write sits in its own transaction, which commits only if setTransactionSuccessful runs
 * before endTransaction. Three compound operations hand the work to FacePictureDao.DefaultImpls,
 * passing this DAO, so whatever they do through it commits or rolls back as one unit. Reads bind
 * their arguments to a pooled query, use only the first matching row and return null when nothing
 * matches. Rows whose fpid is NULL have their own query variants.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.FacePicture;

@SuppressWarnings("unchecked")
public final class FacePictureDao_Impl implements FacePictureDao {
  /**
   * Every transaction, query and adapter in this class goes through this one database, so they all
   * share its connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * The adapters and the delete statement are made once per DAO and reused on every call instead
   * of being rebuilt each time.
   */
  private final EntityInsertionAdapter<FacePicture> __insertionAdapterOfFacePicture;

  private final EntityDeletionOrUpdateAdapter<FacePicture> __updateAdapterOfFacePicture;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFacePicture;

  public FacePictureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFacePicture = new FacePictureInsertionAdapter(__db);
    this.__updateAdapterOfFacePicture = new FacePictureUpdateAdapter(__db);
    this.__preparedStmtOfDeleteFacePicture = new FacePictureDeleteStatement(__db);
  }

  @Override
  public void insertFacePicture(final FacePicture face_picture) {
    // Rejects the call when it runs inside a suspending transaction, which this blocking method
    // must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's statement is INSERT OR IGNORE, so a row that breaks a constraint is skipped
      // silently instead of raising an error.
      __insertionAdapterOfFacePicture.insert(face_picture);
      __db.setTransactionSuccessful();
    } finally {
      // If an exception skipped setTransactionSuccessful, ending the transaction here rolls the
      // insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateFacePicture(final FacePicture face_picture) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is matched by the object's id. If no row has that id, nothing changes and no error
      // is raised.
      __updateAdapterOfFacePicture.handle(face_picture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateFacePicture(final FacePicture face_picture) {
    // The default implementation runs inside this transaction, so all of its steps are committed
    // or rolled back together.
    __db.beginTransaction();
    try {
      // Passes this DAO so the default implementation's work goes through the same database and
      // the open transaction.
      FacePictureDao.DefaultImpls.insertOrUpdateFacePicture(FacePictureDao_Impl.this, face_picture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateFacePictureByTicketList(final FacePicture face_picture) {
    __db.beginTransaction();
    try {
      // Same pattern as insertOrUpdateFacePicture: the default implementation runs inside this one
      // transaction.
      FacePictureDao.DefaultImpls.insertOrUpdateFacePictureByTicketList(FacePictureDao_Impl.this, face_picture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeFacePicture(final int user_id, final Integer fpid) {
    __db.beginTransaction();
    try {
      // The fpid may be null here. The default implementation receives it exactly as given, inside
      // this transaction.
      FacePictureDao.DefaultImpls.removeFacePicture(FacePictureDao_Impl.this, user_id, fpid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFacePicture(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared delete statement is handed back in the outer finally, so it is released for reuse
    // even when the delete or the commit fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFacePicture.acquire();
    int _argIndex = 1;
    // Fills the single placeholder of the delete-by-id statement. An id with no matching row
    // deletes nothing.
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
      __preparedStmtOfDeleteFacePicture.release(_stmt);
    }
  }

  @Override
  public String getImageUrl(final int user_id, final int fpid) {
    // The test fpid = ? never matches a row whose fpid is NULL. Those rows are read by
    // getImageUrlWithNull.
    final String _sql = "select image_url_base from face_picture where user_id = ? and fpid = ?";
    // The second argument is the placeholder count. The query object comes from a shared pool and
    // goes back to it through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fpid);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read, even if several match. A missing row and a NULL image_url_base
      // both give null, so a caller cannot tell them apart.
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
  public String getImageUrlWithNull(final int user_id) {
    // Uses is null instead of a bound parameter, so this is the only way to reach a row whose fpid
    // is NULL. One placeholder is declared, for user_id.
    final String _sql = "select image_url_base from face_picture where user_id = ? and fpid is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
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
  public FacePicture isFacePictureRecord(final int user_id, final int fpid) {
    // Returns the full row, or null when no row matches. Despite the name, the result is an
    // object, not a boolean.
    final String _sql = "select * from face_picture where user_id = ? and fpid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fpid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of select * does not matter. A missing
      // column makes the lookup throw IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFpid = CursorUtil.getColumnIndexOrThrow(_cursor, "fpid");
      final int _cursorIndexOfImageUrlBase = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_base");
      final int _cursorIndexOfLocalUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_updated_at");
      final FacePicture _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final Integer _tmpFpid;
        // fpid and image_url_base are nullable, so each is checked with isNull first. id, user_id
        // and local_updated_at are read straight as numbers.
        if (_cursor.isNull(_cursorIndexOfFpid)) {
          _tmpFpid = null;
        } else {
          _tmpFpid = _cursor.getInt(_cursorIndexOfFpid);
        }
        final String _tmpImage_url_base;
        if (_cursor.isNull(_cursorIndexOfImageUrlBase)) {
          _tmpImage_url_base = null;
        } else {
          _tmpImage_url_base = _cursor.getString(_cursorIndexOfImageUrlBase);
        }
        final long _tmpLocal_updated_at;
        _tmpLocal_updated_at = _cursor.getLong(_cursorIndexOfLocalUpdatedAt);
        _result = new FacePicture(_tmpId,_tmpUser_id,_tmpFpid,_tmpImage_url_base,_tmpLocal_updated_at);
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
  public FacePicture isFacePictureRecordWithNull(final int user_id) {
    // Same mapping as isFacePictureRecord, but it matches rows whose fpid is NULL, which the
    // equality form cannot reach.
    final String _sql = "select * from face_picture where user_id = ? and fpid is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFpid = CursorUtil.getColumnIndexOrThrow(_cursor, "fpid");
      final int _cursorIndexOfImageUrlBase = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_base");
      final int _cursorIndexOfLocalUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_updated_at");
      final FacePicture _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final Integer _tmpFpid;
        if (_cursor.isNull(_cursorIndexOfFpid)) {
          _tmpFpid = null;
        } else {
          _tmpFpid = _cursor.getInt(_cursorIndexOfFpid);
        }
        final String _tmpImage_url_base;
        if (_cursor.isNull(_cursorIndexOfImageUrlBase)) {
          _tmpImage_url_base = null;
        } else {
          _tmpImage_url_base = _cursor.getString(_cursorIndexOfImageUrlBase);
        }
        final long _tmpLocal_updated_at;
        _tmpLocal_updated_at = _cursor.getLong(_cursorIndexOfLocalUpdatedAt);
        _result = new FacePicture(_tmpId,_tmpUser_id,_tmpFpid,_tmpImage_url_base,_tmpLocal_updated_at);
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
