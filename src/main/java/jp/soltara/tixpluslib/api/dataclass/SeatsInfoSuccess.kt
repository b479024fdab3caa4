/*
 * Success subtype of SeatsInfoResponse, holding a status code, optional extra text and an optional
 * body.
 */
package jp.soltara.tixpluslib.api.dataclass

data class SeatsInfoSuccess(
    var status: Int,
    var extra: String?,
    var response: SeatsInfoSuccessResponse?
) : SeatsInfoResponse()
