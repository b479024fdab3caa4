/*
 * Overlays today's ticket blur statuses from the DAO onto a given ticket-ID-to-status map,
 * querying on the IO dispatcher.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun blurStatusCoroutine(
    repository: TicketListLoadRepository,
    mMap: Map<Int, Int>
): Map<Int, Int> = withContext(Dispatchers.IO) {
    var res: Map<Int, Int> = mMap

    // A null result returns the input unchanged; DAO entries win on key clash, so {5=0} plus
    // ticket 5 with status 1 gives {5=1}.
    repository.ticketListDao.getTodayTicketIdsWithBlurStatus(System.currentTimeMillis())
        ?.forEach { todayTicket ->
            res = res + mapOf(todayTicket.userTicketID to todayTicket.blurStatus)
        }
    res
}
