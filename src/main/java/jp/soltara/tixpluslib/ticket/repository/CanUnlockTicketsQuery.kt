/*
 * Stores the Int list that the DAO's canUnlockTickets returns for value in result.element,
 * overwriting the ref's earlier content; it must run within a coroutine.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import kotlin.jvm.internal.Ref

internal class CanUnlockTicketsQuery(
    private val result: Ref.ObjectRef<List<Int>>,
    private val repository: TicketCommonRepository,
    private val value: String
) {
    suspend operator fun invoke() {
        val canDisplay = repository.userTicketsDao.canUnlockTickets(value)
        result.element = canDisplay
    }
}
