package app.home;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the schedule sheet's list (kind 0): the touch goes on to the list.
 */
public final class SpaceTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public SpaceTouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the list still gets it. The fields owner
        // and kind are not read.
        return false;
    }
}
