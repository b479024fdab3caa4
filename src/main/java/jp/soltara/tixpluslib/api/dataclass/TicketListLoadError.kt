/*
 * Failure case of a ticket-list load, carrying a status and an optional error body.
 */
package jp.soltara.tixpluslib.api.dataclass

data class TicketListLoadError(
    var status: Int,
    var extra: String?,
    var response: CommonErrorJson?
) : TicketListLoadResponse()
