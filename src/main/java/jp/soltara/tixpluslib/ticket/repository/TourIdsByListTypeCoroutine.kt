/*
 * Returns unique tour IDs, either past or future, depending on the list's load type, querying the
 * DAO on the IO dispatcher.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.ticket.list.TicketListViewModel.LoadType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun tourIdsByListTypeCoroutine(
    mLoadType: LoadType,
    repository: TicketListLoadRepository,
    currentTimeMillis: Long

): List<Int> =
    withContext(Dispatchers.IO) {
        // Only PAST takes the past query; every other LoadType uses the future one, both measured
        // against the caller's time rather than the clock.
        if (mLoadType == LoadType.PAST) {
            repository.ticketListDao.getPastUniqueTourIds(currentTimeMillis)
        } else {
            repository.ticketListDao.getFutureUniqueTourIds(currentTimeMillis)
        }
    }.filterNotNull()
