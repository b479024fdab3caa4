/*
 * Moves the consumed-list update onto the IO dispatcher, suspending the caller until the DAO write
 * finishes; every argument is forwarded unchanged, in the same order, to
 * consumedListStatusUpdateCoroutine.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.consumedListStatusCoroutine(
    userUserTicketIds: List<Int>, ticketCount: Int,
    clientIssuedStatus: String, clientIssuedAt: String, token: String, eventTicketId: String,
    motherTicketId: String, firebaseCloudMessagingToken: Long
) = withContext(Dispatchers.IO) {
    consumedListStatusUpdateCoroutine(
        userUserTicketIds, ticketCount, clientIssuedStatus,
        clientIssuedAt, token, eventTicketId, motherTicketId, firebaseCloudMessagingToken
    )
}
