/*
 * Wraps one nullable string flag that reports a response's status.
 */
package jp.soltara.tixpluslib.api.dataclass

public data class ResultFlg (

    /**
     * レスポンスステータスフラグ
     */
    var flag: String?

)
