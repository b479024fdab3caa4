/*
 * Shows the fragment's face registration alert only when the fragment says the warning applies.
 */
package jp.soltara.tixpluslib.ticket.list

internal class FaceRegisterWarningAction(
    private val fragment: TicketListFragment
) : Function0<Unit> {
    override fun invoke() {
        if (fragment.shouldShowFaceRegistrationWarning()) {
            fragment.showFaceRegisterAlert()
        }
    }
}
