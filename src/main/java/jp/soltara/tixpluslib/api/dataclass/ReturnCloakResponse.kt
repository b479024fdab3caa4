package jp.soltara.tixpluslib.api.dataclass

/**
 * ReturnCloak APIのレスポンス種別
 */
sealed class ReturnCloakResponse
