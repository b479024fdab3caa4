/*
 * Suspends the caller while PrecedeIdByOrderNoFetcher runs on Dispatchers.IO. A new fetcher is
 * built on every load call.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrecedeIdByOrderNoLoader (
    private val repository: TicketListLoadRepository,
    private val orderNo: String
) {
    suspend fun load(): Int = withContext(Dispatchers.IO) {
        PrecedeIdByOrderNoFetcher(repository, orderNo).fetch()
    }
}
