package jp.soltara.tixpluslib.api.dataclass

/**
 * PIAクラウド版ログインのレスポンス: 成功jsonの中身
 */
data class PiaCloakLoginSuccessJson(val refreshUrl: String?)
