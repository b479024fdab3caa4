/*
 * Drives the SDK's login page and my page under Robolectric through TixHost, its replacement
 * server and shadow WebViews. setUp loads the seed, fixes the default time zone and points
 * SoltaraHelper's two static listeners at this instance, so bridge results collect in events and
 * page loads count up in loaded. tearDown clears those statics, closes the host and puts the zone
 * back, which keeps one test's listeners and zone out of the next. Each test sends bridge messages
 * through js(), runs the looper with host.idle(), then reads the WebView's last loaded URL, its
 * extra headers or the stored preferences.
 */
package jp.soltara.tixpluslib.ticket

import android.content.Intent
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import jp.soltara.tixpluslib.helper.ReplaceMypageBaseFragment
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.helper.SoltaraHelperInterface
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment
import jp.soltara.tixpluslib.ticket.web.LoginWebViewFragment
import jp.soltara.tixpluslib.ticket.web.MyPageWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/** The login page (its JS bridge, the OIDC redirect, then the ticket list) and the my page, as the host opens them. */
@RunWith(RobolectricTestRunner::class)
class LoginAndMyPageTest {
    private lateinit var host: TixHost
    private val events = mutableListOf<String>()
    private var loaded = 0
    /**
     * Read while the instance is built, before setUp changes the default, so tearDown can restore
     * the zone the run started with.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // The app sends the entry-time check its local time: a device in Japan, at any hour of the run.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        host = TixHost()
        host.server.load(TixHost.seed())
        // SoltaraHelper holds these listeners statically; tearDown nulls them so later code cannot
        // write into a finished test's list or counter.
        SoltaraHelper.pluginInterface = object : SoltaraHelperInterface.PluginInterface {
            override fun onPluginResult(result: String) { events += result }
        }
        SoltaraHelper.onLoadInterface = object : SoltaraHelperInterface.OnLoadInterface {
            override fun pageLoaded() { loaded++ }
        }
    }

    @After
    fun tearDown() {
        SoltaraHelper.pluginInterface = null
        SoltaraHelper.onLoadInterface = null
        host.close()
        TimeZone.setDefault(zone)
    }

    /**
     * Builds the bridge's JSON with callbackId 1 and the EmtgHelperPlugin service. Each param goes
     * between double quotes as it stands, so js(page, "setOemUserId", "PM5|TID5|x") gives
     * "params":["PM5|TID5|x"], and a call with no params gives "params":[].
     */
    private fun js(page: LoginWebViewFragment, action: String, vararg params: String) =
        page.postJsMessage("""{"callbackId":1,"callable":{"service":"EmtgHelperPlugin","action":"$action","params":[${params.joinToString(",") { "\"$it\"" }}]}}""")

    @Test
    fun theLoginPageStoresTheSignInAndOpensTheTicketList() {
        host.open()
        val page = host.shown() as LoginWebViewFragment
        val web = page.mWebView
        // The page signs the user in through the bridge and tells the host an event.
        val session = host.server.login(5)
        // The fourth param is the session the server issued for user 5; the assertions below find
        // it stored under emtg_login_session_id.
        js(page, "setAppKeys", "5", "PJ", "ja", session, "android")
        js(page, "setOemUserId", "PM5|TID5|x")
        js(page, "getEventName", "login_done")
        host.idle()
        assertEquals(listOf("login_done"), events)
        // The bridge answers callback 1 by loading a javascript: URL into the view. The loaded URL
        // is passed as the failure message so a wrong answer shows what was loaded.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("javascript:receiveResultFromCallbackHandlerPostMessage('1'"))
        assertEquals(session, host.prefs.getString("emtg_login_session_id", null))
        // The OIDC provider's redirect (through OIDCRedirectHandlerActivity's broadcast) continues on the SDK host.
        LocalBroadcastManager.getInstance(page.requireContext()).sendBroadcast(
            Intent("jp.soltara.tixpluslib.helper.ACTION_REDIRECT_OIDC")
                .putExtra("jp.soltara.tixpluslib.helper.EXTRA_REDIRECT_URI", "app://oidc/callback?code=abc&state=s1"))
        host.idle()
        // The redirect's code and state query is carried over unchanged to the server's
        // /fanplus_oidc/receive path.
        assertEquals(host.server.url() + "/fanplus_oidc/receive?code=abc&state=s1", shadowOf(web).lastLoadedUrl)
        // After the SMS step the page sends the app to its tickets.
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("tixsdkschme://myticket")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
        host.idle()
        assertTrue(host.shown() is TicketListParentFragment)
        assertEquals("true", host.prefs.getString("smsFinish", null))
    }

