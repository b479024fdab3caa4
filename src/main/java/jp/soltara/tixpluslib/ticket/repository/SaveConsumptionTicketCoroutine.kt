/*
 * Runs the consumption save on the IO dispatcher by building a SaveConsumptionTicketContinuation
 * from the ids, this repository and the remaining arguments, then calling its invokeSuspend
 * directly.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.service.StampTicketApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.saveConsumptionTicketCoroutine(
    userUserTicketIds: List<Int>, ticketsCount: Int?,
    consumeState: StampTicketApi.StampOperation, status: String?, eventTicketId: Long?
) = withContext(Dispatchers.IO) {
    SaveConsumptionTicketContinuation(userUserTicketIds, this@saveConsumptionTicketCoroutine, ticketsCount, consumeState, status, eventTicketId).invokeSuspend()
}
