/*
 * Updates one StampCoordinate row per call, selected by its id, rewriting all four columns with
 * null coordinates bound as SQL NULL.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase

import jp.soltara.tixpluslib.database.table.StampCoordinate

import androidx.sqlite.db.SupportSQLiteStatement

class StampCoordinateUpdateAdapter(
  db: RoomDatabase
) : EntityDeletionOrUpdateAdapter<StampCoordinate>(db) {
  /**
   * SET and WHERE both use the entity's id, so the key itself never changes; OR ABORT makes a
   * constraint conflict throw.
   */
  override fun createQuery(): String =
      "UPDATE OR ABORT `stamp_coordinate` SET `id` = ?,`mst_stamp_id` = ?,`coordinate_x` = ?,`coordinate_y` = ? WHERE `id` = ?"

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
    // The fifth placeholder is the WHERE id; an id that matches no row updates nothing and raises
    // no error.
    statement.bindLong(5, entity.id.toLong())
  }
}
