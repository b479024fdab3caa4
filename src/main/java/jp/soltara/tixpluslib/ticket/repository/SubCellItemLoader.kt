/*
 * Runs SubCellItemFetcher on Dispatchers.IO and suspends until the SubCell returns. firstId and
 * secondId are passed by position, so their order must match the fetcher's constructor.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.TicketListDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubCellItemLoader (
    private val repository: TicketListLoadRepository,
    private val firstId: Int,
    private val secondId: Int,
) {
    suspend fun load(): TicketListDao.SubCell = withContext(Dispatchers.IO) {
        SubCellItemFetcher(repository, firstId, secondId).fetch()
    }
}
