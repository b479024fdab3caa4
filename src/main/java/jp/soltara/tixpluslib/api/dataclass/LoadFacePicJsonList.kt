package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

/**
 * 顔写真統合版JSON取得 レスポンス
 */
data class LoadFacePicJsonList(
    @Json(name = "result")
    val result: Boolean?,
    @Json(name = "fp_hash")
    val fpHash: String?,
    @Json(name = "fp_last_update_milli")
    val fpUpdatedAt: Long?,
    @Json(name = "encoded")
    val imgStr: String?
)
