/*
 * Orders event list entries by day, then by item type, then by start time in milliseconds. As a
 * result, a header with type 1 sorts ahead of that day's entries of types 2 and 3.
 */
package app.blog.feed;

import java.util.Comparator;

import jp.co.jalmevel.emtgapp.model.EventItem;

/**
 * イベント日付比較
 */
public final class EventDateComparator implements Comparator {
    @Override
    public int compare(Object firstInput, Object secondInput) {
        EventItem first = (EventItem) firstInput;
        EventItem second = (EventItem) secondInput;
        int dayDiff = first.getDay() - second.getDay();
        int typeDiiff = first.getItemType() - second.getItemType();
        if (dayDiff == 0) {
            if (typeDiiff == 0) {
                return (Long.compare(first.getTimeInMillis(), second.getTimeInMillis()));
            }
            else{
                return typeDiiff;
            }
        } else {
            return dayDiff;
        }
    }
}
