/*
 * Holds one stamp's optional x and y position, linked by mst_stamp_id.
 */
package jp.soltara.tixpluslib.database.table

/**
 * Only id is mutable; either coordinate may be null.
 */
data class StampCoordinate
    (
    var id: Int,
    val mst_stamp_id: Int,
    val coordinate_x: Int?,
    val coordinate_y: Int?
)
