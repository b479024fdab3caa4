/*
 * Runs the distribution status update on the Default dispatcher and suspends until it returns;
 * unlike the consumed-list wrapper, it does not use the IO dispatcher.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.DistributedTicket
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.ticketDistributeStatusCoroutine(
    distributedTogether: DistributedTicket,
    distributionStatusUpdate: UserTicketsDao.TicketCanCancelAllStatus
) = withContext(Dispatchers.Default) {
    distributeStatusUpdateCoroutine(distributedTogether, distributionStatusUpdate)
}
