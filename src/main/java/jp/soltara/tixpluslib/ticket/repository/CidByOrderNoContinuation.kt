/*
 * Moves the lookup of a cid by order number onto the IO dispatcher, writing the value into refCid.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TicketListLoadRepository.cidByOrderNoContinuation(refCid: Ref.IntRef, orderNo: String) =
    withContext(Dispatchers.IO) {
        cidByOrderNoQueryContinuation(refCid, orderNo)
    }
