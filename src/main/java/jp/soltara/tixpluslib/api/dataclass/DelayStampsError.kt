/*
 * Failure branch of DelayStampsResponse, pairing a status with an optional error body.
 */
package jp.soltara.tixpluslib.api.dataclass

data class DelayStampsError (
    var status: Int,
    var extra: String?,
    var response: CommonErrorJson?
): DelayStampsResponse()
