/*
 * Wraps OrderNosByTourIdFetcher in a suspend call on Dispatchers.IO, passing isPast, tourId and
 * code unchanged, so the blocking query runs off the caller's thread.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OrderNosByTourIdLoader (
    private val isPast: Int,
    private val repository: TicketListLoadRepository,
    private val tourId: Int,
    private val code: Long
) {
    suspend fun load(): List<String> = withContext(Dispatchers.IO) {
        OrderNosByTourIdFetcher(
            isPast = isPast,
            repository = repository,
            tourId = tourId,
            code = code
        ).fetch()
    }
}
