/*
 * Success subtype of StampTicketResponse; its body is a nullable StampTicketJsonList.
 */
package jp.soltara.tixpluslib.api.dataclass

data class StampTicketSuccess(
    var status: Int,
    var extra: String?,
    var response: StampTicketJsonList?
) : StampTicketResponse()
