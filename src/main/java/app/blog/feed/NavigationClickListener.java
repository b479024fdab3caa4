package app.blog.feed;

import android.view.View;

/**
 * Opens the device calendar at the current time (kind 0, the schedule sheet's calendar button).
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final CalendarFragment fragment;
    public final int kind;

    public NavigationClickListener(CalendarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind is never read; every instance opens the calendar with a null event.
        fragment.openCalendarEvent(null);
    }
}
