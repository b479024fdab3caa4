package jp.soltara.tixpluslib.api.dataclass

/**
 * PIAクラウド版ログインのレスポンス
 */
sealed class PiaCloakLoginResponse()
