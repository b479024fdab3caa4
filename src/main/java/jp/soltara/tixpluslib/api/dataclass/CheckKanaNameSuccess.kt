/*
 * Successful kana name check result, holding status, extra text and an optional completion
 * payload.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckKanaNameSuccess(
    var status: Int,

    var extra: String?,

    var response: CheckKanaResponseJsonList?,
) : CheckKanaNameResponse()
