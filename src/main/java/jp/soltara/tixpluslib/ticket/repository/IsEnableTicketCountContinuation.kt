/*
 * Runs the enable-ticket-count query for an order on the IO dispatcher; the answer lands in
 * result.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TicketListLoadRepository.isEnableTicketCountContinuation(
    result: Ref.ObjectRef<String>,
    orderNo: String
) = withContext(Dispatchers.IO) {
    is_enable_ticket_count_query(result, orderNo)
}
