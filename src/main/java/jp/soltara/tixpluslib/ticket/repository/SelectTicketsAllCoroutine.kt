/*
 * Loads the Tickets row for a ticket id, moving the DAO query onto Dispatchers.IO and suspending
 * the caller until it returns.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.Tickets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.selectTicketsAllCoroutine(ticketId: Int): Tickets {
    return withContext(Dispatchers.IO) {
        ticketsDao.getSelectTicketsAll(ticketId)
    }
}
