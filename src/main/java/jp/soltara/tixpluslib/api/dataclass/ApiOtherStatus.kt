/*
 * Wraps an arbitrary status string and passes that same string on to ApiResult.
 */
package jp.soltara.tixpluslib.api.dataclass

data class ApiOtherStatus(
    var status:String
) : ApiResult( status )
