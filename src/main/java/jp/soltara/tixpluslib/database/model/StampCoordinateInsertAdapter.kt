/*
 * Inserts StampCoordinate rows by binding id, mst_stamp_id and the two coordinates in order, with
 * a null coordinate bound as SQL NULL.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase

import jp.soltara.tixpluslib.database.table.StampCoordinate

import androidx.sqlite.db.SupportSQLiteStatement

class StampCoordinateInsertAdapter(
  db: RoomDatabase
) : EntityInsertionAdapter<StampCoordinate>(db) {
  /**
   * nullif(?, 0) stores id 0 as NULL while an id such as 12 is kept as given; OR IGNORE skips a
   * conflicting row instead of failing the batch.
   */
  override fun createQuery(): String =
      "INSERT OR IGNORE INTO `stamp_coordinate` (`id`,`mst_stamp_id`,`coordinate_x`,`coordinate_y`) VALUES (nullif(?, 0),?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, entity: StampCoordinate) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.mst_stamp_id.toLong())
    val _tmpCoordinate_x: Int? = entity.coordinate_x
    if (_tmpCoordinate_x == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpCoordinate_x.toLong())
    }
    val _tmpCoordinate_y: Int? = entity.coordinate_y
    if (_tmpCoordinate_y == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpCoordinate_y.toLong())
    }
  }
}
