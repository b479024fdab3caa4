/*
 * Error payload where every field is nullable; msg_text reuses CommonErrorMsgJson.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckVaccineErrorJsonList internal constructor(
    val result: Boolean?,
    var err_code: Int?,
    var msg_code: String?,
    var msg_text: CommonErrorMsgJson?,
    var transfer_url: String?
)
