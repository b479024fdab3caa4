/*
 * Writes one consumption-ticket row per id in savingTickets, each sharing the same aid, operation
 * code, JSON payload and exchange id.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.service.StampTicketApi
import jp.soltara.tixpluslib.database.table.ConsumptionTicket

// continuation class for run block called by TicketCommonRepository.saveConsumptionTicket
internal class `SaveConsumptionTicketContinuation`(
    private val savingTickets: List<Int>,
    private val repository: TicketCommonRepository,
    private val aid: Int?,
    private val op: StampTicketApi.StampOperation,
    private val json: String?,
    private val exchangeId: Long?
) {

    suspend fun invokeSuspend() {
        for (id in savingTickets) {
            // Inserts run one at a time in list order, and an empty list inserts nothing.
            repository.consumptionTicketDao.insertConsumptionTickets(ConsumptionTicket(id, aid, op.code, json, exchangeId))
        }
    }
}
