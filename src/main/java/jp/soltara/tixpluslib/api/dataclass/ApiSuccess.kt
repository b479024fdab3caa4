/*
 * A success result holding an optional list of string values, tagged "success".
 */
package jp.soltara.tixpluslib.api.dataclass

data class ApiSuccess(
    var values:List<String>?
) : ApiResult("success")
