/*
 * Runs NewCollectionLinkTypeFetcher on Dispatchers.IO, so the blocking DAO read leaves the
 * caller's thread. The caller suspends until the Int returns.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NewCollectionLinkTypeLoader (
    private val repository: TicketListLoadRepository,
    private val ticketId: Int
) {
    suspend fun load(): Int = withContext(Dispatchers.IO) {
        NewCollectionLinkTypeFetcher(
            repository = repository,
            ticketId = ticketId
        ).fetch()
    }
}
