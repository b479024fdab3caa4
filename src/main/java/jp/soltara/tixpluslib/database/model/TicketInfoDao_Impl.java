/*
 * Stores and reads ticket information keyed by order_no in mst_ticket_info. The insertion adapter
 * is an anonymous class built in the constructor, because it needs the BigDecimal converter held
 * in a field. That converter turns face_auth_threshold into a string for storage and back into a
 * BigDecimal on read. Writes use INSERT OR REPLACE, so writing the same order again replaces the
 * earlier row.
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

import jp.soltara.tixpluslib.database.AppDatabase;
import jp.soltara.tixpluslib.database.table.TicketInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class TicketInfoDao_Impl implements TicketInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketInfo> __insertionAdapterOfTicketInfo;

  /**
   * One converter instance is shared by the write adapter and the read path, so both convert
   * face_auth_threshold the same way.
   */
  private final AppDatabase.BigDecimalTypeConverters __bigDecimalTypeConverters = new AppDatabase.BigDecimalTypeConverters();

  public TicketInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter reads __bigDecimalTypeConverters, so it is created after that field has been
    // initialised.
    this.__insertionAdapterOfTicketInfo = new EntityInsertionAdapter<TicketInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mst_ticket_info` (`order_no`,`win_ticket_detail_sp_content`,`has_face_auth`,`face_auth_threshold`,`face_auth_valid_seconds`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketInfo value) {
        // order_no is bound without a null check, so it must be non-null.
        stmt.bindString(1, value.getOrder_no());
        if (value.getWin_ticket_detail_sp_content() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWin_ticket_detail_sp_content());
        }
        if (value.getHas_face_auth() == null) {
          stmt.bindNull(3);
        } else {
          // has_face_auth is an Integer and is stored as an integer column. A null value becomes
          // SQL NULL.
          stmt.bindLong(3, value.getHas_face_auth());
        }
        final String _tmp;
        // The threshold is stored as the converter's string form. When the converter returns null,
        // the column is set to NULL.
        _tmp = __bigDecimalTypeConverters.fromBigDecimal(value.getFace_auth_threshold());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getFace_auth_valid_seconds() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFace_auth_valid_seconds());
        }
      }
    };
  }

  @Override
  public void insertTicketInfo(final TicketInfo ticketInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row that conflicts, for example one for the same order_no, is replaced rather than
      // causing an error.
      __insertionAdapterOfTicketInfo.insert(ticketInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TicketInfo getTicketInfoByOrderNo(final String order_no) {
    final String _sql = "select * from mst_ticket_info where order_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The order number is bound as a string and must be non-null.
    _statement.bindString(_argIndex, order_no);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name. A missing column makes the lookup throw
      // IllegalArgumentException.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
      final int _cursorIndexOfWinTicketDetailSpContent = CursorUtil.getColumnIndexOrThrow(_cursor, "win_ticket_detail_sp_content");
      final int _cursorIndexOfHasFaceAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "has_face_auth");
      final int _cursorIndexOfFaceAuthThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "face_auth_threshold");
      final int _cursorIndexOfFaceAuthValidSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "face_auth_valid_seconds");
      final TicketInfo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpOrder_no;
        // order_no is read without an isNull check, unlike the other columns.
        _tmpOrder_no = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpWin_ticket_detail_sp_content;
        if (_cursor.isNull(_cursorIndexOfWinTicketDetailSpContent)) {
          _tmpWin_ticket_detail_sp_content = null;
        } else {
          _tmpWin_ticket_detail_sp_content = _cursor.getString(_cursorIndexOfWinTicketDetailSpContent);
        }
        final Integer _tmpHas_face_auth;
        if (_cursor.isNull(_cursorIndexOfHasFaceAuth)) {
          _tmpHas_face_auth = null;
        } else {
          _tmpHas_face_auth = _cursor.getInt(_cursorIndexOfHasFaceAuth);
        }
        final java.lang.String _tmp;
        // The threshold is read as text and handed to the converter. The converter is called even
        // when the column is NULL, with null as its input.
        if (_cursor.isNull(_cursorIndexOfFaceAuthThreshold)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFaceAuthThreshold);
        }
        final java.math.BigDecimal _tmpFace_auth_threshold;
        _tmpFace_auth_threshold = __bigDecimalTypeConverters.toBigDecimal(_tmp);
        final Integer _tmpFace_auth_valid_seconds;
        if (_cursor.isNull(_cursorIndexOfFaceAuthValidSeconds)) {
          _tmpFace_auth_valid_seconds = null;
        } else {
          _tmpFace_auth_valid_seconds = _cursor.getInt(_cursorIndexOfFaceAuthValidSeconds);
        }
        // Only the first matching row is mapped. If no row has this order_no, the method returns
        // null.
        _result = new TicketInfo(_tmpOrder_no,_tmpWin_ticket_detail_sp_content,_tmpHas_face_auth,_tmpFace_auth_threshold,_tmpFace_auth_valid_seconds);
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
   * Returns an empty list, even though the converter above is built directly in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
