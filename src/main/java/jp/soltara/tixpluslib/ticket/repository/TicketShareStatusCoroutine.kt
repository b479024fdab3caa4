/*
 * Runs the share status update on the Default dispatcher, suspending the caller until it
 * completes.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.SharedTicket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.ticketShareStatusCoroutine(sharedTicket: SharedTicket) = withContext(Dispatchers.Default) {
    shareStatusUpdateCoroutine(sharedTicket)
}
