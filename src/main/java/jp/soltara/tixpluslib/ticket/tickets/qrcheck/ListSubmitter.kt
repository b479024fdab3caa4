/*
 * Function object that passes each ticket list it receives to the fragment's adapter; mAdapter
 * must already be set.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import jp.soltara.tixpluslib.database.table.UserTickets

internal class ListSubmitter(
    private val fragment: QRCheckFragment
) : (List<QRCheckViewItem>) -> Unit {
    override fun invoke(tickets: List<QRCheckViewItem>) {
        fragment.mAdapter.submitList(tickets)
    }
}
