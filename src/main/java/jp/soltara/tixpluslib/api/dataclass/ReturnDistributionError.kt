package jp.soltara.tixpluslib.api.dataclass

/**
 * 配券取消APIのレスポンス(エラー時)
 */
data class ReturnDistributionError(
        var status: Int, // ステータス
        var extra: String?, // 配券取消エラーコード
        var response: CommonErrorJson? // エラーオブジェクト
) : ReturnDistributionResponse()
