/*
 * Groups an executor, the touch and focus monitor and the keyboard monitor as plain mutable
 * fields, with no wiring between them.
 */
package inputmonitor;

import android.os.SystemClock;

import java.util.concurrent.ExecutorService;

public final class InputMonitors {
    public ExecutorService executor;
    public UserActivityMonitor focusMonitor;
    public KeyboardVisibilityMonitor keyboardMonitor;

    static {
        System.currentTimeMillis();
        SystemClock.uptimeMillis();
    }
}
