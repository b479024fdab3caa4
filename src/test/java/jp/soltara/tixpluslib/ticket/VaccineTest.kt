/*
 * Drives a ticket page of a concert that asks for a vaccination through TixHost, and checks two
 * things: the status the page's view model gives each ticket, and the check flag the library
 * stores for each. Every test gets a new TixHost in setUp, which clears the preferences and the
 * database, and closes it afterwards, which destroys the activity and stops the server. openPage
 * loads the seed before signing in and opening, so the first ticket list the page fetches already
 * carries the vaccination fields.
 */
package jp.soltara.tixpluslib.ticket

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.ticket.stamp.UnlockStampView
import jp.soltara.tixpluslib.ticket.tickets.TicketPageFragment
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel
import jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView
import jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

/** The vaccine button of a ticket page for a concert that asks for a vaccination: unlock page and certificate. */
@RunWith(RobolectricTestRunner::class)
class VaccineTest {
    private lateinit var host: TixHost

    @Before
    fun setUp() {
        host = TixHost()
    }

    @After
    fun tearDown() = host.close()

    /**
     * Marks concert 11 as asking for a vaccination and gives tickets 101 and 102, the two tickets
     * of order O1, the same vp_status; the past concert's ticket 201 is left as it is.
     */
    private fun openPage(vpStatus: Int): TicketPageFragment {
        host.server.load(seedWith { seed ->
            seed.row("mst_concerts", "mst_concert_id", 11).addProperty("require_vaccination", 1)
            listOf(101, 102).forEach { seed.row("user_tickets", "user_ticket_id", it).addProperty("vp_status", vpStatus) }
        })
        host.signIn()
        host.open()
        return host.toTicketPage()
    }

    /**
     * Returns one vaccine status per ticket, in the page's order; when both O1 tickets have status
     * 0, the list reads [0, 0].
     */
    private fun statuses(page: TicketPageFragment) =
        (page.viewModel as TicketPageViewModel).tickets.value!!.map { it.vaccineStatus.value }

    /**
     * Reads the stored check flag of ticket id on an IO thread and blocks until the query returns;
     * the flag is 1 after an unlock and 0 after a lock.
     */
    private fun unlocked(id: Int) = runBlocking(Dispatchers.IO) { SoltaraSDK.database.userTicketsDao().getVaccineInformation(id).checkFlg }

    @Test
    fun theUnlockPageUnlocksEachTicketByPasscodeOrStampClosesWhenAllAreAndTheButtonLocksOneAgain() {
        val page = openPage(vpStatus = 0)
        host.waitFor { statuses(page) == listOf(0, 0) }
        host.page(page, 0).findViewById<View>(R.id.vaccine_button).performClick()
        // Moves the main looper's clock 1.1 s forward so that the button's delayed step runs
        // before the test polls for the unlock page.
        host.advance(1_100)
        host.waitFor { host.shown() is VaccineUnlockFragment }
        val unlock = host.shown() as VaccineUnlockFragment
        // The first ticket by the venue's passcode: the page turns to the next one still locked.
        host.page(unlock, 0).findViewById<View>(R.id.unlock_button).performClick()
        // 1234 is the passcode the seed gives concert 11's tickets.
        host.answer(unlock.parentFragmentManager, "consumed", "1234")
        assertEquals(1, unlock.getCurrentItem())
        assertEquals(1, unlocked(101))
        // The second by the stamp; with every ticket unlocked the page closes by itself.
        stamp(TixHost.views<UnlockStampView>(host.page(unlock, 1)).first())
        host.advance(1_000)
        host.waitFor { host.shown() is TicketPageFragment }
        assertEquals(1, unlocked(102))
        val back = host.shown() as TicketPageFragment
        host.waitFor { statuses(back) == listOf(1, 1) }
        // An unlocked ticket not yet used is locked again from its button.
        host.page(back, 0).findViewById<View>(R.id.vaccine_button).performClick()
        host.answer(back.parentFragmentManager, "vaccineLock")
        assertEquals(0, unlocked(101))
        // Only the first ticket is locked again; the second keeps its unlocked status.
        assertEquals(listOf(0, 1), statuses(back))
    }

    @Test
    fun anApprovedCertificateLoadedWithTheListIsShownFromTheFirstTicketsButton() {
        // A 4 by 4 PNG, so the width checked below proves that the shown image is this one.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        host.server.setVaccineCertificate(5, Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP), System.currentTimeMillis() + 86_400_000L)
        val page = openPage(vpStatus = 2)
        // Waits until the certificate for user 5 is stored, which shows that it arrived with the
        // ticket list.
        host.waitFor { runBlocking(Dispatchers.IO) { SoltaraSDK.database.vaccineCertificateDao().getImageUrl(5) } != null }
        // Only the order's first ticket shows the approved state.
        host.waitFor { statuses(page) == listOf(2, 0) }
        host.page(page, 0).findViewById<View>(R.id.vaccine_button).performClick()
        host.idle()
        val frame = page.requireView().findViewById<View>(R.id.vaccine_view_frame)
        val certificate = frame.findViewById<VaccineCertificateView>(R.id.vaccine_view)
        assertEquals(View.VISIBLE, frame.visibility)
        assertEquals(4, (certificate.img.drawable as BitmapDrawable).bitmap.width)
        assertTrue(certificate.lastInoculationDateView.text.startsWith("Last inoculation"))
        certificate.closeButton.performClick()
        assertEquals(View.GONE, frame.visibility)
    }
}
