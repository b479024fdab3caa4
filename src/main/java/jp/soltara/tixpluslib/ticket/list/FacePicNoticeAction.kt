/*
 * Callback that opens the fragment's face picture notice dialog when invoked.
 */
package jp.soltara.tixpluslib.ticket.list

internal class FacePicNoticeAction(
    private val fragment: TicketListFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.showFacePicNoticeDialog()
    }
}
