/*
 * Blocking lookup of one SubCell from the ticket list DAO, keyed by firstId and secondId in that
 * order.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.TicketListDao

internal class SubCellItemFetcher(
    private val repository: TicketListLoadRepository,
    private val firstId: Int,
    private val secondId: Int
) {
    fun fetch(): TicketListDao.SubCell =
        repository.ticketListDao.getSubCellItem(firstId, secondId)
}
