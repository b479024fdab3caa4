/*
 * Writes a user ticket's vaccine check status through the DAO on the IO dispatcher, suspending the
 * caller until the write finishes.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TicketCommonRepository.changeVaccineCheckStatus(
    userTicketId: Int,
    status: Int
) {
    withContext(Dispatchers.IO) {
        userTicketsDao.updateVaccineCheckStatus(userTicketId, status)
    }
}
