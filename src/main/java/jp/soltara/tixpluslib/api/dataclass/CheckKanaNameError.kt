/*
 * Error result of a kana name check, holding status, extra text and an optional error body.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckKanaNameError(
    var status: Int,

    var extra: String?,

    var response: CommonErrorJson?,
) : CheckKanaNameResponse()
