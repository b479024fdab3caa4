/*
 * Failure result of the share-receive call, holding the HTTP status, error code and error body.
 */
package jp.soltara.tixpluslib.api.dataclass

public data class ReceiveShareError(
    /** Http status */
    var status: Int,
    /** エラーコード */
    var extra: String?,

    var response: CommonErrorJson?

) : ReceiveShareResponse()
