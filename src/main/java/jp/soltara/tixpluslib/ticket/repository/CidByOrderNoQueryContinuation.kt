/*
 * Stores the DAO's cid for the given order number into refCid.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

internal fun TicketListLoadRepository.cidByOrderNoQueryContinuation(refCid: Ref.IntRef, orderNo: String) {
    refCid.element = userTicketsDao.getCidByOrderNo(orderNo)
}
