package jp.soltara.tixpluslib.api.dataclass

/**
 * @property status HTTPのステータスコード
 */
data class CancelTradeError(
    var status: Int,
    var extra: String?,
    var response: CommonErrorJson?,
) : CancelTradeResponse()
