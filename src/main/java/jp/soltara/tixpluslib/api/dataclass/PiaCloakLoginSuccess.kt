package jp.soltara.tixpluslib.api.dataclass

/**
 * PIAクラウド版ログインのレスポンス: 成功
 */
data class PiaCloakLoginSuccess(var status: Int, var extra: String?,
                                var response: PiaCloakLoginSuccessJson?): PiaCloakLoginResponse()
