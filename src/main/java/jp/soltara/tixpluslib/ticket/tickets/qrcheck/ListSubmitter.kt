package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import jp.soltara.tixpluslib.database.table.UserTickets

/**
 * Pushes each emitted ticket list into the fragment's adapter.
 */
internal class ListSubmitter(
    private val fragment: QRCheckFragment
) : (MutableList<UserTickets>) -> Unit {
    override fun invoke(tickets: MutableList<UserTickets>) {
        fragment.mAdapter.submitList(tickets)
    }
}
