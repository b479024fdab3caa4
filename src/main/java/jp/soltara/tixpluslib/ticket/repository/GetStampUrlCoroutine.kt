/*
 * Fetches a stamp's image URL by stamp id on Dispatchers.IO, returning a null from the DAO
 * unchanged.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.getStampUrlCoroutine(stampId: Int): String? {
    return withContext(Dispatchers.IO) {
        stampsDao.getStampImageUrl(stampId)
    }
}
