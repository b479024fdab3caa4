/*
 * Passes the consumed-list arguments straight to the DAO on the calling thread; it switches no
 * dispatcher itself, so consumedListStatusCoroutine wraps it in the IO context.
 */
package jp.soltara.tixpluslib.ticket.repository

fun TicketCommonRepository.consumedListStatusUpdateCoroutine(
    userUserTicketIds: List<Int>, ticketCount: Int,
    clientIssuedStatus: String, clientIssuedAt: String, token: String, eventTicketId: String,
    motherTicketId: String, firebaseCloudMessagingToken: Long
) {
    userTicketsDao.updateConsumptionStatusByConsumedList(
        userUserTicketIds, ticketCount,
        clientIssuedStatus, clientIssuedAt, token, eventTicketId, motherTicketId,
        firebaseCloudMessagingToken
    )
}
