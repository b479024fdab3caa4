/*
 * If the DAO finds a record for the shared ticket's id, copies its blur and share statuses onto
 * it; otherwise nothing is written.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.SharedTicket

fun TicketCommonRepository.shareStatusUpdateCoroutine(sharedTicket: SharedTicket) = sharedTicket.user_ticket_id.run {
    if (userTicketsDao.isUserTicketsRecord(this) != null) {
        userTicketsDao.updateSharedTicketStatus(
            this, sharedTicket.blur_status,
            sharedTicket.can_share_status
        )
    }
}
