package jp.soltara.tixpluslib.api.dataclass

/**
 *  PIA CLOAK ログイン用Response の Errorのアノテーションクラス
 */
data class PiaCloakLoginError(
    var status: Int,
    var extra: String?,
    var response: CommonErrorJson?
) : PiaCloakLoginResponse()
