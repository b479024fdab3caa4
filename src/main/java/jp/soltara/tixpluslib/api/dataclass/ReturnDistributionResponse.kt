package jp.soltara.tixpluslib.api.dataclass

/**
 * 配券取消APIのレスポンス種別
 */
sealed class ReturnDistributionResponse
