package jp.co.jalmevel.emtgapp.model;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One event of the device's own calendars, shown in the schedule sheet beside the club's events.
 */
public final class MyEventModel extends EventItem {
    public long dtStart;
    public long dtEnd;
    public String title;

    public MyEventModel() {
        super(ITEM_VIEW_TYPE_USER_EVENT);
    }

    @Override
    public long getTimeInMillis() {
        return dtStart;
    }

    /**
     * The device calendars' events that start in the given month (1 to 12) of the given year, read
     * when subscribed. A calendarId of -1 reads every calendar.
     */
    public static Observable<List<MyEventModel>> getMyEventsForMonthObservable(Context context, int month, int year, long calendarId) {
        // fromCallable puts the content query off until subscription, so the caller chooses its
        // thread. Without calendar permission the query's exception arrives through onError.
        return Observable.fromCallable(() -> getMyEventsForMonth(context, month, year, calendarId));
    }

    public static List<MyEventModel> getMyEventsForMonth(Context context, int month, int year, long calendarId) {
        Calendar begin = Calendar.getInstance();
        // clear() drops the current time of day, so the range starts at 00:00:00.000 on the 1st,
        // local time.
        begin.clear();
        // Calendar months are 0-based, hence month - 1: month 3 is Calendar.MARCH.
        begin.set(year, month - 1, 1);
        Calendar end = (Calendar) begin.clone();
        // Adding a month also rolls the year, so month 12 ends at January of the next year.
        end.add(Calendar.MONTH, 1);

        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, begin.getTimeInMillis());
        // The end is one millisecond before the next month begins. Instances returns every event
        // that overlaps the range, including those begun earlier.
        ContentUris.appendId(builder, end.getTimeInMillis() - 1);
        String selection = null;
        String[] selectionArgs = null;
        if (calendarId != -1) {
            selection = CalendarContract.Instances.CALENDAR_ID + " = ?";
            selectionArgs = new String[] { String.valueOf(calendarId) };
        }
        String[] projection = { CalendarContract.Instances.BEGIN, CalendarContract.Instances.END, CalendarContract.Instances.TITLE };
        List<MyEventModel> events = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(builder.build(), projection, selection, selectionArgs,
                CalendarContract.Instances.BEGIN + " ASC")) {
            // The query may return a null cursor; then the list stays empty.
            while (cursor != null && cursor.moveToNext()) {
                MyEventModel event = new MyEventModel();
                event.dtStart = cursor.getLong(0);
                event.dtEnd = cursor.getLong(1);
                event.title = cursor.getString(2);
                Calendar start = Calendar.getInstance();
                start.setTimeInMillis(event.dtStart);
                // Only events that start in the month: a long event from the month before is left out.
                if (start.get(Calendar.MONTH) != month - 1) {
                    continue;
                }
                // The day is taken in the local time zone, the same zone used to build the range.
                event.setDay(start.get(Calendar.DAY_OF_MONTH));
                events.add(event);
            }
        }
        return events;
    }
}
