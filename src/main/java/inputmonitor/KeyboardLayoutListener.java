/*
 * On every global layout pass of a monitored activity's decor view, runs a new
 * KeyboardFrameUpdater over the monitor's shared visible rectangle. This is how keyboard show and
 * hide changes get detected.
 */
package inputmonitor;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KeyboardVisibilityMonitor monitor;
    public final Activity activity;

    public KeyboardLayoutListener(KeyboardVisibilityMonitor monitor, Activity activity) {
        this.monitor = monitor;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        monitor.visibleRect.getAndUpdate(new KeyboardFrameUpdater(monitor, activity));
    }
}
