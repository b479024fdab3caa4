/*
 * Implements StampCoordinateDao against a RoomDatabase. Queries bind the stamp id as a long, walk
 * a cursor into results and then close the cursor and release the pooled statement in finally.
 * Writes go through the insert and update adapters built once in init, each inside its own
 * transaction. insertOrUpdateStampCoordinate adds an outer transaction around the interface's
 * default body, so its reads and writes commit or roll back together.
 */
package jp.soltara.tixpluslib.database.model

import android.database.Cursor

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import jp.soltara.tixpluslib.database.table.StampCoordinate

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

class StampCoordinateDao_Impl(
  private val __db: RoomDatabase
) : StampCoordinateDao {
  private val __insertionAdapterOfStampCoordinate: EntityInsertionAdapter<StampCoordinate>

  private val __updateAdapterOfStampCoordinate: EntityDeletionOrUpdateAdapter<StampCoordinate>
  init {
    this.__insertionAdapterOfStampCoordinate = StampCoordinateInsertAdapter(__db)
    this.__updateAdapterOfStampCoordinate =  StampCoordinateUpdateAdapter(__db)
  }
  override fun getSelectStampCoordinates(stampId: Int): List<StampCoordinate> {
    val _sql: String = "select * from stamp_coordinate where mst_stamp_id = ? order by id asc"
    // The 1 is the number of bind arguments; the statement is pooled, which is why it is released
    // in finally.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, stampId.toLong())
    // Fails fast if called inside a suspending transaction, because this blocking query would not
    // join it.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong data.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfMstStampId: Int = getColumnIndexOrThrow(_cursor, "mst_stamp_id")
      val _cursorIndexOfCoordinateX: Int = getColumnIndexOrThrow(_cursor, "coordinate_x")
      val _cursorIndexOfCoordinateY: Int = getColumnIndexOrThrow(_cursor, "coordinate_y")
      // Presized to the row count; an unknown stamp id gives an empty list, never null.
      val _result: MutableList<StampCoordinate> = ArrayList<StampCoordinate>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: StampCoordinate
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpMst_stamp_id: Int
        _tmpMst_stamp_id = _cursor.getInt(_cursorIndexOfMstStampId)
        val _tmpCoordinate_x: Int?
        if (_cursor.isNull(_cursorIndexOfCoordinateX)) {
          _tmpCoordinate_x = null
        } else {
          _tmpCoordinate_x = _cursor.getInt(_cursorIndexOfCoordinateX)
        }
        val _tmpCoordinate_y: Int?
        if (_cursor.isNull(_cursorIndexOfCoordinateY)) {
          _tmpCoordinate_y = null
        } else {
          _tmpCoordinate_y = _cursor.getInt(_cursorIndexOfCoordinateY)
        }
        _item = StampCoordinate(_tmpId,_tmpMst_stamp_id,_tmpCoordinate_x,_tmpCoordinate_y)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override fun insertOrUpdateStampCoordinate(stampCoordinateList: List<StampCoordinate>) {
    // Opens the outer transaction; the transactions begun by the inner update and insert calls
    // nest inside it.
    __db.beginTransaction()
    try {
      super.insertOrUpdateStampCoordinate(stampCoordinateList)
      __db.setTransactionSuccessful()
    } finally {
      // Commits only if setTransactionSuccessful was reached; an exception from the body, such as
      // an empty list, rolls back every write.
      __db.endTransaction()
    }
  }

  override fun insertStampCoordinate(stampCoordinateList: List<StampCoordinate>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfStampCoordinate.insert(stampCoordinateList)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun isStampCoordinateRecords(stampId: Int): List<Int> {
    val _sql: String = "select id from stamp_coordinate where mst_stamp_id = ? order by id"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, stampId.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: MutableList<Int> = ArrayList<Int>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Int
        // Index 0 is the only selected column, id.
        _item = _cursor.getInt(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override fun updateStampCoordinate(stampCoordinateList: List<StampCoordinate>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Runs the UPDATE once per entity; the count of changed rows is discarded.
      __updateAdapterOfStampCoordinate.handleMultiple(stampCoordinateList)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
