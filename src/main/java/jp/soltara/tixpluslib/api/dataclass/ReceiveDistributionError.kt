package jp.soltara.tixpluslib.api.dataclass

/**
 * 配信受け取りのエラーレスポンス
 */
data class ReceiveDistributionError(
    var status: Int,
    var extra: String?,
    var response: CommonErrorJson?
): ReceiveDistributionResponse()
