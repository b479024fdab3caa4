/*
 * Blocking read of the precede ID for one order number from the user tickets DAO.
 */
package jp.soltara.tixpluslib.ticket.repository

internal class PrecedeIdByOrderNoFetcher(
    private val repository: TicketListLoadRepository,
    private val orderNo: String
) {
    fun fetch(): Int =
        repository.userTicketsDao.getPrecedeIdByOrderNo(orderNo)
}
