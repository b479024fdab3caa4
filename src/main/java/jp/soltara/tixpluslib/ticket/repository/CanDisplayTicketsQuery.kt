/*
 * Asks the user tickets DAO's canDisplayTickets for the Int list matching value and stores it in
 * result.element, replacing whatever the ref held before.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import kotlin.jvm.internal.Ref

internal class CanDisplayTicketsQuery(
    private val result: Ref.ObjectRef<List<Int>>,
    private val repository: TicketCommonRepository,
    private val value: String
) {
    suspend operator fun invoke() {
        val canDisplay = repository.userTicketsDao.canDisplayTickets(value)
        result.element = canDisplay
    }
}
