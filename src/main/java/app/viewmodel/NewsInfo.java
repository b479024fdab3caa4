package app.viewmodel;

import java.io.Serializable;
import java.util.Calendar;

import jp.co.jalmevel.emtgapp.model.EventItem;

/**
 * Serializable news entry in an event list; its time comes from startTime in the layout
 * "yyyy-MM-dd HH:mm".
 */
public final class NewsInfo extends EventItem implements Serializable {
    public String index;
    public String categoryName;
    public String title;
    public String body;
    public String startTime;
    public String endTime;
    public String eventStartTime;
    public String eventEndTime;
    public String place;
    public String detailUrl;

    public NewsInfo() {
    }

    /**
     * Year, month, hour and minute must parse or this throws; only the day falls back to 0, which
     * Calendar treats as the last day of the previous month.
     */
    @Override
    public long getTimeInMillis() {
        // Year, month, day, hour and minute come from startTime; seconds and milliseconds are
        // zeroed so the result is the same on every call.
        Calendar calendar = Calendar.getInstance();
        int year = Integer.parseInt(this.startTime.substring(0, 4));
        int month = Integer.parseInt(this.startTime.substring(5, 7));

        int day;
        try {
            day = Integer.parseInt(this.startTime.substring(8, 10));
        } catch (Throwable e) {
            day = 0;
        }

        int hour = Integer.parseInt(this.startTime.substring(11, 13));
        int minute = Integer.parseInt(this.startTime.substring(14, 16));
        // Calendar months are zero-based, so "05" sets June's predecessor index 4, which is May.
        calendar.set(1, year);
        calendar.set(2, month - 1);
        calendar.set(5, day);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public String toString() {
        return "NewsInfo(mIndex=" + this.index + ", mCategoryName=" + this.categoryName + ", mTitle=" + this.title + ", mBody=" + this.body + ", mStartTime=" + this.startTime + ", mEndTime=" + this.endTime + ", mEventStartTime=" + this.eventStartTime + ", mEventEndTime=" + this.eventEndTime + ", mPlace=" + this.place + ", mDetailUrl=" + this.detailUrl + ")";
    }

    public NewsInfo(int unused) {
    }
}
