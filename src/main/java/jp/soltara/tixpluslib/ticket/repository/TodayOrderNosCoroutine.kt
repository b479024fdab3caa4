/*
 * Fetches order numbers of today's tickets for one tour on the IO dispatcher.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun todayOrderNosCoroutine(
    repository: TicketListLoadRepository,
    tourId: Int
): List<String> =
    withContext(Dispatchers.IO) {
        repository.ticketListDao.getTodayOrderNoByTourId(tourId,System.currentTimeMillis())
    }.filterNotNull()
