package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

/**
 * Writes the formatted last inoculation date (or "") into result.
 */
fun TicketCommonRepository.LastInoculationDateBlock(ticketId: Int?, result: Ref.ObjectRef<String>) {
    result.element = getLastInoculationDate(ticketId)
}
