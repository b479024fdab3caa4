/*
 * Success case of a ticket-list load; same shape as the error case but holds a ResponseJsonList.
 */
package jp.soltara.tixpluslib.api.dataclass

data class TicketListLoadSuccess(
    var status: Int,
    var extra: String?,
    var response: ResponseJsonList?
) : TicketListLoadResponse()
