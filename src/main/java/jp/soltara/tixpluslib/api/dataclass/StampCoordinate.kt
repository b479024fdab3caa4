/*
 * Holds a stamp position that Moshi reads from the JSON keys "x" and "y", each of which may be
 * null.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

data class StampCoordinate(
    @Json(name = "x") val xCoordinate: Int?,
    @Json(name = "y") val yCoordinate: Int?
)
