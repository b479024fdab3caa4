/*
 * Loads a user's UserTickets rows for the given branch numbers, with the DAO query moved onto
 * Dispatchers.IO and the caller suspended until it returns.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.UserTickets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.selectUserTicketsByBranchNoCoroutine(
    userId: String,
    branchNos: List<Int>
): List<UserTickets> {
    return withContext(Dispatchers.IO) {
        userTicketsDao.getSelectUserTicketsByBranchNo(userId, branchNos)
    }
}
