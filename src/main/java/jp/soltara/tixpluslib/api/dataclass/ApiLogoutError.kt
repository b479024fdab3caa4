/*
 * A logout result with a numeric code, an optional title and message, and a required transferUrl,
 * tagged "logout".
 */
package jp.soltara.tixpluslib.api.dataclass

data class ApiLogoutError(
    var errorCode:Int,
    var errorTitle:String?,
    var errorMessage:String?,
    var transferUrl:String
) : ApiResult("logout")
