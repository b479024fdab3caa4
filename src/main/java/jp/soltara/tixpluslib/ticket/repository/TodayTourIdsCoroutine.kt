/*
 * Reads today's tour IDs on the IO dispatcher; a null result stays null, and null IDs are dropped.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun todayTourIdsCoroutine(
    repository: TicketListLoadRepository
): List<Int>? = withContext(Dispatchers.IO) {
    repository.ticketListDao.getTodayTourIds(System.currentTimeMillis())?.filterNotNull()
}
