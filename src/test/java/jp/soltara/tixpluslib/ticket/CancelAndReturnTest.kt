/*
 * Runs the ticket page's cancel and return flows on a TixHost that is new for each test and closed
 * after it. Each test seeds the fake server, signs in, opens the list, goes to the ticket page,
 * clicks a button and answers the dialogs by text or tag. It then checks the server record, the
 * local database and the list loaded again. blurInDb and blurOnServer read the same blur_status
 * from the two sides, so a test can tell the request from the reload. footer picks footer buttons
 * by their position next to the send button.
 */
package jp.soltara.tixpluslib.ticket

import android.view.View
import android.view.ViewGroup
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment
import jp.soltara.tixpluslib.ticket.tickets.TicketPageFragment
import jp.soltara.tixpluslib.ticket.web.LoginWebViewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ticket page's cancels and returns, each from its button through its dialogs to its endpoint, the database
 * and the list loaded again: cancel of a distribution, share or trade, the mirror passcode, the return of a
 * received distribution, the return cloak.
 */
@RunWith(RobolectricTestRunner::class)
class CancelAndReturnTest {
    private lateinit var host: TixHost

    @Before
    fun setUp() {
        host = TixHost()
    }

    @After
    fun tearDown() = host.close()

    /**
     * The DAO call runs on Dispatchers.IO inside runBlocking, so the test thread waits for the
     * result; a ticket with no local record gives null.
     */
    private fun blurInDb(id: Int) = runBlocking(Dispatchers.IO) { SoltaraSDK.database.userTicketsDao().isUserTicketsRecord(id)?.blur_status }

    /**
     * Reads blur_status from the server's copy of the ticket; the assertions compare it with
     * blurInDb's local copy.
     */
    private fun blurOnServer(id: Int) = host.server.userTicket(id).get("blur_status").asInt

    private fun string(id: Int) = host.activity.getString(id)

    /** The footer button at [index] among the footer's buttons (send, return, trade, return cloak, ...). */
    private fun footer(page: TicketPageFragment, index: Int): View =
        (page.requireView().findViewById<View>(R.id.send_ticket_tap).parent as ViewGroup).getChildAt(index)

    @Test
    fun eachCancelReachesItsEndpointAndTheListLoadedAgainShowsTheTicketPlain() {
        // A third ticket of the order, put up for trade; the first two are being distributed and shared.
        host.server.load(seedWith { seed ->
            val copy = seed.row("user_tickets", "user_ticket_id", 102).deepCopy()
            copy.addProperty("user_ticket_id", 103); copy.addProperty("branch_no", 3)
            seed.getAsJsonArray("user_tickets").add(copy)
            seed.getAsJsonArray("user_ticket_seats").add(seed.row("user_ticket_seats", "user_ticket_id", 102).deepCopy()
                .apply { addProperty("user_ticket_id", 103); addProperty("seat1", "3") })
        })
        // 101, 102 and 103 are put into distribution, share and trade, matching the three rounds
        // of the loop below.
        host.server.distribute(5, listOf(101))
        host.server.share(5, listOf(102))
        host.server.trade(5, 103)
        host.signIn()
        host.open()
        // Each triple holds the page position, the confirm dialog's text and the done dialog's
        // text, and the ticket id is 101 plus the position.
        for ((position, confirm, done) in listOf(
            Triple(0, R.string.blur_button_distribution_cancel, R.string.blur_distribution_canceled),
            Triple(1, R.string.blur_button_shared_cancel, R.string.blur_shared_canceled),
            Triple(2, R.string.blur_button_trading_cancel, R.string.blur_trading_canceled),
        )) {
            val id = 101 + position
            // The page is opened again each round because the previous cancel closed it and went
            // back to the list.
            val page = host.toTicketPage()
            // The ticket must start blurred locally, so the later check for 0 proves that the list
            // was loaded again.
            assertTrue(blurInDb(id)!! > 0)
            host.page(page, position).findViewById<View>(R.id.blur_button).performClick()
            host.answer(page.parentFragmentManager, string(confirm))
            host.answer(page.parentFragmentManager, string(done))
            // The server record is cleared before the wait; the wait then needs both the list
            // shown and the local copy at 0.
            assertEquals(0, blurOnServer(id))
            // The page closes and the list loads again from the server.
            host.waitFor { host.shown() is TicketListParentFragment && blurInDb(id) == 0 }
        }
    }

