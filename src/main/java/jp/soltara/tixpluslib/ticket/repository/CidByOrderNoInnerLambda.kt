package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

/**
 * Looks up the CID for an order number (inner block of getCidByOrderNo).
 */
internal class CidByOrderNoInnerLambda(
    private val cidRef: Ref.IntRef,
    private val repository: TicketCommonRepository,
    private val orderNo: String
) {
    /**
     * Runs on the caller's dispatcher, so the caller must already be off the main thread.
     */
    suspend fun execute() {
        cidRef.element = repository.userTicketsDao.getCidByOrderNo(orderNo)
    }
}
