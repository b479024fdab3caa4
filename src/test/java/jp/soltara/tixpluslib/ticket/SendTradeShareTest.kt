package jp.soltara.tixpluslib.ticket

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.database.table.BlurStatus
import jp.soltara.tixpluslib.ticket.list.TicketListFragment
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment
import jp.soltara.tixpluslib.ticket.tickets.TicketPageFragment
import jp.soltara.tixpluslib.ticket.web.DistributionWebViewBottomSheet
import jp.soltara.tixpluslib.ticket.web.TradeWebViewBottomSheet
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Send / trade / QR share from the ticket page's footer: the distribution page's choice stores the sent tickets and
 * hands the text to mail, LINE or the QR share sheet; the trade page's list-load request reloads the list.
 */
@RunWith(RobolectricTestRunner::class)
class SendTradeShareTest {
    private lateinit var host: TixHost
    /**
     * Set only in openPage, so list() works only after it.
     */
    private lateinit var parent: TicketListParentFragment

    @Before
    fun setUp() {
        host = TixHost()
        host.server.load(TixHost.seed())
        host.signIn()
    }

    @After
    fun tearDown() = host.close()

    /**
     * The list at position 0. It is null until that fragment has a view.
     */
    private fun list(): RecyclerView? = parent.childFragmentManager.fragments.filterIsInstance<TicketListFragment>()
        .firstOrNull { it.getPosition() == 0 }?.view?.let { TixHost.views<RecyclerView>(it).first() }

    /** The list as the host opens it, then the order O1's ticket page. */
    private fun openPage(): TicketPageFragment {
        host.open()
        parent = host.shown() as TicketListParentFragment
        val page = host.toTicketPage()
        // The footer appears only after the page loads, and openSheet taps a footer button.
        host.waitFor { page.view?.findViewById<android.view.View>(R.id.send_ticket_tap)?.isShown == true }
        return page
    }

    private inline fun <reified T : Fragment> sheet(page: Fragment): T? =
        page.parentFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    /** Taps [button] on [page] and returns the sheet it opens. */
    private inline fun <reified T : Fragment> openSheet(page: Fragment, button: Int): T {
        page.requireView().findViewById<android.view.View>(button).performClick()
        host.idle()
        return sheet<T>(page)!!
    }

    private fun webView(sheet: Fragment): WebView = sheet.requireView().findViewById(R.id.web_view)

    private fun navigate(sheet: Fragment, url: String) = TixHost.navigate(webView(sheet), url)

    /** The page's script posts [action] with the sent tickets to the app's bridge. */
    private fun post(sheet: Fragment, action: String, tickets: String) {
        // The sheet registers itself as the page's JS interface under androidCallbackHandler.
        val bridge = shadowOf(webView(sheet)).getJavascriptInterface("androidCallbackHandler") as WebViewBottomSheet
        bridge.postJsMessage("""{"callbackId":3,"callable":{"service":"ticket","action":"$action","params":[{"user_tickets":$tickets}]}}""")
    }

    private fun stored(id: Int) = runBlocking(Dispatchers.IO) {
        SoltaraSDK.database.userTicketsDao().getSelectUserTicketsAll("O1").first { it.user_ticket_id == id }
    }

