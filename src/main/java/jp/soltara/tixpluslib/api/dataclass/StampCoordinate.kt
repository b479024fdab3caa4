package jp.soltara.tixpluslib.api.dataclass

import json.Json

/**
 * Both axes are nullable, so a missing "x" or "y" parses without failing.
 */
data class StampCoordinate(
    @Json(name = "x") val xCoordinate: Int?,
    @Json(name = "y") val yCoordinate: Int?
)
