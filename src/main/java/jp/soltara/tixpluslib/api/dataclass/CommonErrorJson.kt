/*
 * Unlike CheckVaccineErrorJsonList, err_code and msg_code here are non-null.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CommonErrorJson internal constructor(
    var err_code: Int,
    var msg_code: String,
    var msg_text: CommonErrorMsgJson?,
    var transfer_url: String?,
)