    @Test
    fun sendingTicketsByQrStoresThemAsDistributedAndShowsTheSessionsQrUntilClosed() {
        val page = openPage()
        val sheet = openSheet<DistributionWebViewBottomSheet>(page, R.id.send_ticket_tap)
        val s = host.session
        // The session goes as uuid, alongside the user, language and order.
        assertEquals("${host.server.url()}/ticketsdk/distribution/PJ?user_id=5&uuid=$s&lang_code=ja&order_no=O1",
            shadowOf(webView(sheet)).lastLoadedUrl)
        // The page hands both tickets over on the server and reports them, then picks the QR with the session's key.
        val key = host.server.distribute(5, listOf(101, 102))
        post(sheet, "distributed", """[{"user_ticket_id":101,"distribution_expired_at":"2030-01-31 18:30:00"},{"user_ticket_id":102}]""")
        assertTrue(sheet.isAdded)  // the result waits for the page's choice too
        // True means the sheet handled the scheme URL instead of loading it.
        assertTrue(navigate(sheet, "emtgticketapp://distribute/send_qr$key"))
        host.waitFor { sheet<QRShareFragment>(page) != null }
        // The send sheet is gone once the QR share is shown.
        assertEquals(null, sheet<DistributionWebViewBottomSheet>(page))
        // Stored as sent: both distributed, to be cancelled together.
        assertEquals(listOf(BlurStatus.DISTRIBUTION.ordinal, BlurStatus.DISTRIBUTION.ordinal), listOf(101, 102).map { stored(it).blur_status })
        // Only the first reported ticket is checked for the flag, which is 1.
        assertEquals(1, stored(101).cancel_distribute_all_tickets_flag)
        // "2030-01-31 18:30:00" is stored as the parts 2030, 01, 31, 18, 30, with seconds dropped.
        assertEquals(listOf("2030", "01", "31", "18", "30"), stored(101).run {
            listOf(distribution_expired_at_year, distribution_expired_at_month, distribution_expired_at_day,
                distribution_expired_at_hour, distribution_expired_at_minute)
        })
        val qr = sheet<QRShareFragment>(page)!!
        assertTrue(qr.requireView().findViewById<ImageView>(R.id.qr_image).drawable is BitmapDrawable)
        // Closing the QR leaves the page for the list, which reloads what the server now holds.
        qr.requireView().findViewById<android.view.View>(R.id.close_button).performClick()
        host.waitFor { host.shown() is TicketListParentFragment && list()?.adapter?.itemCount == 2 }
        // The server's own value for the ticket, separate from the local ordinal.
        assertEquals(7, host.server.userTicket(101).get("blur_status").asInt)
    }

    @Test
    fun aMailChoiceOpensTheMailAppWithThePagesTextOnceTheSharedTicketsAreReported() {
        val page = openPage()
        val sheet = openSheet<DistributionWebViewBottomSheet>(page, R.id.send_ticket_tap)
        host.server.share(5, listOf(102))
        // This time the choice comes first; nothing is sent until the page reports the tickets.
        assertTrue(navigate(sheet, "emtgticketapp://distribute/send_mailSee you at the hall"))
        host.idle()
        // Nothing is started before the page reports the shared tickets.
        assertNull(shadowOf(host.activity).nextStartedActivity)
        post(sheet, "shared", """[{"user_ticket_id":102,"blur_status":3,"can_share_status":0}]""")
        host.waitFor { sheet<DistributionWebViewBottomSheet>(page) == null }
        // The mail activity is started on the application, not the test activity.
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("See you at the hall ", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(BlurStatus.SHARING.ordinal, stored(102).blur_status)
        assertEquals(0, stored(102).can_share_status)
        // Only reported tickets change, so 101 stays plain.
        assertEquals(BlurStatus.NONE.ordinal, stored(101).blur_status)
    }

    @Test
    fun aListLoadRequestOfTheSendPageLeavesTheTicketPageForTheReloadedList() {
        val page = openPage()
        val sheet = openSheet<DistributionWebViewBottomSheet>(page, R.id.send_ticket_tap)
        // Meanwhile the ticket was shared from elsewhere; the page asks for the list to be loaded again.
        host.server.share(5, listOf(101))
        sheet.postJsMessage("""{"callbackId":4,"callable":{"service":"ticket","action":"requestListLoad","params":[{"reason":"changed"}]}}""")
        host.waitFor { host.shown() is TicketListParentFragment && stored(101).blur_status == BlurStatus.SHARING.ordinal }
    }

    @Test
    fun aTradeOnTheTradePageReloadsTheListAndLeavesTheTicketPageOnce() {
        val page = openPage()
        val sheet = openSheet<TradeWebViewBottomSheet>(page, R.id.trade_ticket_tap)
        // The trade site's page, posted with the order and its signed key; the sheet's title as text.
        val args = sheet.requireArguments()
        assertEquals("https://trade.tickets.example/trade/", args.getString("url"))
        assertTrue(args.getString("postData")!!.contains("&order_no=O1&"))
        assertEquals("Modal trade", args.getString("headerTitle"))
        // The trade site puts the ticket up, and its page asks the app to reload the list.
        host.server.trade(5, 101)
        (shadowOf(webView(sheet)).getJavascriptInterface("androidCallbackHandler") as TradeWebViewBottomSheet).requestListLoad(null)
        host.waitFor { host.shown() is TicketListParentFragment && stored(101).blur_status == BlurStatus.TRADING.ordinal }
        // One step back: the list stays.
        host.idle()
        assertTrue(host.shown() is TicketListParentFragment)
    }
}
