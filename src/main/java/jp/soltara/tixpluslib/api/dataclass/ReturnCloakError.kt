package jp.soltara.tixpluslib.api.dataclass

/**
 * 返信失敗レスポンス
 */
public data class ReturnCloakError(

    /** Http status */
    var status: Int,

    /** エラーコード */
    var extra: String?,

    var response: CommonErrorJson?

) : ReturnCloakResponse()
