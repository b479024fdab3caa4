/*
 * Refreshes the shared visible-frame rectangle from the activity's decor view. When its bottom
 * edge moves, it reads the keyboard height through the reflected method and reports the keyboard
 * as shown or hidden. It runs as the update function of the monitor's AtomicReference.
 */
package inputmonitor;

import android.app.Activity;
import android.graphics.Rect;

import java.lang.reflect.InvocationTargetException;
import java.util.function.UnaryOperator;

public final class KeyboardFrameUpdater implements UnaryOperator<Rect> {
    public final KeyboardVisibilityMonitor monitor;
    public final Activity activity;

    public KeyboardFrameUpdater(KeyboardVisibilityMonitor monitor, Activity activity) {
        this.monitor = monitor;
        this.activity = activity;
    }

    @Override
    public final Rect apply(Rect rect) {
        try {
            // The rect is filled in place, so the old bottom must be saved first; for example, a
            // bottom of 2340 dropping to 1500 counts as a change.
            int previousBottom = rect.bottom;

            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            if (previousBottom != rect.bottom) {
                // A missing heightMethod or a null manager throws NullPointerException, which the
                // catch swallows, so no event is sent.
                int keyboardHeight = (Integer) monitor.heightMethod.invoke(monitor.inputMethodManager);
                monitor.notifyKeyboardState(System.currentTimeMillis(), keyboardHeight > 0);
            }
        } catch (NullPointerException | InvocationTargetException | IllegalAccessException ignored) {
        }
        // Returns the same mutated instance, so the reference keeps pointing at one Rect.
        return rect;
    }
}
