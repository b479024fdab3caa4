/*
 * Records whether a ticket's warning message was shown, passing the flag to the DAO as 1 for true
 * and 0 for false.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TicketCommonRepository.changeWarningMessageShowed(
    ticketId: Int,
    status: Boolean
) {
    withContext(Dispatchers.IO) {
        ticketsDao.changeWarningMessageShowed(ticketId, if (status) 1 else 0)
    }
}
