/*
 * Robolectric tests of CalendarFragment shown as a bottom sheet over the launched MainActivity.
 * Each test starts the fake API server and registers a fake device calendar holding one own event
 * at 09:00 on the 10th of the current month. addEvent posts club events to the server as news
 * items of category 2. The tests wait with AppHost.settle until the adapter reaches the expected
 * row count, then check the merged rows and month title, page to the next month, and check the
 * intent a tap on an own event starts.
 */
package app.blog.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.HeaderEventItem;
import app.viewmodel.NewsInfo;

import app.home2.AppStart;

import emtgapi.EmtgApiServer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jp.co.jalmevel.emtgapp.AppHost;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.model.MyEventModel;
import jp.co.jalmevel.emtgapp.model.MyEventModelTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The schedule sheet as the host shows it: the month's club events (news of category 2) merged with
 * the device calendar's own events, month paging, and a tap on an own event opening the calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {
    private EmtgApiServer server;
    /**
     * The own event's time, in the current month; the club events are derived from it so all stay
     * in a known month.
     */
    private Calendar eventTime;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        eventTime = Calendar.getInstance();
        // Only day and hour are set, so minutes, seconds and milliseconds keep the values of the
        // moment the test starts.
        eventTime.set(Calendar.DAY_OF_MONTH, 10);
        eventTime.set(Calendar.HOUR_OF_DAY, 9);
        // The single begin time of the fake calendar's events, which later assertions expect in a
        // row titled "event " followed by these milliseconds.
        MyEventModelTest.begins = new long[] { eventTime.getTimeInMillis() };
        // The provider is registered under CalendarContract.AUTHORITY, so the fragment's calendar
        // queries reach the fake instead of a real one.
        Robolectric.setupContentProvider(MyEventModelTest.DeviceCalendar.class, CalendarContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        // Stopping the server after every test keeps news added in one test out of the next.
        server.stop();
    }

    private void addEvent(String title, Calendar day) {
        // The server's time format; Locale.US keeps the digits ASCII whatever the default locale.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(day.getTime());
        Map<String, Object> item = new HashMap<>();
        item.put("title", title);
        // Category "2" is what marks a news item as a club event.
        item.put("category_id", "2");
        item.put("start_time", time);
        item.put("event_start_time", time);
        item.put("detail_url", "https://www.fanclub.example/news/" + title);
        server.add("news", item);
    }

    @Test
    public void monthMergesClubAndOwnEventsAndPagesMonths() throws Exception {
        // The live falls on the 20th of the same month as the own event; the tour on the 10th of
        // the next month.
        Calendar live = (Calendar) eventTime.clone();
        live.set(Calendar.DAY_OF_MONTH, 20);
        addEvent("live", live);
        Calendar next = (Calendar) eventTime.clone();
        next.add(Calendar.MONTH, 1);
        addEvent("tour", next);

        MainActivity activity = AppStart.launch();
        CalendarFragment sheet = new CalendarFragment();
        activity.showBottomSheet(sheet);
        // adapter2 is null until the sheet has built its list, so both conditions are needed; 4
        // rows means both the club and own events have arrived.
        AppHost.settle(() -> sheet.adapter2 != null && sheet.adapter2.items.size() >= 4);

        // Day headers, then each day's events: the own event on the 10th, the live on the 20th.
        assertEquals(4, sheet.adapter2.items.size());
        assertTrue(sheet.adapter2.items.get(0) instanceof HeaderEventItem);
        // Row 1 is the own event under the 10th's header, and its title is built from its begin
        // time.
        assertEquals("event " + eventTime.getTimeInMillis(), ((MyEventModel) sheet.adapter2.items.get(1)).title);
        assertEquals("live", ((NewsInfo) sheet.adapter2.items.get(3)).title);
        // Calendar.MONTH counts from 0, hence the +1; %02d pads a single-digit month to two digits
        // after the dot.
        assertEquals(String.format(Locale.US, "%d.%02d", eventTime.get(Calendar.YEAR), eventTime.get(Calendar.MONTH) + 1),
                sheet.binding2.nameText.getText().toString());

        // The next month holds only the tour.
        sheet.binding2.leftContainer.performClick();
        // Two rows: one day header and the tour, since the own event lies in the previous month.
        AppHost.settle(() -> sheet.adapter2.items.size() == 2);
        assertEquals("tour", ((NewsInfo) sheet.adapter2.items.get(1)).title);
    }

    @Test
    public void tapOnAnOwnEventOpensTheDeviceCalendarAtItsTime() throws Exception {
        MainActivity activity = AppStart.launch();
        CalendarFragment sheet = new CalendarFragment();
        activity.showBottomSheet(sheet);
        // With no club events the month holds one header and the own event.
        AppHost.settle(() -> sheet.adapter2 != null && sheet.adapter2.items.size() == 2);

        RecyclerView list = sheet.binding2.itemList;
        // The list is measured and laid out by hand so it creates view holders;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the own event, below its header at 0.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertNotNull(row);
        row.itemView.performClick();

        // Robolectric records started activities instead of launching them; this takes the next
        // one recorded.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The calendar is opened at the event's begin time through the content URI path time/
        // followed by the milliseconds.
        assertEquals(CalendarContract.CONTENT_URI.buildUpon().appendPath("time").appendPath(String.valueOf(eventTime.getTimeInMillis())).build(),
                opened.getData());
    }
}
