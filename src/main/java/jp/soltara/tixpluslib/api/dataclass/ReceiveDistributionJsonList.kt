package jp.soltara.tixpluslib.api.dataclass

/**
 * 配信受け取りの成功レスポンス
 */
data class ReceiveDistributionJsonList(
    var success: List<Int>?
)
