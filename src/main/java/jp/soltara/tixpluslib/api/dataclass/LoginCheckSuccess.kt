/*
 * Holds a successful login check's status, extra text and plain string response.
 */
package jp.soltara.tixpluslib.api.dataclass

data class LoginCheckSuccess(
        var status: Int,
        var extra: String?,
        var response: String?
):LoginCheckResponse()
