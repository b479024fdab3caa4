/*
 * Runs the DAO display check and writes its answer into the caller's BooleanRef.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

fun TicketCommonRepository.canDisplayTicketCoroutine(ticket: Ref.BooleanRef, userUserTicketId: Int) =
    ticket.run {
        element = userTicketsDao.canDisplayTicket(userUserTicketId)
    }
