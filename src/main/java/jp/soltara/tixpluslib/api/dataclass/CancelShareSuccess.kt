package jp.soltara.tixpluslib.api.dataclass

/**
 * @property status HTTPのステータスコード
 * @property extra response以外で追加で必要な項目
 */
data class CancelShareSuccess(
    var status: Int,
    var extra: String?,
    var response: CancelShareSuccessJson?,
) : CancelShareResponse()
