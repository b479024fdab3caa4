/*
 * Loads every UserTickets row the DAO returns for a user id, suspending until the query finishes
 * on Dispatchers.IO.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.UserTickets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.selectUserTicketsAllCoroutine(userId: String): List<UserTickets> {
    return withContext(Dispatchers.IO) {
        userTicketsDao.getSelectUserTicketsAll(userId)
    }
}
