/*
 * The same check-then-alert callback: shows the registration alert only if the fragment asks for
 * the warning.
 */
package jp.soltara.tixpluslib.ticket.list

internal class FaceRegisterWarningCheckAction(
    private val fragment: TicketListFragment
) : Function0<Unit> {
    override fun invoke() {
        if (fragment.shouldShowFaceRegistrationWarning()) {
            fragment.showFaceRegisterAlert()
        }
    }
}
