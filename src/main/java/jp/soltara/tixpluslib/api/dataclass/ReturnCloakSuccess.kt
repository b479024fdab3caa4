package jp.soltara.tixpluslib.api.dataclass

/**
 * ReturnCloak APIのレスポンス(成功時)
 */
data class ReturnCloakSuccess(
        var status: Int, // ステータス
        var extra: String?, // エラーコード
        var response: Boolean? // true：成功、false：失敗
) : ReturnCloakResponse()
