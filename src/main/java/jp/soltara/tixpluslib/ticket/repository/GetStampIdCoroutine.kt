/*
 * Looks up the stamp id for a ticket's stamp index, suspending while the DAO query runs on
 * Dispatchers.IO.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.getStampIdCoroutine(ticketId: Int, stampIndex: Int): Int? {
    return withContext(Dispatchers.IO) {
        ticketsDao.getStampId(ticketId, stampIndex)
    }
}
