/*
 * Callback that opens the fragment's receive ticket dialog when invoked.
 */
package jp.soltara.tixpluslib.ticket.list

internal class ReceiveTicketDialogAction(
    private val fragment: TicketListFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.showReceiveTicketDialog()
    }
}
