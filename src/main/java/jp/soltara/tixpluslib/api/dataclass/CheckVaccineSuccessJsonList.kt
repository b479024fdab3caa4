/*
 * Moshi-annotated success payload; the Json annotation, imported as k_2, maps each JSON key to a
 * Kotlin property, renaming several, such as button_go to positive and button_quit to negative.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

/**
 * Every property is nullable, so callers must null-check each value.
 */
data class CheckVaccineSuccessJsonList internal constructor(
    @k_2(name = "result") val result: Boolean?,
    @k_2(name = "url") val url: String?,
    @k_2(name = "lkey") val lkey: String?,
    @k_2(name = "code") val code: String?,
    @k_2(name = "message") val message: String?,
    @k_2(name = "message_on_picture") val messageOnPic: String?,
    @k_2(name = "button_quit") val negative: String?,
    @k_2(name = "button_go") val positive: String?,
    @k_2(name = "fp_last_update_milli") val fpLastUpdateTime: Long?
)
