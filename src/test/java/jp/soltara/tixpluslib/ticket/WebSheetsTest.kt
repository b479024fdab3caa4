/*
 * Tests the web bottom sheets that the ticket list and ticket page open, driving them through
 * TixHost's replacement server and shadow WebViews. Every test calls start() first: it loads the
 * seed plus any extra JSON into the server, signs in, opens the ticket area and waits until the
 * future tab shows two rows. Sheets are looked up by type in a FragmentManager, and a sheet counts
 * as open only while it has a view. URL hooks are fired with TixHost.navigate, whose Boolean is
 * asserted as whether the sheet took the URL itself (true) or let the view load it (false). After
 * each hook, the test checks what the list, the stored tickets or the started activities show.
 */
package jp.soltara.tixpluslib.ticket

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.ticket.list.TicketListFragment
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment
import jp.soltara.tixpluslib.ticket.web.InputKanaNameWebViewBottomSheet
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The ticket screens' web sheets (receive by number, kana name, the plain web sheet) with their URL hooks and
 * results, and the share dialog of a mirrored ticket.
 */
@RunWith(RobolectricTestRunner::class)
class WebSheetsTest {
    private lateinit var host: TixHost
    /**
     * Set only by start(), so every test calls start() before list() or parent are used.
     */
    private lateinit var parent: TicketListParentFragment

    @Before
    fun setUp() {
        host = TixHost()
    }

    @After
    fun tearDown() = host.close()

    /**
     * The user row with the kana fields. Loading noKana makes the list open the kana page; loading
     * this afterwards lets the list stop asking.
     */
    private val kana = """{"users":[{"user_id":5,"tguard_id":"TID5","familyname":"Sato","firstname":"Aoi",
        "familyname_kana":"サトウ","firstname_kana":"アオイ"}]}"""
    private val noKana = """{"users":[{"user_id":5,"tguard_id":"TID5","familyname":"Sato","firstname":"Aoi"}]}"""

    /** Another order of user 5 for the same concert, as the server gets it later. */
    private fun ticket(id: Int, user: Int, orderNo: String) = """{"user_tickets":[{"user_ticket_id":$id,"right_user_id":$user,
        "user_id":$user,"order_no":"$orderNo","branch_no":1,"mst_concert_id":11,"precede_id":1,"owner_tguard_id":"TID$user",
        "stamped_at_milli":0,"seat_name":"C-3","blur_status":0,"can_distribute_status":1}],
        "mst_ticket_info":[{"order_no":"$orderNo","win_ticket_detail_sp_content":"","has_face_auth":0}]}"""

    /**
     * Loads the seed first and then each extra payload in the given order. It returns only once
     * the future tab shows two rows, so each test begins from a filled list.
     */
    private fun start(seed: String = TixHost.seed(), vararg more: String) {
        host.server.load(seed)
        more.forEach { host.server.load(it) }
        host.signIn()
        host.open()
        parent = host.shown() as TicketListParentFragment
        host.waitFor { list()?.adapter?.itemCount == 2 }
    }

    /**
     * Returns null while the tab or its view is missing, so waitFor conditions can call it before
     * the list exists.
     */
    private fun list(): RecyclerView? = parent.childFragmentManager.fragments.filterIsInstance<TicketListFragment>()
        .firstOrNull { it.getPosition() == 0 }?.view?.let { TixHost.views<RecyclerView>(it).first() }

    /**
     * The stored ticket ids, read from the database on the IO dispatcher.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { SoltaraSDK.database.userTicketsDao().getAllTkid() }

    /**
     * Returns the first fragment of type T that still has a view. A dismissed sheet whose view is
     * gone counts as absent, which the "== null" waits rely on.
     */
    private inline fun <reified T : Fragment> sheet(fm: FragmentManager): T? =
        fm.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    private fun webView(sheet: Fragment): WebView = sheet.requireView().findViewById(R.id.web_view)

