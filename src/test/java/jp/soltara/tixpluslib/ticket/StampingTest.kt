/*
 * Drives stamping from the ticket page on a fresh TixHost per test. start seeds a stamp type and
 * face type, signs in and waits for two list rows. It then lays the RecyclerView out by hand so
 * its rows exist, taps the second row and, after 1.1 s of virtual time, returns whichever entry
 * sheet opened. The tests stamp or enter passcodes through answerPasscode and compare
 * stamped_mst_id on the server with the local database. Offline, the pending consumption rows are
 * read from their own DAO. Every test sets host itself, either through start or directly, before
 * tearDown closes it.
 */
package jp.soltara.tixpluslib.ticket

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.ticket.list.TicketListFragment
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketFragment
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassFragment
import jp.soltara.tixpluslib.ticket.stamp.StampCheckStampView
import jp.soltara.tixpluslib.ticket.tickets.TicketPageFragment
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckFragment
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Stamping from the ticket page: the stamp check sheet (touch points against the stored stamp), the QR check sheet
 * (consume by passcode), each through TicketCommonRepository.changeConsumptionStatus to the database and the server.
 */
@RunWith(RobolectricTestRunner::class)
class StampingTest {
    private lateinit var host: TixHost

    private fun start(stampType: Int, faceType: Int = 0): Fragment {
        host = TixHost()
        host.server.load(TixHost.seed(stampType, faceType))
        host.signIn()
        host.open()
        val parent = host.shown() as TicketListParentFragment
        // The waitFor lambda reassigns list on every poll, and the wait ends once the first list
        // fragment's RecyclerView holds two items.
        var list: RecyclerView? = null
        host.waitFor {
            list = parent.childFragmentManager.fragments.filterIsInstance<TicketListFragment>().firstOrNull()
                ?.view?.let { TixHost.views<RecyclerView>(it).first() }
            list?.adapter?.itemCount == 2
        }
        // Without a measure and layout pass at 1080x1920, the RecyclerView has no child views to
        // click; getChildAt(1) is then the second row.
        list!!.measure(0, 0); list!!.layout(0, 0, 1080, 1920)
        host.idle()
        list!!.getChildAt(1).performClick()
        // Depending on the seeded face type, the second row opens either a ticket page or a smart
        // ticket page.
        host.waitFor { host.shown() is TicketPageFragment || host.shown() is SmartTicketFragment }
        // The page opens the entry sheet of the order by itself after a second.
        val page = host.shown()!!
        // 1.1 s of virtual time is just past the one-second delay before the sheet opens.
        host.advance(1_100)
        var sheet: Fragment? = null
        host.waitFor {
            // The sheet is a stamp check, QR check or gate pass depending on the seed; the wait
            // needs its view created, not merely the fragment added.
            sheet = page.parentFragmentManager.fragments.firstOrNull { it is StampCheckFragment || it is QRCheckFragment || it is GatePassFragment }
            sheet?.view != null
        }
        return sheet!!
    }

    @After
    fun tearDown() = host.close()

    /**
     * A missing or JSON-null stamped_mst_id gives null, so an unstamped ticket compares equal to
     * null.
     */
    private fun stamped(id: Int) = host.server.userTicket(id).get("stamped_mst_id")?.takeUnless { it.isJsonNull }?.asString

    private fun stampedInDb(id: Int) = runBlocking(Dispatchers.IO) { SoltaraSDK.database.userTicketsDao().getStampedId(id) }

