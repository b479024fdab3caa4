/*
 * Maps the snake_case keys available and no_authes_list to camelCase properties.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

data class ExtraJson(
    @Json(name = "available") val available: Int?,
    @Json(name = "no_authes_list") val noAuthList: String?
)
