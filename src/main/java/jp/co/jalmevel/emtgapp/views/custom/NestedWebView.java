/*
 * Web view that takes part in nested scrolling as a child, so a parent can take part of each
 * vertical drag before and after the page scrolls. The NestedScrollingChild methods all forward to
 * childHelper, and the single-type calls pass type 0, the touch type. onTouchEvent tracks the last
 * touch Y and the total shift applied to events, and sends each move through a pre-scroll, the web
 * view's own handling, then a post-scroll.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NestedWebView extends WebView implements NestedScrollingChild {

    /**
     * Keeps the enabled flag and the current nested-scrolling parent that the forwarding methods
     * read and update.
     */
    public final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);
    /**
     * lastTouchY is the raw Y of the previous event. nestedOffsetY is the running shift added to
     * each copied event within one gesture.
     */
    public int lastTouchY;
    /**
     * These arrays are reused for every move. scrollOffset is passed where the pre-scroll expects
     * its consumed array, and scrollConsumed is passed where it expects the window offset.
     */
    public final int[] scrollOffset = new int[2];
    public final int[] scrollConsumed = new int[2];
    public int nestedOffsetY;


    public NestedWebView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, android.R.attr.webViewStyle);

        setNestedScrollingEnabled(true);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        childHelper.stopNestedScroll(0);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The copy is what gets shifted, so the caller's event keeps its own coordinates.
        MotionEvent trackedEvent = MotionEvent.obtain(event);

        final int action = trackedEvent.getActionMasked();
        // Y is read before any shift, so lastTouchY always tracks raw finger positions.
        final int y = (int) trackedEvent.getY();

        if (action == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts with no accumulated shift.
            nestedOffsetY = 0;
        }

        trackedEvent.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                boolean returnValue = super.onTouchEvent(trackedEvent);
                lastTouchY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);

                return returnValue;

            case MotionEvent.ACTION_MOVE:
                // Example: lastTouchY 500 and y 480 give deltaY 20. If the parent reports 8
                // consumed in scrollOffset[1], only 12 remains for the post-scroll.
                int deltaY = lastTouchY - y;
                if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                    deltaY -= scrollOffset[1];
                    // The view's window shift from the pre-scroll is taken out of the tracked Y
                    // and the event, and added to nestedOffsetY for later events in the gesture.
                    lastTouchY = y - scrollConsumed[1];
                    trackedEvent.offsetLocation(0, -scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                }
                boolean ret = super.onTouchEvent(trackedEvent);
                // After the web view has handled the event, the remaining deltaY is offered to the
                // parent. Any window shift it reports is again applied to the event and the
                // tracking.
                if (dispatchNestedScroll(0, scrollConsumed[1], 0, deltaY, scrollConsumed)) {
                    trackedEvent.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                    lastTouchY -= scrollConsumed[1];
                }
                return ret;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean returnValueUp = super.onTouchEvent(trackedEvent);
                // Ends the nested scroll so the parent stops receiving scroll calls for this
                // gesture.
                stopNestedScroll();
                return returnValueUp;
        }

        // Any other action, such as a second pointer going down, returns false without reaching
        // the WebView handler.
        return false;
    }
}
