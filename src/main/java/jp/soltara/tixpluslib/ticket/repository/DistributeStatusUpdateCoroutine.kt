/*
 * When the DAO finds a record for the ticket id, marks it as distributed, stores the cancel-all
 * status as its enum ordinal and writes the expiry in parts.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.DistributedTicket
import jp.soltara.tixpluslib.database.table.BlurStatus
import jp.soltara.tixpluslib.database.model.UserTicketsDao

fun TicketCommonRepository.distributeStatusUpdateCoroutine(
    distributedTicket: DistributedTicket,
    ticketCanCancelAllStatus: UserTicketsDao.TicketCanCancelAllStatus
) = distributedTicket.user_ticket_id.run {
    if (userTicketsDao.isUserTicketsRecord(this) != null) {
        userTicketsDao.updateUserTicketBlurStatus(this, BlurStatus.DISTRIBUTION)
        userTicketsDao.updateSentTicketStatus(this, ticketCanCancelAllStatus.ordinal)
        // Expiry is split into its date and time parts; only a complete six-part value is stored
        val expiredAtParts = distributedTicket.distribution_expired_at.orEmpty().split("[- :]".toRegex())
        if (expiredAtParts.size == 6) {
            // Only the first five parts are passed; the sixth part is not stored.
            userTicketsDao.updateStatusOfDistribution(
                this,
                expiredAtParts[0],
                expiredAtParts[1],
                expiredAtParts[2],
                expiredAtParts[3],
                expiredAtParts[4]
            )
        }
    }
}
