/*
 * Parsed payload of a successful cancel, where every field is nullable and mapped from the
 * same-named JSON key.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

data class CancelTradeSuccessJsonList(
    @k_2(name = "status") val status: Boolean?,
    @k_2(name = "code") val code: Int?,
    @k_2(name = "message") val message: String?
)
