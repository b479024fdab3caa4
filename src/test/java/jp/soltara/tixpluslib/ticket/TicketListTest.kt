package jp.soltara.tixpluslib.ticket

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.database.table.StampCoordinate
import jp.soltara.tixpluslib.ticket.web.LoginWebViewFragment
import jp.soltara.tixpluslib.ticket.list.TicketListFragment
import jp.soltara.tixpluslib.ticket.list.TicketListViewItem
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment
import jp.soltara.tixpluslib.ticket.tickets.TicketPageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ticket list, as the host opens the ticket area for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class TicketListTest {
    private lateinit var host: TixHost

    @Before
    fun setUp() {
        host = TixHost()
        host.server.load(TixHost.seed())
        host.signIn()
    }

    @After
    fun tearDown() = host.close()

    private fun futureTab(parent: TicketListParentFragment): TicketListFragment? =
        parent.childFragmentManager.fragments.filterIsInstance<TicketListFragment>().firstOrNull { it.getPosition() == 0 }

    private fun rows(tab: TicketListFragment): RecyclerView =
        TixHost.views<RecyclerView>(tab.requireView()).first()

    @Test
    fun aStampThatGainedCoordinatesKeepsThemAll() {
        // The device holds one of stamp 7's touch points; the list brings all three.
        val dao = SoltaraSDK.database.stampCoordinateDao()
        runBlocking(Dispatchers.IO) { dao.insertStampCoordinate(listOf(StampCoordinate(0, 7, 100, 100))) }
        host.open()
        host.waitFor { runBlocking(Dispatchers.IO) { dao.getSelectStampCoordinates(7).size == 3 } }
        val points = runBlocking(Dispatchers.IO) { dao.getSelectStampCoordinates(7) }.map { it.coordinate_x to it.coordinate_y }
        assertEquals(listOf(100 to 100, 300 to 100, 200 to 300), points)
    }

    @Test
    fun theListIsLoadedIntoTheDatabaseShownAndOpensTheTicketPage() {
        host.open()
        val parent = host.shown() as TicketListParentFragment
        host.waitFor { futureTab(parent)?.let { rows(it).adapter?.itemCount == 2 } == true }
        // The future tab: the tour's cell and the order's cell, from the tickets stored in the database.
        val stored = runBlocking(Dispatchers.IO) { SoltaraSDK.database.userTicketsDao().getAllTkid() }
        assertTrue(stored.containsAll(listOf(101, 102)))
        val list = rows(futureTab(parent)!!)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        host.idle()
        // Tapping the order opens its ticket page.
        list.getChildAt(1).performClick()
        host.waitFor { host.shown() is TicketPageFragment }
        assertEquals("O1", host.shown()!!.requireArguments().getString("orderNo"))
    }

    @Test
    fun aTicketWithoutASeatRowOpensItsPageWithTheDefaultSeatText() {
        // A third ticket of order O1 whose seat the server has not assigned: no user_ticket_seats row.
        host.server.load(seedWith { seed ->
            seed.getAsJsonArray("user_tickets").add(seed.row("user_tickets", "user_ticket_id", 102).deepCopy()
                .apply { addProperty("user_ticket_id", 103); addProperty("branch_no", 3) })
        })
        host.open()
        val page = host.toTicketPage()
        assertEquals(host.activity.getString(R.string.seat_info_after),
            host.page(page, 2).findViewById<android.widget.TextView>(R.id.seat).text.toString())
    }

    @Test
    fun aConcertUnderWayNowListsItsOrder() {
        // The seed's concert began an hour ago and ends in three hours: neither future nor past, but today's.
        val now = System.currentTimeMillis()
        host.server.load("""{"mst_concerts":[{"mst_concert_id":11,"mst_tour_id":21,"name":"Tokyo Live","concert_date_year":"2030",
            "concert_date_month":"01","concert_date_day":"02","concert_date_week_of_day":"3","concert_date_milli":${now - 3_600_000},
            "concert_open_date_milli":${now - 7_200_000},"concert_end_date_milli":${now + 10_800_000}}]}""")
        host.open()
        val parent = host.shown() as TicketListParentFragment
        host.waitFor { futureTab(parent)?.let { rows(it).adapter?.itemCount == 2 } == true }
        val cells = (rows(futureTab(parent)!!).adapter as ListAdapter<*, *>).currentList
        assertEquals(1, (cells[0] as TicketListViewItem.TicketCell).todayFlg)
        assertEquals("O1", (cells[1] as TicketListViewItem.TicketSubCell).orderNo)
    }

    @Test
    fun aSessionEndedOnTheServerLogsOutToTheLoginPage() {
        host.server.logout(host.session)
        host.open()
        host.waitFor { host.shown() is LoginWebViewFragment }
        // The server's transfer URL on the SDK host; the logout dialog on the host's activity; the session dropped.
        assertEquals(host.server.url() + "/ticketsdk/login", host.shown()!!.requireArguments().getString("url"))
        assertTrue(host.activity.supportFragmentManager.findFragmentByTag(host.activity.getString(R.string.common_logout_tix)) is Dialog)
        assertTrue(host.prefs.getString("emtg_login_session_id", null).isNullOrEmpty())
    }
}