    @Test
    fun theReceivePageOpenedFromTheListReloadsItOnceTicketsAreReceivedAndARejectLeavesIt() {
        // Ticket 301 belongs to user 6 while user 5 is signed in; start() still waits for two
        // rows, so 301 is not listed before the hand-over.
        start(TixHost.seed(), ticket(301, 6, "O3"))
        parent.requireView().findViewById<View>(R.id.ticket_receive).performClick()
        host.idle()
        var sheet = sheet<WebViewBottomSheet>(parent.parentFragmentManager)!!
        // The receive page gets user_id, the session as uuid, and lang_code.
        assertEquals("${host.server.url()}/ticketsdk/receive/number/PJ?user_id=5&uuid=${host.session}&lang_code=ja",
            shadowOf(webView(sheet)).lastLoadedUrl)
        // A reject closes the sheet and the list stays as it was.
        assertTrue(TixHost.navigate(webView(sheet), "emtgticketapp://number_download/reject/"))
        host.waitFor { sheet<WebViewBottomSheet>(parent.parentFragmentManager) == null }
        // The refresh spinner stays off, which shows the reject did not reload the list.
        assertFalse(parent.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refresh).isRefreshing)
        // Received on the page by the number user 6 sent: the list loads the ticket.
        parent.requireView().findViewById<View>(R.id.ticket_receive).performClick()
        host.idle()
        sheet = sheet<WebViewBottomSheet>(parent.parentFragmentManager)!!
        // The server moves 301 from user 6 to user 5 before the page's hook fires, so the reload
        // that follows finds it and the list grows to three rows.
        host.server.receiveDistribution(5, host.server.distribute(6, listOf(301)))
        assertTrue(TixHost.navigate(webView(sheet), "tixsdkschme://ticketListLoad"))
        host.waitFor { stored().contains(301) && list()?.adapter?.itemCount == 3 }
    }

    @Test
    fun aPageOfAnotherSiteReachedFromTheReceivePageGetsNoAnswerFromTheBridge() {
        start()
        parent.requireView().findViewById<View>(R.id.ticket_receive).performClick()
        host.idle()
        val sheet = sheet<WebViewBottomSheet>(parent.parentFragmentManager)!!
        val web = webView(sheet)
        // The page first opened in the sheet. It stays the last loaded URL only if the bridge
        // loads no javascript: answer.
        val opened = shadowOf(web).lastLoadedUrl
        // A link leads to another site in the same sheet; its script asks for the app keys.
        shadowOf(web).webViewClient.onPageStarted(web, "https://example.org/bonus", null)
        // This message names the service "page" rather than EmtgHelperPlugin.
        sheet.postJsMessage("""{"callbackId":2,"callable":{"service":"page","action":"getAppKeys","params":[]}}""")
        host.idle()
        assertEquals(opened, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun unseenTicketsPromptTheReceivePageWhoseAgreementReloadsTheList() {
        // Dropping "opened":1 from the seed's first match leaves ticket 101 without that field;
        // the list then shows the dialog tagged receiveTickets.
        start(TixHost.seed().replaceFirst("\"opened\":1,", ""))  // ticket 101 not seen yet
        val fm = parent.childFragmentManager
        host.waitFor { fm.findFragmentByTag("receiveTickets")?.let { (it as Dialog).dialog?.isShowing } == true }
        ((fm.findFragmentByTag("receiveTickets") as Dialog).dialog as androidx.appcompat.app.AlertDialog)
            .findViewById<View>(R.id.positive_button)!!.performClick()
        host.waitFor { sheet<WebViewBottomSheet>(fm) != null }
        val sheet = sheet<WebViewBottomSheet>(fm)!!
        assertEquals("${host.server.url()}/ticketsdk/receive/unopen/PJ?user_id=5&uuid=${host.session}&lang_code=ja",
            shadowOf(webView(sheet)).lastLoadedUrl)
        // The extra ticket is on the server before the agreement, so the reload the hook starts
        // finds a third row.
        host.server.load(ticket(103, 5, "O4"))
        assertTrue(TixHost.navigate(webView(sheet), "emtgticketapp://easy_download/agree/"))
        // Both conditions must hold together: the sheet is closed and the list has reloaded.
        host.waitFor { sheet<WebViewBottomSheet>(fm) == null && list()?.adapter?.itemCount == 3 }
    }

    @Test
    fun aUserWithoutAKanaNameGetsTheKanaPageAndItsUpdateReloadsTheList() {
        start(TixHost.seed(), noKana)
        val fm = parent.childFragmentManager
        host.waitFor { sheet<InputKanaNameWebViewBottomSheet>(fm) != null }
        val sheet = sheet<InputKanaNameWebViewBottomSheet>(fm)!!
        assertEquals("${host.server.url()}/ticketsdk/profile/name_kana/PJ?user_id=5&uuid=${host.session}&lang_code=ja",
            shadowOf(webView(sheet)).lastLoadedUrl)
        // The page stores the name; meanwhile the server got another ticket of the user.
        host.server.load(kana)
        host.server.load(ticket(103, 5, "O4"))
        assertTrue(TixHost.navigate(webView(sheet), "emtgticketapp://profile/name_kana/update/"))
        host.waitFor { sheet<InputKanaNameWebViewBottomSheet>(fm) == null }
        host.waitFor { stored().contains(103) }
        // Registered now: no second kana page.
        host.waitFor { list()?.adapter?.itemCount == 3 }
        // This is checked after the third row appears, so the reload has finished and it did not
        // open a second kana sheet.
        assertNull(sheet<InputKanaNameWebViewBottomSheet>(fm))
    }

    @Test
    fun thePrivilegePageSheetTitlesItselfFromThePageOpensMarkedLinksOutsideAndCloses() {
        // Inserts privilege_id 3 into the seed object that holds mst_ticket_passcode_mirror; with
        // that field set, the ticket page shows its privilege button.
        start(TixHost.seed().replace("\"mst_ticket_passcode_mirror\"", "\"privilege_id\":3,\"mst_ticket_passcode_mirror\""))
        val page = host.toTicketPage()
        host.waitFor { page.view?.findViewById<View>(R.id.privilege)?.isShown == true }
        page.requireView().findViewById<View>(R.id.privilege).performClick()
        host.idle()
        val sheet = sheet<WebViewBottomSheet>(page.parentFragmentManager)!!
        // The privilege page gets the seed concert's id 11, the user, type=aws and lang_code.
        assertEquals("${host.server.url()}/ticketsdk/memocolle/PJ?concert_id=11&user_id=5&type=aws&lang_code=ja",
            shadowOf(webView(sheet)).lastLoadedUrl)
        // The page's script sets the title; a link marked for the browser leaves the app, the sheet stays.
        sheet.postJsMessage("""{"callbackId":1,"callable":{"service":"page","action":"setPageTitle","params":["Member bonus"]}}""")
        host.idle()
        assertEquals("Member bonus", sheet.requireView().findViewById<TextView>(R.id.header_title).text.toString())
        // A link with _nb_=1 is taken by the sheet and opened as an ACTION_VIEW intent. The sheet
        // stays open.
        assertTrue(TixHost.navigate(webView(sheet), "https://example.org/bonus?_nb_=1"))
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.org/bonus?_nb_=1", browser.dataString)
        // A server URL without the mark returns false, so the view loads it inside the sheet.
        assertFalse(TixHost.navigate(webView(sheet), "${host.server.url()}/ticketsdk/memocolle/next"))
        sheet.requireView().findViewById<View>(R.id.close_button).performClick()
        host.waitFor { sheet<WebViewBottomSheet>(page.parentFragmentManager) == null }
    }

    @Test
    fun aMirroredTicketsContactButtonSharesTheConcertByLine() {
        // Changes the first blur_status in the seed from 0 to 6; with it, the ticket page shows a
        // visible blur_button.
        start(TixHost.seed().replaceFirst("\"blur_status\":0", "\"blur_status\":6"))
        val page = host.toTicketPage()
        var button: View? = null
        // The button is captured from inside the condition, so the loop ends holding the first
        // shown blur_button.
        host.waitFor {
            button = TixHost.all(page.requireView()).firstOrNull { it.id == R.id.blur_button && it.isShown }
            button != null
        }
        button!!.performClick()
        host.idle()
        val dialog = page.parentFragmentManager.findFragmentByTag("contact") as ShareDialogFragment
        assertFalse(dialog.isCancelable)
        dialog.alertDialog.findViewById<View>(R.id.line_button)!!.performClick()
        host.idle()
        val line = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, line.action)
        assertTrue(line.dataString, line.dataString!!.startsWith("line://msg/text/The+Band+Spring+Tour+Tokyo+Live+"))
        assertFalse(dialog.alertDialog.isShowing)
    }
}
