package jp.soltara.tixpluslib.ticket

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.helper.SoltaraHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import tixapi.TixApiServer

/**
 * A host activity as the app gives the ticket library (a container view and its fragment manager), the ticket
 * API's replacement server (a new one, or the app's) with a signed-in user's tickets, and the waits the tests share.
 */
class TixHost(val server: TixApiServer = TixApiServer.start()) {
    /**
     * The preferences file the library reads. signIn writes the signed-in user's keys here.
     */
    val prefs: SharedPreferences =
        RuntimeEnvironment.getApplication().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
    private var controller: ActivityController<FragmentActivity>? = null
    lateinit var activity: FragmentActivity
    lateinit var container: FrameLayout
    lateinit var session: String

    init {
        // Cleared at once with commit, so nothing from an earlier test is read before the first
        // write.
        prefs.edit().clear().commit()
        // Online by default, because the screens check the network before calling the server.
        online(true)
        // The SDK database is reached through SoltaraSDK and can outlive one test, so its tables
        // are emptied.
        runBlocking(Dispatchers.IO) { SoltaraSDK.database.clearAllTables() }
    }

    fun online(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        if (on) {
            // Online means the active network reports Wi-Fi capabilities. Offline means it reports
            // none.
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        } else {
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        }
    }

    /** The user signed in on the login page: what the page's bridge calls store. */
    fun signIn(userId: Int = 5) {
        // The server's session id for this user. Tests read it back to build the URLs they expect
        // and to end the session.
        session = server.login(userId)
        // The values the login page's bridge would store: user id, session, OEM user id, and the
        // flags for a finished SMS step and for showing the list.
        prefs.edit().putString("emtg_key_user_id", userId.toString()).putString("emtg_login_session_id", session)
            .putString("emtg_oem_user_id", "PM$userId|TID$userId|x").putString("smsFinish", "true")
            .putString("showTicketList", "true").putString("emtg_key_lang_code", "ja")
            .putString("emtg_project_code", "PJ").commit()
    }

    /** The host's call: SoltaraHelper(fm).openWebView into its container. Returns the container's fragment. */
    fun open(urlScheme: String = "myapp:///ticketsdk/myticket/"): Fragment {
        // setup() takes the activity through create, start, resume and visible, so fragments can
        // be committed.
        val c = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller = c
        activity = c.get()
        // The container needs an id, because the fragment is placed by it and shown() looks it up
        // by it.
        container = FrameLayout(activity).apply { id = android.R.id.list_container }
        activity.setContentView(container)
        // server.url() is passed as the SDK's host, so the library's requests go to the test
        // server. This fails if the library refuses to open.
        assertTrue(
            SoltaraHelper(activity.supportFragmentManager)
                .openWebView(container, null, urlScheme, 1.0f, Point(0, 0), server.url(), "ja", "1.9.0", "PJ", null)
        )
        // Runs the commits posted by openWebView.
        idle()
        return activity.supportFragmentManager.findFragmentById(container.id)!!
    }

    /** The fragment shown in the ticket area (the ticket container's child). */
    fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(container.id)
        ?.childFragmentManager?.findFragmentById(R.id.ticket_replace_base_fragment)

    fun idle() {
        // Runs what is due on the main looper now, without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [what] holds (work runs on IO threads and posts back). */
    fun waitFor(what: () -> Boolean) {
        // 15 s of real time, because the work happens on IO threads that the looper clock does not
        // drive.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (what()) return
            // A short sleep lets the background threads progress between runs of the looper.
            Thread.sleep(30)
        }
        // One last run after the deadline, then an assert, so a timeout fails the test instead of
        // passing silently.
        idle()
        assertTrue(what())
    }

    /** Lets the main looper's clock run [millis] forward (the screens' delayed steps). */
    fun advance(millis: Long) {
        // Moves the paused looper's clock forward and runs the delayed posts that fall due on the
        // way.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
    }

    /** The host's activity leaves the foreground for a moment and comes back. */
    fun leaveAndReturn() {
        // Pause then resume drives the fragments' onPause and onResume.
        controller!!.pause().resume()
        idle()
    }

    fun close() {
        // controller is null if open() was never called.
        controller?.destroy()
        server.stop()
    }

    companion object {
        /** The views under [root] (depth first) that are [T] and pass [filter]. */
        inline fun <reified T : View> views(root: View, noinline filter: (T) -> Boolean = { true }): List<T> =
            all(root).filterIsInstance<T>().filter(filter)

        /**
         * Depth first with the root before its children, so views(...).first() is the outermost
         * match.
         */
        fun all(root: View): List<View> =
            listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

        /** A page in [view] navigates to [url] (a link or its script): what the view's client does with it. */
        fun navigate(view: android.webkit.WebView, url: String): Boolean =
            shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, object : android.webkit.WebResourceRequest {
                override fun getUrl(): android.net.Uri = android.net.Uri.parse(url)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                // A top-level GET that follows a user gesture, as a tapped link would be.
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders(): Map<String, String> = emptyMap()
            })

