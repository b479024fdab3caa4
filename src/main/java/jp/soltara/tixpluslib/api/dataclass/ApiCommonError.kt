/*
 * Holds an error's optional title and message, and passes the tag "error" to ApiResult.
 */
package jp.soltara.tixpluslib.api.dataclass

data class ApiCommonError(
    var errorTitle:String?,
    var errorMessage:String?
) : ApiResult("error")
