/*
 * Tracks whether the on-screen keyboard is shown and reports changes as bridge events while
 * enabled is set. The constructor looks up a reflective keyboard-height method, hooks the given
 * activity and registers lifecycle callbacks. Through those callbacks, each resumed activity gets
 * a layout listener on its decor view and each paused one loses it. Layout passes feed
 * KeyboardFrameUpdater, which compares the visible frame with the stored one and calls
 * notifyKeyboardState. Adding and removing listeners is synchronized on the monitor.
 */
package inputmonitor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.lang.reflect.Method;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import jp.co.melnoria.priv.dzsdk.jsbridge.DZDeviceUsageDetectorModule;

public final class KeyboardVisibilityMonitor {

    /**
     * Declared volatile so that a change made on another thread is seen by the layout callbacks.
     */
    public volatile boolean enabled = false;
    /**
     * Replaced on each monitorActivity call, so it comes from the most recently monitored
     * activity.
     */
    public InputMethodManager inputMethodManager;

    /**
     * Starts as an empty Rect, so the first layout pass with a nonzero bottom counts as a change
     * and can send an event.
     */
    public final AtomicReference<Rect> visibleRect = new AtomicReference<>(new Rect());
    /**
     * Stays null when the method is not found; the updater then catches a NullPointerException and
     * reports nothing.
     */
    public Method heightMethod;
    /**
     * Keys are decor views, held weakly, so entries for discarded views can be collected.
     */
    public final WeakHashMap listeners = new WeakHashMap<View, KeyboardLayoutListener>();

    public static final Logger logger = Logger.getLogger(KeyboardVisibilityMonitor.class.getName());

    public KeyboardVisibilityMonitor(Application application, Activity activity) {
        try {
            heightMethod = InputMethodManager.class.getMethod("getInputMethodWindowVisibleHeight");
        } catch (NoSuchMethodException ignore) {
        }

        if (activity != null) {
            monitorActivity(activity);
        }
        // Registered once here; from then on the application holds these callbacks and, through
        // them, this monitor.
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }

    public final synchronized void monitorActivity(Activity activity) {
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View decorView = activity.getWindow().getDecorView();
        if (!listeners.containsKey(activity)) {
            KeyboardLayoutListener listener = new KeyboardLayoutListener(this, activity);
            ViewTreeObserver vto = decorView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(listener);
            listeners.put(decorView, listener);
            logger.info("keyboard visibility monitor added");
        }
    }

    /**
     * Drops events while disabled; the timestamp is wall-clock milliseconds passed as a double.
     */
    public final void notifyKeyboardState(double timestamp, boolean isShown) {
        if (!enabled) {
            return;
        }
        DZDeviceUsageDetectorModule.DeviceUsageEvent event = DZDeviceUsageDetectorModule.DeviceUsageEvent.OnScreenKeyboardStateChanged;
        WritableMap item = Arguments.createMap();
        item.putDouble("timestamp", timestamp);
        item.putBoolean("keyboardShown", isShown);
        DZDeviceUsageDetectorModule.sendEvent(event, item);
    }

    public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            // Uses the same lock as monitorActivity, so adding and removing a listener cannot
            // interleave.
            synchronized (KeyboardVisibilityMonitor.this) {
                View decorView = activity.getWindow().getDecorView();
                if (listeners.containsKey(decorView)) {
                    ViewTreeObserver vto = decorView.getViewTreeObserver();
                    KeyboardLayoutListener listener = (KeyboardLayoutListener) listeners.remove(decorView);
                    // The entry is dropped from the map as well; the next resume adds it again.
                    vto.removeOnGlobalLayoutListener(listener);
                    logger.info("keyboard visibility monitor removed");
                } else {
                    logger.info("keyboard visibility monitor not installed for the activity");
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public final void onActivityResumed(Activity activity) {
            // Re-adds the listener that was removed on pause, and also hooks activities created
            // after construction.
            monitorActivity(activity);
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
        }

        @Override
        public final void onActivityStopped(Activity activity) {
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
        }
    }
}
