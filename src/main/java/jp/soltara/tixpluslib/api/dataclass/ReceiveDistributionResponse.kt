package jp.soltara.tixpluslib.api.dataclass

/**
 * 配信受け取りのレスポンス
 */
sealed class ReceiveDistributionResponse
