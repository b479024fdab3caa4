/*
 * Looks up a ticket's last inoculation date, either blocking or on the IO dispatcher, and writes
 * it into the caller's holder.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.LastInoculationDateCoroutine(
    ticketId: Int?,
    result: Ref.ObjectRef<String>
) =
    withContext(Dispatchers.IO) {
        // ticketId is passed through unchanged, null included.
        LastInoculationDateBlock(ticketId, result)
    }

/**
 * Writes the formatted last inoculation date (or "") into result.
 */
fun TicketCommonRepository.LastInoculationDateBlock(ticketId: Int?, result: Ref.ObjectRef<String>) {
    result.element = getLastInoculationDate(ticketId)
}
