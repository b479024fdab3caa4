package jp.soltara.tixpluslib.api.dataclass

/**
 * Success outcome of a share receive; response may be null even on success, so callers must check
 * it.
 */
public data class ReceiveShareSuccess(
    /** Http status */
    var status: Int,
    /** エラーコード */
    var extra: String?,
    /** 取り出す数値の配列 (nullable) */
    var response: List<Int>?

) : ReceiveShareResponse()
