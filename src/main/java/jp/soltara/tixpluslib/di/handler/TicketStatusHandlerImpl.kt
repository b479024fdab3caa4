/*
 * Returns true when at least one item is a TicketSubCell with hasFaceAuth set; an empty list gives
 * false.
 */
package jp.soltara.tixpluslib.di.handler

import jp.soltara.tixpluslib.ticket.list.TicketListViewItem

class TicketStatusHandlerImpl : TicketStatusHandler {
    override fun hasFaceAuthTicket(tickets: List<TicketListViewItem>): Boolean {
        return tickets.any { ticket ->
            ticket is TicketListViewItem.TicketSubCell && ticket.hasFaceAuth
        }
    }
}
