/*
 * Plain result of status, extra text and string body, extending no sealed response type.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckEntTimeResponse(
    var status: Int,
    var extra: String?,
    var response: String?
)
