/*
 * Reads the stamped id string for a stamp id through the user tickets DAO on Dispatchers.IO.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.getStampedIdDaoCall(stampId: Int): String {
    return withContext(Dispatchers.IO) {
        userTicketsDao.getStampedId(stampId)
    }
}
