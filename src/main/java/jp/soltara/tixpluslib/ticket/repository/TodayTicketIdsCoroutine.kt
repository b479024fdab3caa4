/*
 * Reads today's ticket IDs on the IO dispatcher, passing a null result through and otherwise
 * dropping null IDs.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun todayTicketIdsCoroutine(
    repository: TicketListLoadRepository
): List<Int>? = withContext(Dispatchers.IO) {
    repository.ticketListDao.getTodayTicketIds(System.currentTimeMillis())?.filterNotNull()
}
