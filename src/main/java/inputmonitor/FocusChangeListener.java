/*
 * Attaches the monitor's shared text watcher to each EditText that gains focus, at most once per
 * view, and records that view in the monitor's weak set of monitored targets. Any other newly
 * focused view, including null when focus is cleared, is only logged.
 */
package inputmonitor;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.util.logging.Logger;

public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final UserActivityMonitor monitor;

    public FocusChangeListener(UserActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        Logger logger = UserActivityMonitor.logger;
        if (newFocus instanceof EditText) {
            // Without this check, a view focused again would get the same watcher a second time
            // and report each keystroke twice.
            if (!monitor.monitoredTargets.contains(newFocus)) {
                ((EditText) newFocus).addTextChangedListener(monitor.textWatcher);
                monitor.monitoredTargets.add(newFocus);
                logger.info("text change listener added for EditText");
            }
        } else {
            logger.warning("not listening to focused view: " + newFocus);
        }
    }
}
