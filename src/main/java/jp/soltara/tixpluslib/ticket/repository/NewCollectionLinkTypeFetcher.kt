/*
 * Blocking read of one ticket's new collection link type from the tickets DAO.
 */
package jp.soltara.tixpluslib.ticket.repository

internal class NewCollectionLinkTypeFetcher(
    private val repository: TicketListLoadRepository,
    private val ticketId: Int
) {
    fun fetch(): Int =
        repository.ticketsDao.getNewCollectionLinkType(ticketId)
}