        /**
         * 24 × 60 × 60 × 1000 ms.
         */
        private const val DAY = 86_400_000L

        /**
         * User 5 (kana name registered, tickets seen) holds two tickets of one order for a concert in two days (stamp type [stampType]: 1 stamp,
         * 2 QR), with a stamp whose coordinates are the touch points, and a past concert's ticket.
         */
        fun seed(stampType: Int = 1, faceType: Int = 0): String {
            // All times are relative to now. Concert 11 is 2 days ahead and concert 12 was 30 days
            // ago. Stamping is open from a day ago until 10 days ahead.
            val now = System.currentTimeMillis()
            val concert = now + 2 * DAY
            return """
            {"users":[{"user_id":5,"tguard_id":"TID5","familyname":"Sato","firstname":"Aoi","familyname_kana":"サトウ","firstname_kana":"アオイ"},
                      {"user_id":6,"tguard_id":"TID6","familyname":"Ito","firstname":"Ren"}],
             "user_tickets":[
               {"user_ticket_id":101,"right_user_id":5,"user_id":5,"order_no":"O1","branch_no":1,"mst_concert_id":11,
                "precede_id":1,"owner_tguard_id":"TID5","opened":1,"stamped_at_milli":0,"seat_name":"A-1","blur_status":0,
                "can_distribute_status":1,"can_share_status":1,"can_trade_flag":1,"qr_data":"QR-101"},
               {"user_ticket_id":102,"right_user_id":5,"user_id":5,"order_no":"O1","branch_no":2,"mst_concert_id":11,
                "precede_id":1,"owner_tguard_id":"TID5","opened":1,"stamped_at_milli":0,"seat_name":"A-2","blur_status":0,
                "can_distribute_status":1,"can_share_status":1,"can_trade_flag":1,"qr_data":"QR-102"},
               {"user_ticket_id":201,"right_user_id":5,"user_id":5,"order_no":"O2","branch_no":1,"mst_concert_id":12,
                "precede_id":1,"owner_tguard_id":"TID5","opened":1,"stamped_at_milli":0,"seat_name":"B-9","blur_status":0}],
             "user_ticket_seats":[{"user_ticket_id":101,"gate":"East","floor":"1F","block":"A","row":"1","seat1":"1"},
                                  {"user_ticket_id":102,"gate":"East","floor":"1F","block":"A","row":"1","seat1":"2"}],
             "mst_artists":[{"mst_artist_id":"A1","name_visible":"The Band"}],
             "mst_tours":[{"mst_tour_id":21,"mst_artist_id":"A1","name":"Spring Tour","name_visible":"Spring Tour","image_url":"","thumbnail_url":""}],
             "mst_concerts":[
               {"mst_concert_id":11,"mst_tour_id":21,"name":"Tokyo Live","venue_name":"Hall","concert_date_year":"2030",
                "concert_date_month":"01","concert_date_day":"02","concert_date_week_of_day":"3","concert_date_milli":$concert,
                "concert_open_date_milli":${concert - 3_600_000},"concert_end_date_milli":0,"st_time_hour":"18","st_time_minute":"00",
                "ticket_notice":"No re-entry"},
               {"mst_concert_id":12,"mst_tour_id":21,"name":"Osaka Live","venue_name":"Dome","concert_date_year":"2020",
                "concert_date_month":"01","concert_date_day":"02","concert_date_week_of_day":"4","concert_date_milli":${now - 30 * DAY},
                "concert_open_date_milli":${now - 30 * DAY},"concert_end_date_milli":0}],
             "mst_tickets":[
               {"mst_concert_id":11,"precede_id":1,"mst_stamp_id":7,"mst_ticket_passcode":"1234","mst_ticket_passcode_mirror":"9999",
                "stamp_type":$stampType,"ticket_face_type":$faceType,"stamp_start_at_milli":${now - DAY},"stamp_end_at_milli":${now + 10 * DAY},
                "is_seat_visible":1,"is_user_name_visible":1,"is_concert_date_visible":1,"is_concert_time_visible":1,
                "is_artist_name_visible":1,"is_tour_name_visible":1,"is_stamped_date_visible":1,"seat_display_at_milli":0,
                "label_color_ticket":"000000","text_color_ticket":"000000","text_color_concert":"000000","label_color_concert":"000000",
                "text_color_guidance":"000000","text_color_stamp":"000000"},
               {"mst_concert_id":12,"precede_id":1,"mst_stamp_id":7,"mst_ticket_passcode":"1234","stamp_type":1,"ticket_face_type":0}],
             "mst_ticket_info":[{"order_no":"O1","win_ticket_detail_sp_content":"<p>Doors 17:00</p>","has_face_auth":0},
                                {"order_no":"O2","win_ticket_detail_sp_content":"","has_face_auth":0}],
             "mst_stamps":[{"mst_stamp_id":7,"stamp_passcode":"1234","stamp_cancel_passcode":"4321","stamp_image_url":"",
                            "coordinate":[{"x":100,"y":100},{"x":300,"y":100},{"x":200,"y":300}]}]}
            """
        }
    }
}
