/*
 * Holds the success reply of the face-picture check, which Moshi fills from snake_case JSON keys
 * through the @Json names.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

/**
 * Some keys map to other names: "button_quit" fills negative and "button_go" fills positive.
 */
data class CheckFacePicSuccessJsonList(
    @Json(name="result") val result: Boolean?,
    @Json(name="url") val url: String?,
    @Json(name="lkey") val lkey: String?,
    @Json(name="fp_last_update_milli") val fpLastUpdateTime: Long?,
    @Json(name="code") val code: String?,
    @Json(name="message") val message: String?,
    @Json(name="message_on_picture") val messageOnPic: String?,
    @Json(name="button_quit") val negative: String?,
    @Json(name="button_go") val positive: String?
)
