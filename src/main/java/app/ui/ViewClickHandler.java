/*
 * Moves the schedule sheet forward one month when clicked, then has the sheet reload.
 */
package app.ui;

import android.view.View;

import app.blog.feed.CalendarFragment;

import java.util.Calendar;

/**
 * The schedule sheet's next-month button (kind 2): shows the month after and loads it.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final CalendarFragment fragment;
    public final int kind;

    public ViewClickHandler(CalendarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Calendar.add carries into the year, e.g. December plus one gives January of the next
        // year; reloading comes after all three shifts.
        fragment.currentMonth.add(Calendar.MONTH, 1);
        fragment.previousMonth.add(Calendar.MONTH, 1);
        fragment.nextMonth.add(Calendar.MONTH, 1);
        fragment.resetAndReload();
    }
}
