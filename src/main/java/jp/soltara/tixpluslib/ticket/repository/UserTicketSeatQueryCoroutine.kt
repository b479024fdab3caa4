/*
 * Reads the UserTicketSeats value for one user ticket id from userTicketSeatsDao and writes it
 * into the holder.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.UserTicketSeats
import kotlin.jvm.internal.Ref

suspend fun TicketCommonRepository.UserTicketSeatQueryCoroutine(
    result: Ref.ObjectRef<UserTicketSeats>,
    userTicketId: Int
) {
    val userData = userTicketSeatsDao.getSelectAllUserTicketSeat(userTicketId)
    result.element = userData
}
