/*
 * Shifts the user ticket seat lookup onto the IO dispatcher, delegating to the query function that
 * fills the caller's holder.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.UserTicketSeats
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.UserTicketSeatCoroutine(
    result: Ref.ObjectRef<UserTicketSeats>,
    userTicketId: Int
) =
    withContext(Dispatchers.IO) {
        UserTicketSeatQueryCoroutine(result, userTicketId)
    }
