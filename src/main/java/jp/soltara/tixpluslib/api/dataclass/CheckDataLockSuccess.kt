/*
 * Success case of CheckDataLockResponse, with the body kept as a nullable raw string.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckDataLockSuccess(
    var status: Int,
    var extra: String?,
    var response: String?
) : CheckDataLockResponse()
