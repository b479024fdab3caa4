/*
 * Tests the helper's entry points against a seeded replacement ticket API server. Before each
 * test, setUp starts the server, clears the preference file and database, and makes the device
 * look online over Wi-Fi. The open helper hosts a container in a fresh activity, calls
 * openWebView, and runs the main looper until the fragment is in place. signIn writes the
 * preference keys that make up a session. The tests cover stored settings and colours, which
 * container each URL gets, sending queued stamps and face-auth logs, logout detection, login
 * checks and identity validation.
 */
package jp.soltara.tixpluslib.helper

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.FaceAuthLogFileItem
import jp.soltara.tixpluslib.database.table.ConsumptionTicket
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment
import jp.soltara.tixpluslib.ticket.repository.FaceAuthLogRepository
import jp.soltara.tixpluslib.ticket.web.LoginWebViewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import tixapi.TixApiServer
import java.time.LocalDate

/**
 * The library's entry points as the host calls them (SoltaraHelper on the host's fragment manager), after the
 * app's start has run SoltaraSDK.init, against the ticket API's replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class SoltaraHelperTest {

    private lateinit var server: TixApiServer
    private lateinit var prefs: SharedPreferences
    /**
     * Every activity built by host() is kept here so tearDown can destroy it before the server
     * stops.
     */
    private val activities = mutableListOf<ActivityController<FragmentActivity>>()

    @Before
    fun setUp() {
        server = TixApiServer.start()
        server.load(SEED)
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        // commit() writes synchronously, so no earlier test's session or settings can leak into
        // this one.
        prefs.edit().clear().commit()
        // The device is online (Wi-Fi).
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The Wi-Fi capabilities are attached to the active network, so connectivity checks in the
        // library see the device as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Room will not clear tables on the main thread, so this runs on the IO dispatcher and
        // blocks until it is done.
        runBlocking(Dispatchers.IO) { SoltaraSDK.database.clearAllTables() }
    }

    @After
    fun tearDown() {
        activities.forEach { it.destroy() }
        server.stop()
    }

    private fun host(): Pair<FragmentActivity, FrameLayout> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activities += controller
        val activity = controller.get()
        val container = FrameLayout(activity).apply { id = android.R.id.list_container }
        activity.setContentView(container)
        return activity to container
    }

    private fun open(urlScheme: String, lang: String = "", signedIn: Boolean = false): Fragment {
        val (activity, container) = host()
        // Signing in happens before openWebView runs, so the helper picks the ticket list rather
        // than the login page.
        if (signedIn) signIn()
        val shown = SoltaraHelper(activity.supportFragmentManager)
            .openWebView(container, null, urlScheme, 1.0f, Point(0, 0), server.url(), lang, "1.9.0", "PJ", null)
        assertTrue(shown)
        // Running the main looper commits the pending fragment transaction, so the container
        // lookup below finds the new fragment.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(container.id)!!
    }

    private fun signIn() {
        // The session id comes from the server's login for user 5. The OEM id is split on '|': the
        // first part is the pmid and the second is the tid, so the tid here is TID5.
        prefs.edit().putString("emtg_key_user_id", "5").putString("emtg_login_session_id", server.login(5))
            .putString("emtg_oem_user_id", "PM5|TID5|x").putString("smsFinish", "true")
            .putString("showTicketList", "true").putString("emtg_key_lang_code", "ja")
            .putString("emtg_project_code", "PJ").commit()
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 seconds. The final assert fails the test if the condition
        // never held.
        while (!what() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(what())
    }

    @Test
    fun openWebViewStoresTheSettingsFetchesColoursAndShowsTheLoginPage() {
        server.setColors("PJ", """{"body":"112233","button1_background":"445566","button1_color":"ffffff"}""")
        val base = open("myapp:///ticketsdk/myticket/?tab=1")
        assertTrue(base is ReplaceTicketBaseFragment)
        assertEquals(server.url(), prefs.getString("emtg_KEY_SDK_HOST", null))
        assertEquals("ja", prefs.getString("emtg_key_lang_code", null))  // an empty code means Japanese
        assertEquals("PJ", prefs.getString("emtg_project_code", null))
        assertEquals("1.9.0", prefs.getString("emtg_KEY_APP_VERSION", null))
        val child = base.childFragmentManager.findFragmentById(jp.soltara.tixpluslib.R.id.ticket_replace_base_fragment)
        assertTrue(child is LoginWebViewFragment)
        assertEquals(server.url() + "/myticket/?tab=1&lang_code=ja&v=1.9.0&sdk=new-sdk", (base as ReplaceTicketBaseFragment).url)
        // The project colours, once a day.
        waitFor { prefs.getString("color_checked_date", null) != null }
        assertEquals("112233", prefs.getString("body_color", null))
        assertEquals("445566", prefs.getString("main_button_background", null))
        assertEquals("ea6114", prefs.getString("receive_button_background", null))  // the default
        // The stored date is parsed before comparing, so any format that LocalDate can read must
        // equal today's date.
        assertEquals(LocalDate.now().toString(), prefs.getString("color_checked_date", null)?.let { LocalDate.parse(it).toString() })
    }

    @Test
    fun aSignedInUserGetsTheTicketList() {
        val base = open("myapp:///ticketsdk/myticket/", lang = "ja", signedIn = true)
        val child = base.childFragmentManager.findFragmentById(jp.soltara.tixpluslib.R.id.ticket_replace_base_fragment)
        assertTrue(child is TicketListParentFragment)
    }

    @Test
    fun myPageAndContentsUrlsGetTheirContainers() {
        // "xx" is not a known language code.
        val myPage = open("myapp:///ticketsdk/mypage/menu", lang = "xx")
        assertTrue(myPage is ReplaceMypageBaseFragment)
        // An unknown language falls back to English, on the my-page URL too.
        assertEquals("en", prefs.getString("emtg_key_lang_code", null))
        assertTrue(myPage.arguments!!.getString("url")!!.contains("lang=en"))
        // The host reaches the my-page web view through the helper on its fragment manager.
        assertSame((myPage as ReplaceMypageBaseFragment).fragment.mWebView,
            SoltaraHelper(myPage.parentFragmentManager).getCordovaWebView())
        // The content URL is passed URL-encoded in the url parameter.
        val contents = open("myapp:///ticketsdk/contents?url=https%3A%2F%2Fexample.org%2Fa")
        assertTrue(contents is ReplaceContentsBaseFragment)
    }

    @Test
    fun delayedStampsAndFaceAuthLogsAreSentAndMarkedSent() {
        signIn()
        // This test never calls openWebView, so the SDK host has to be set by hand.
        prefs.edit().putString("emtg_KEY_SDK_HOST", server.url()).commit()
        val dao = SoltaraSDK.database.consumptionTicketDao()
        runBlocking(Dispatchers.IO) { dao.insertConsumptionTickets(ConsumptionTicket(101, 7, 1, "2026-05-01 10:00:00", null)) }
        FaceAuthLogRepository().insertFaceAuthLog(21, 11, mutableListOf(FaceAuthLogFileItem(1, true, "ok", 0.9, 2)))
        // The assertions follow with no wait, so the sending has finished by the time this call
        // returns.
        SoltaraHelper().stampTicketsDelay("")
        // The server's stamp log holds the four values inserted above, as strings, in the same
        // order.
        assertEquals(listOf(listOf("101", "7", "1", "2026-05-01 10:00:00")), server.stampLogs())
        assertEquals("7", server.userTicket(101).get("stamped_mst_id").asString)
        // Sent stamps are deleted from the local table.
        assertTrue(runBlocking(Dispatchers.IO) { dao.getSelectConsumptionTicketAll() }.isEmpty())
        val log = server.faceAuthLogs().single()
        // The tguard_id comes from the tid part of the stored OEM id.
        assertEquals("TID5", log.get("tguard_id").asString)
        assertEquals(0.9, log.getAsJsonArray("face_auth_log_file")[0].asJsonObject.get("score").asDouble, 0.0)
        assertTrue(runBlocking(Dispatchers.IO) { SoltaraSDK.database.faceAuthLogDao().getSelectFaceAuthLogAll() }.isEmpty())
    }

    @Test
    fun aSessionEndedOnTheWebIsReportedAsLogout() {
        signIn()
        // The server does not know the session "gone", so it rejects the request.
        prefs.edit().putString("emtg_KEY_SDK_HOST", server.url()).putString("emtg_login_session_id", "gone").commit()
        val dao = SoltaraSDK.database.consumptionTicketDao()
        runBlocking(Dispatchers.IO) { dao.insertConsumptionTickets(ConsumptionTicket(101, 7, 1, "2026-05-01 10:00:00", null)) }
        SoltaraHelper().stampTicketsDelay("")
        // Running the main looper delivers the logout event posted to onLogout.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SoltaraHelper.onLogout.value?.contentIfNotHandled is ApiLogoutError)
        // Not sent: it stays for the next try.
        assertEquals(1, runBlocking(Dispatchers.IO) { dao.getSelectConsumptionTicketAll() }.size)
    }

    @Test
    fun loginCheckGivesTheTidOrNullWhenLoggedOutOnTheWeb() {
        signIn()
        prefs.edit().putString("emtg_KEY_SDK_HOST", server.url()).commit()
        val helper = SoltaraHelper()
        assertEquals("TID5", runBlocking { helper.loginCheck() })
        // Ending the session on the server makes the next check return null.
        server.logout(prefs.getString("emtg_login_session_id", null))
        assertNull(runBlocking { helper.loginCheck() })
    }

    @Test
    fun storedIdentityIsValidated() {
        val helper = SoltaraHelper()
        // A 129-character session id is rejected, and "s1" is accepted.
        assertFalse(helper.setValueLoginSessionId("x".repeat(129)))
        assertTrue(helper.setValueLoginSessionId("s1"))
        assertEquals("s1", helper.UUID())
        helper.setValueProjectCode("")
        helper.setValueProjectCode("PJ")
        helper.setValueProjectCode("p".repeat(65))
        // The empty and 65-character project codes are ignored, so "PJ" stays.
        assertEquals("PJ", helper.getValueProjectCode())
        prefs.edit().putString("emtg_oem_user_id", "PM|TID|z").commit()
        assertEquals("TID", SoltaraHelper.getTid())
        assertEquals("PM", SoltaraHelper.getPmid())
        prefs.edit().putString("emtg_oem_user_id", "PM|TID").commit()
        // With only two parts, the tid lookup returns an empty string.
        assertEquals("", SoltaraHelper.getTid())
    }

    companion object {
        /**
         * Seeds one signed-in user 5 holding ticket 101 for concert 11, with precede 1. Through
         * mst_tickets, that concert and precede map to stamp 7, which is the stamp the
         * delayed-stamp test expects on ticket 101.
         */
        private val SEED = """
            {"users":[{"user_id":5,"tguard_id":"TID5","familyname":"Sato","firstname":"Aoi"}],
             "user_tickets":[{"user_ticket_id":101,"right_user_id":5,"user_id":5,"order_no":"O1","branch_no":1,
               "mst_concert_id":11,"precede_id":1,"owner_tguard_id":"TID5","stamped_at_milli":0}],
             "mst_artists":[{"mst_artist_id":"A1","name_visible":"Artist"}],
             "mst_tours":[{"mst_tour_id":21,"mst_artist_id":"A1","name":"Tour","image_url":"","thumbnail_url":""}],
             "mst_concerts":[{"mst_concert_id":11,"mst_tour_id":21,"name":"Live","concert_date_milli":4102444800000,
               "concert_open_date_milli":4102441200000,"concert_end_date_milli":0}],
             "mst_tickets":[{"mst_concert_id":11,"precede_id":1,"mst_stamp_id":7,"mst_ticket_passcode":"1234"}],
             "mst_stamps":[{"mst_stamp_id":7,"stamp_passcode":"1234"}]}
        """
    }
}