    @Test
    fun aPageOfAnotherSiteReachedFromTheLoginPageGetsNoAnswerFromTheBridge() {
        host.open()
        val page = host.shown() as LoginWebViewFragment
        val web = page.mWebView
        js(page, "setAppKeys", "5", "PJ", "ja", host.server.login(5), "android")
        host.idle()
        // This is the javascript: answer to setAppKeys. Any answer to the later getAppKeys would
        // replace it as the last loaded URL.
        val answered = shadowOf(web).lastLoadedUrl
        // A link leads to another site in the same view; its script asks for the app keys.
        shadowOf(web).webViewClient.onPageStarted(web, "https://example.org/", null)
        js(page, "getAppKeys")
        host.idle()
        assertEquals(answered, shadowOf(web).lastLoadedUrl)
    }

    /**
     * Signs in and opens the my page deep link, then runs the looper so the base fragment can add
     * its child. If no fragment carries the TAG, the cast throws and the test fails here.
     */
    private fun myPage(): MyPageWebViewFragment {
        host.signIn()
        val base = host.open("myapp:///ticketsdk/mypage/menu") as ReplaceMypageBaseFragment
        host.idle()
        return base.childFragmentManager.findFragmentByTag(MyPageWebViewFragment.TAG) as MyPageWebViewFragment
    }

    @Test
    fun onAConcertDayTheMyPageLoadsTheMenuWithTheSignInHeaders() {
        // The concert's date and open time are both now, so it falls on today in the Tokyo zone
        // set up earlier. That lets the entry-time check store "true".
        val now = System.currentTimeMillis()
        host.server.load("""{"user_tickets":[{"user_ticket_id":301,"right_user_id":5,"user_id":5,"order_no":"O3","branch_no":1,
            "mst_concert_id":13,"precede_id":1}],"mst_concerts":[{"mst_concert_id":13,"mst_tour_id":21,"name":"Today",
            "concert_date_milli":$now,"concert_open_date_milli":$now,"concert_end_date_milli":0}]}""")
        val page = myPage()
        val web: WebView = page.mWebView
        // The entry-time check finishes asynchronously. Waiting until the key exists before
        // comparing separates an unfinished check from a wrong result.
        host.waitFor { host.prefs.getString("KEY_check_enttime", null) != null }
        assertEquals("true", host.prefs.getString("KEY_check_enttime", null))
        assertTrue(shadowOf(web).lastLoadedUrl.contains("/mypage/menu"))
        assertEquals(host.session, shadowOf(web).lastAdditionalHttpHeaders["loginsessionid"])
        assertEquals("PJ", shadowOf(web).lastAdditionalHttpHeaders["projectcode"])
        // The shadow view loads nothing by itself, so the client's callbacks are called directly;
        // pageLoaded fires once for this single start and finish.
        shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        assertEquals(1, loaded)
    }

    @Test
    fun offlineTheMyPageShowsTheCachedMenu() {
        // With a cached menu stored and the host offline, the check stores "error-false" and the
        // page falls back to the bundled asset.
        host.prefs.edit().putString("emtg_key_menu_cache", "{\"menu\":[]}").commit()
        host.online(false)
        val page = myPage()
        host.waitFor { host.prefs.getString("KEY_check_enttime", null) != null }
        assertEquals("error-false", host.prefs.getString("KEY_check_enttime", null))
        assertEquals("file:///android_asset/tix_menu.html", shadowOf(page.mWebView).lastLoadedUrl)
    }
}
