/*
 * Stores the Int list that the DAO's canStampTickets returns for value in result.element; the DAO
 * call suspends, so this must run inside a coroutine.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import kotlin.jvm.internal.Ref

internal class CanStampTicketsQuery(
    private val result: Ref.ObjectRef<List<Int>>,
    private val repository: TicketCommonRepository,
    private val value: String
) {
    suspend operator fun invoke() {
        val canDisplay = repository.userTicketsDao.canStampTickets(value)
        result.element = canDisplay
    }
}