    /** Answers the sheet's passcode dialog: types [code], taps OK. */
    private fun answerPasscode(owner: Fragment, code: String) {
        // The passcode dialog is a DialogFragment tagged "consumed" in the owner's parent fragment
        // manager. It appears asynchronously, hence the wait.
        host.waitFor { owner.parentFragmentManager.findFragmentByTag("consumed") != null }
        val dialog = (owner.parentFragmentManager.findFragmentByTag("consumed") as androidx.fragment.app.DialogFragment).dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.passcode_edit_text)!!.setText(code)
        dialog.findViewById<android.view.View>(R.id.positive_button)!!.performClick()
        // Idling lets the work posted by the OK click run before the caller checks anything.
        host.idle()
    }

    @Test
    fun theStampCheckSheetStampsATicketTouchedWithTheStampsPoints() {
        val sheet = start(stampType = 1) as StampCheckFragment
        val view = TixHost.views<StampCheckStampView>(sheet.requireView()).first()
        stamp(view)
        host.advance(1_000)  // the stamp's animation, then the stamp is sent
        host.waitFor { stamped(101) == "7" }
        assertEquals("7", stampedInDb(101))
        // Sent at once, not left as a delayed stamp.
        assertTrue(host.server.stampLogs().isEmpty())
    }

    @Test
    fun theQrCheckSheetShowsTheCodesAndConsumesByPasscode() {
        val sheet = start(stampType = 2) as QRCheckFragment
        // Image views that show a bitmap drawable count as the rendered codes.
        val qr = TixHost.views<android.widget.ImageView>(sheet.requireView()) { it.drawable is android.graphics.drawable.BitmapDrawable }
        assertTrue(qr.isNotEmpty())
        sheet.requireView().findViewById<android.view.View>(R.id.pass_code_enter).performClick()
        host.idle()
        answerPasscode(sheet, "1234")
        host.waitFor { stamped(101) == "7" }
        assertEquals("7", stampedInDb(101))
    }

    @Test
    fun theSmartTicketsGatePassEntersTheSelectedTicketsByPasscodeAndAWrongCodeEntersNone() {
        val sheet = start(stampType = 1, faceType = 1) as GatePassFragment
        // The gate pass list gets 4000 px of height so that both ticket cells are laid out.
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.gatepass_recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        host.idle()
        val cells = TixHost.all(list).filter { it.id == R.id.cell_bg }
        assertEquals(2, cells.size)
        // Clicking both cells selects both tickets before the passcode button is used.
        cells.forEach { it.performClick() }
        host.idle()
        val passcode = sheet.requireView().findViewById<android.view.View>(R.id.pass_code_button)
        passcode.performClick()
        answerPasscode(sheet, "0000")
        // A wrong code opens a dialog other than the passcode one, and nothing is stamped.
        assertNotNull(sheet.parentFragmentManager.fragments.firstOrNull { it is Dialog && it.tag != "consumed" })
        assertEquals(null, stamped(101))
        passcode.performClick()
        answerPasscode(sheet, "1234")
        // The correct code stamps both selected tickets with the same stamp id.
        host.waitFor { stamped(101) == "7" && stamped(102) == "7" }
        assertEquals("7", stampedInDb(102))
    }

    @Test
    fun aStampPointJustAcrossTheFarthestPointsDirectionStillMatches() {
        host = TixHost()
        host.server.load(TixHost.seed(stampType = 1))
        // A fourth point lies between the centre and the farthest point, in its direction.
        host.server.load("""{"mst_stamps":[{"mst_stamp_id":7,"stamp_passcode":"1234","stamp_cancel_passcode":"4321","stamp_image_url":"",
            "coordinate":[{"x":200,"y":400},{"x":100,"y":100},{"x":300,"y":100},{"x":200,"y":300}]}]}""")
        host.signIn()
        host.open()
        val page = host.toTicketPage()
        host.advance(1_100)
        var sheet: StampCheckFragment? = null
        host.waitFor {
            sheet = page.parentFragmentManager.fragments.filterIsInstance<StampCheckFragment>().firstOrNull()
            sheet?.view != null
        }
        // The same shape shifted, that point touched a little to its left.
        stamp(TixHost.views<StampCheckStampView>(sheet!!.requireView()).first(),
            listOf(250f to 460f, 150f to 160f, 350f to 160f, 245f to 360f))
        host.advance(1_000)
        host.waitFor { stamped(101) == "7" }
    }

    @Test
    fun theConsumeButtonOfALaterPageTakesThatTicketsPasscode() {
        host = TixHost()
        host.server.load(seedWith { seed ->
            seed.row("user_tickets", "user_ticket_id", 102).addProperty("precede_id", 2)
            seed.getAsJsonArray("mst_tickets").add(seed.row("mst_tickets", "mst_concert_id", 11).deepCopy()
                .apply { addProperty("precede_id", 2); addProperty("mst_ticket_passcode", "5678") })
        })
        host.signIn()
        host.open()
        val page = host.toTicketPage()
        // Moves to the second ticket's page before its consume button is clicked.
        host.page(page, 1)
        page.requireView().findViewById<android.view.View>(R.id.consume_button).performClick()
        host.idle()
        answerPasscode(page, "5678")
        host.waitFor { stamped(102) == "7" }
        // The first ticket stays unstamped.
        assertEquals(null, stamped(101))
    }

    @Test
    fun theSmartTicketLeftWithinASecondOpensNoGatePass() {
        host = TixHost()
        host.server.load(TixHost.seed(stampType = 1, faceType = 1))
        host.signIn()
        host.open()
        host.waitFor { host.futureRows()?.adapter?.itemCount == 2 }
        val list = host.futureRows()!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        host.idle()
        list.getChildAt(1).performClick()
        host.waitFor { host.shown() is SmartTicketFragment }
        val fm = host.shown()!!.parentFragmentManager
        // Back is pressed right after the smart ticket opens, before its one-second delay;
        // advancing 1.1 s afterwards must add no gate pass to its fragment manager.
        host.activity.onBackPressedDispatcher.onBackPressed()
        host.waitFor { host.shown() is TicketListParentFragment }
        host.advance(1_100)
        assertTrue(fm.fragments.none { it is GatePassFragment })
    }

    @Test
    fun offlineAConsumedTicketIsStampedOnTheDeviceAndKeptAsADelayedStamp() {
        val sheet = start(stampType = 2) as QRCheckFragment
        // Going offline after the sheet is open means the passcode consumption cannot reach the
        // server.
        host.online(false)
        sheet.requireView().findViewById<android.view.View>(R.id.pass_code_enter).performClick()
        host.idle()
        answerPasscode(sheet, "1234")
        host.waitFor { stampedInDb(101) == "7" }
        // The pending consumption rows are read straight from the DAO, and exactly one row for
        // ticket 101 is expected.
        val pending = runBlocking(Dispatchers.IO) { SoltaraSDK.database.consumptionTicketDao().getSelectConsumptionTicketAll() }
        assertEquals(listOf(101 to 2), pending.map { it.ticket_id to it.status })  // operation 2: by passcode
        // The server record stays unstamped while offline.
        assertEquals(null, stamped(101))
    }
}
