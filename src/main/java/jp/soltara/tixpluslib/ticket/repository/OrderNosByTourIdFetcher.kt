/*
 * Fetches order numbers for a tour and code from either the past or the current DAO query.
 */
package jp.soltara.tixpluslib.ticket.repository

internal class OrderNosByTourIdFetcher(
    private val isPast: Int,
    private val repository: TicketListLoadRepository,
    private val tourId: Int,
    private val code: Long
) {
    fun fetch(): List<String> {
        // Only exactly 1 picks the past query; 0 or any other value picks the current one.
        val orderNos = if (isPast == 1) {
            repository.ticketListDao.getPastOrderNoByTourId(tourId, code)
        } else {
            repository.ticketListDao.getOrderNoByTourId(tourId, code)
        }
        return orderNos.toList()
    }
}
