/*
 * Success case of CancelTradeResponse, holding a status, extra text and the parsed body.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CancelTradeSuccess(
    var status: Int,
    var extra: String?,
    var response: CancelTradeSuccessJsonList?
) : CancelTradeResponse()
