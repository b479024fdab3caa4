/*
 * Moshi reads the JSON key "info" into a nullable SeatsInfo payload.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

data class SeatsInfoSuccessResponse(
    @Json(name = "info") val info: SeatsInfo?
)