    @Test
    fun theMirrorPasscodeLiftsTheBlurAndAWrongOneIsRefused() {
        // Ticket 101 is seeded with blur_status 6, and its mirror button is used in this test.
        host.server.load(seedWith { it.row("user_tickets", "user_ticket_id", 101).addProperty("blur_status", 6) })
        host.signIn()
        host.open()
        val page = host.toTicketPage()
        val fm = page.parentFragmentManager
        host.page(page, 0).findViewById<View>(R.id.mirror_button).performClick()
        // "0000" is refused: the passcode error dialog appears and the server's blur_status stays
        // 6. The retry with "9999" then lifts it.
        host.answer(fm, "mirror", "0000")
        assertEquals(string(R.string.dialog_message_passcode_wrong), host.dialog(fm, "passCodeError").message())
        assertEquals(6, blurOnServer(101))
        host.page(page, 0).findViewById<View>(R.id.mirror_button).performClick()
        host.answer(fm, "mirror", "9999")
        host.waitFor { blurInDb(101) == 0 }
        assertEquals(0, blurOnServer(101))
        // After the correct code, the page hides its blur overlay without being reopened.
        assertEquals(View.GONE, host.page(page, 0).findViewById<View>(R.id.blur_root).visibility)
    }

    @Test
    fun aMirrorPasscodeSentAfterTheSessionEndedLogsOutToTheLoginPage() {
        host.server.load(seedWith { it.row("user_tickets", "user_ticket_id", 101).addProperty("blur_status", 6) })
        host.signIn()
        host.open()
        val page = host.toTicketPage()
        // The server session ends while the page is open, so the passcode request leads back to
        // the login page and the blur stays on the server.
        host.server.logout(host.session)
        host.page(page, 0).findViewById<View>(R.id.mirror_button).performClick()
        host.answer(page.parentFragmentManager, "mirror", "9999")
        host.waitFor { host.shown() is LoginWebViewFragment }
        assertEquals(6, blurOnServer(101))
    }

    @Test
    fun aReceivedDistributionIsReturnedToItsOwner() {
        host.server.load(TixHost.seed())
        // distribute's result goes straight into receiveDistribution, so user 6 receives what user
        // 5 distributed, and signIn(6) then acts as the receiver.
        host.server.receiveDistribution(6, host.server.distribute(5, listOf(101)))
        host.signIn(6)
        host.open()
        val page = host.toTicketPage()
        // Footer index 1 is the return button.
        footer(page, 1).performClick()
        host.answer(page.parentFragmentManager, "returnButtonClick")
        host.answer(page.parentFragmentManager, "returnDistributionSuccess")
        // The right goes back to user 5 on the server.
        assertEquals(5, host.server.userTicket(101).get("right_user_id").asInt)
        // Back on the list, loaded again: the receiver holds no ticket any more.
        host.waitFor { host.futureRows()?.adapter?.itemCount == 0 }
    }

    @Test
    fun theReturnCloakGivesTheOrderBackAndTheListLoadedAgainDropsIt() {
        // Both tickets of the order are marked can_return_pia, so the return cloak applies to the
        // whole order.
        host.server.load(seedWith { seed -> listOf(101, 102).forEach { seed.row("user_tickets", "user_ticket_id", it).addProperty("can_return_pia", 1) } })
        host.signIn()
        host.open()
        val page = host.toTicketPage()
        // Footer index 3 is the return cloak button.
        footer(page, 3).performClick()
        host.answer(page.parentFragmentManager, string(R.string.dialog_tag_return_cloak))
        host.answer(page.parentFragmentManager, string(R.string.dialog_tag_return_cloak_finish))
        // On the server, the returned ticket carries a deleted field rather than disappearing.
        assertTrue(host.server.userTicket(101).has("deleted"))
        host.waitFor { host.futureRows()?.adapter?.itemCount == 0 }
    }

    @Test
    fun theReturnCloakIsRefusedWhileATicketOfTheOrderIsBeingDistributed() {
        host.server.load(seedWith { seed -> seed.row("user_tickets", "user_ticket_id", 101).addProperty("can_return_pia", 1) })
        // While 102 is being distributed, the order's return cloak must fail even though 101
        // allows it.
        host.server.distribute(5, listOf(102))
        host.signIn()
        host.open()
        val page = host.toTicketPage()
        footer(page, 3).performClick()
        host.answer(page.parentFragmentManager, string(R.string.dialog_tag_return_cloak))
        // The wait ends at the first dialog other than the confirm one, and the last Dialog
        // fragment is then read as the error.
        host.waitFor { page.parentFragmentManager.fragments.any { it is Dialog && it.tag != string(R.string.dialog_tag_return_cloak) } }
        val error = page.parentFragmentManager.fragments.filterIsInstance<Dialog>().last()
        assertEquals(string(R.string.dialog_message_cloak_return_error), (error.dialog as androidx.appcompat.app.AlertDialog).message())
        // The refused cloak leaves ticket 101 without a deleted field.
        assertFalse(host.server.userTicket(101).has("deleted"))
    }
}
