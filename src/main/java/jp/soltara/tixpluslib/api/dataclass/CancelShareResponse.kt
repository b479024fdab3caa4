package jp.soltara.tixpluslib.api.dataclass

/**
 * 共有取り消しの返り値
 * 成功([CancelShareSuccess])とエラー([CancelShareError])で型が分かれる
 */
sealed class CancelShareResponse
