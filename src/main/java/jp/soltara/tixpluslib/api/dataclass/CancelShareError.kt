package jp.soltara.tixpluslib.api.dataclass

/**
 * @property status HTTPのステータスコード
 */
data class CancelShareError(
    var status: Int,
    var extra: String?,
    var response: CommonErrorJson?,
) : CancelShareResponse()
