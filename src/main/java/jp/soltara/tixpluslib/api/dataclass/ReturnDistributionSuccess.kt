package jp.soltara.tixpluslib.api.dataclass

/**
 * 配券取消APIのレスポンス(成功時)
 */
data class ReturnDistributionSuccess(
        var status: Int, // ステータス
        var extra: String?, // 配券取消エラーコード
        var response: Boolean? // true：配券取消成功、false：配券取消失敗
) : ReturnDistributionResponse()
