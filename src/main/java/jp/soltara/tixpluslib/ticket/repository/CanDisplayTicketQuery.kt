package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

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
