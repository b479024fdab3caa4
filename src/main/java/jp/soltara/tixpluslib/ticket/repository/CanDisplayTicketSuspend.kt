/*
 * Runs the single-ticket display check on the IO dispatcher: CanDisplayTicketSuspend switches
 * context, then CanDisplayTicketQuery passes the caller's BooleanRef and id to the repository, so
 * the caller reads any answer from ref afterward.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CanDisplayTicketSuspend(
    private val ref: Ref.BooleanRef,
    private val repository: TicketCommonRepository,
    private val id: Int
) {
    /**
     * A new query object is built on each call, so this wrapper keeps no state between calls.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        CanDisplayTicketQuery(ref, repository, id).invoke()
    }
}

/**
 * Writes whether the ticket with this id can be displayed into ref.
 */
internal class CanDisplayTicketQuery(
    private val ref: Ref.BooleanRef,
    private val repository: TicketCommonRepository,
    private val id: Int
) {
    operator fun invoke() = repository.canDisplayTicketCoroutine(ref, id)
}
