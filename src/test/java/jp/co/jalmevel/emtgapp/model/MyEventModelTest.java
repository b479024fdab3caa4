package jp.co.jalmevel.emtgapp.model;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The schedule sheet's own events: the device calendar's instances that start in the month asked
 * for, each with its day of the month.
 */
@RunWith(RobolectricTestRunner.class)
public class MyEventModelTest {
    /**
     * Static because Robolectric creates the provider by class. setUp fills it before registering
     * the provider.
     */
    public static long[] begins;

    /**
     * The device calendar, holding the instances in begins (one hour each) and answering the
     * instances of a time range as the calendar provider does.
     */
    public static final class DeviceCalendar extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // An instances URI ends in when/<begin>/<end>, so path segments 2 and 3 are the range
            // in milliseconds.
            long from = Long.parseLong(uri.getPathSegments().get(2));
            long to = Long.parseLong(uri.getPathSegments().get(3));
            for (long begin : begins) {
                // The provider lists every instance that overlaps the range.
                if (begin <= to && begin + 3600000L >= from) {
                    // Values are positional. The model's projection must list begin, end and title
                    // in that order, or the columns get mixed up.
                    cursor.addRow(new Object[] { begin, begin + 3600000L, "event " + begin });
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * month is 1-based here and converted to Calendar's 0-based month. clear() zeroes seconds and
     * milliseconds, and the default time zone applies.
     */
    private static long time(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Before
    public void setUp() {
        // One instance starts at 23:30 on the last day of the previous month, so its hour overlaps
        // into the month asked for. The other two start inside the month.
        begins = new long[] { time(2026, 11, 30, 23, 30), time(2026, 12, 1, 9, 0), time(2026, 12, 24, 18, 0) };
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
    }

    @Test
    public void onlyTheMonthsOwnStartsAreListedWithTheirDays() {
        List<MyEventModel> december = MyEventModel.getMyEventsForMonthObservable(RuntimeEnvironment.getApplication(), 12, 2026, -1).blockingFirst();

        // The event from the evening of 30 November runs into December but starts before it.
        assertEquals(2, december.size());
        // The provider returns the overlapping instance too, so dropping it is the model's own
        // filtering by start.
        assertEquals(begins[1], december.get(0).dtStart);
        assertEquals(1, december.get(0).getDay());
        assertEquals(24, december.get(1).getDay());
        assertEquals(EventItem.ITEM_VIEW_TYPE_USER_EVENT, december.get(1).getItemType());
    }
}
