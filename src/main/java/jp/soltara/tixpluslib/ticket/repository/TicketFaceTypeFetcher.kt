/*
 * Blocking read of one ticket's face type as an Int from the tickets DAO.
 */
package jp.soltara.tixpluslib.ticket.repository

internal class TicketFaceTypeFetcher(
    private val repository: TicketListLoadRepository,
    private val ticketId: Int
) {
    fun fetch(): Int =
        repository.ticketsDao.getTicketFaceType(ticketId)
}
