/*
 * Contract for deciding whether any ticket list item uses face authentication.
 */
package jp.soltara.tixpluslib.di.handler

import jp.soltara.tixpluslib.ticket.list.TicketListViewItem

interface TicketStatusHandler {
    fun hasFaceAuthTicket(tickets: List<TicketListViewItem>): Boolean
}
