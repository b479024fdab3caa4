/*
 * Suspends while TicketFaceTypeFetcher reads the face type on Dispatchers.IO, keeping the blocking
 * DAO call off the caller's thread.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TicketFaceTypeLoader (
    private val repository: TicketListLoadRepository,
    private val ticketId: Int
) {
    suspend fun load(): Int = withContext(Dispatchers.IO) {
        TicketFaceTypeFetcher(repository, ticketId).fetch()
    }
}
