/*
 * Writes the DAO's enable-ticket-count value for the order number into result.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

internal fun TicketListLoadRepository.is_enable_ticket_count_query(result: Ref.ObjectRef<String>, orderNo: String) {
    result.element = ticketListDao.getIsEnableTicketCount(orderNo)
}
