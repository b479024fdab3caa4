/*
 * Reports user touches and typing in the window of each resumed activity as bridge events while
 * enabled is set. monitorWindow runs from the constructor and on each activity resume. It installs
 * a global focus listener on the window's view tree and wraps the window callback, so each touch
 * passes through dispatchTouchEvent here first. When focus moves to an EditText,
 * FocusChangeListener attaches the shared textWatcher, whose beforeTextChanged reports typing as a
 * touch. One weak set records the observers, windows and edit texts already hooked, so repeated
 * resumes install nothing twice.
 */
package inputmonitor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Logger;

import jp.co.melnoria.priv.dzsdk.jsbridge.DZDeviceUsageDetectorModule;

public final class UserActivityMonitor {

    /**
     * Declared volatile so a switch made on another thread is seen by UI callbacks; while false,
     * no events are sent, but the touching state is still updated.
     */
    public volatile boolean enabled = false;
    /**
     * Backed by a WeakHashMap, so entries in this set do not keep hooked windows, observers or
     * views alive.
     */
    public final Set<Object> monitoredTargets = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            long timestamp = System.currentTimeMillis();
            if (enabled) {
                // Typing is reported as a touch with the pressed flag true; the characters
                // themselves are not passed on.
                DZDeviceUsageDetectorModule.sendEvent(DZDeviceUsageDetectorModule.DeviceUsageEvent.DeviceTouchEventDetected,
                        DZDeviceUsageDetectorModule.createDeviceTouchEventDetectedData(timestamp, true));
            }
            logger.info("beforeTextChanged");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * A single listener instance is shared by every window and ties focus changes back to this
     * monitor's set and watcher.
     */
    public final FocusChangeListener focusListener = new FocusChangeListener(this);

    public static final Logger logger = Logger.getLogger(UserActivityMonitor.class.getName());

    static {
        new HashSet<>();
    }

    public UserActivityMonitor(Application application, Window window) {
        monitorWindow(window);
        // Windows opened later are hooked through onActivityResumed.
        application.registerActivityLifecycleCallbacks(new WindowLifecycleCallbacks());
    }

    public final class WindowLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            // Each resume runs monitorWindow again; the set checks make this do nothing once a
            // window is hooked.
            final Window top = activity.getWindow();
            monitorWindow(top);
        }

        @Override
        public final void onActivityPaused(Activity activity) {
        }

        @Override
        public final void onActivityStopped(Activity activity) {
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final synchronized void monitorWindow(Window top) {
        // The observer itself is the set key, so a different observer for the decor view gets its
        // own listener.
        ViewTreeObserver vto = top.getDecorView().getViewTreeObserver();
        if (!monitoredTargets.contains(vto)) {
            vto.addOnGlobalFocusChangeListener(focusListener);
            monitoredTargets.add(vto);
            logger.info("focus change listener added for top-level view.");
        }
        // Keyed by the Window, so it is wrapped only once; a second wrap would chain wrappers and
        // report each touch twice.
        if (!monitoredTargets.contains(top)) {
            // Wraps the window callback to observe every touch event before passing it on.
            WindowCallbackWrapper callbackWrapper = new WindowCallbackWrapper(top.getCallback()) {
                @Override
                public boolean dispatchTouchEvent(MotionEvent event) {
                    final long timestamp = System.currentTimeMillis();
                    // DOWN and MOVE count as pressed; any other action value, including
                    // multi-touch pointer actions, gives false.
                    final boolean isDown = event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;
                    if (enabled) {
                        DZDeviceUsageDetectorModule.sendEvent(DZDeviceUsageDetectorModule.DeviceUsageEvent.DeviceTouchEventDetected,
                                DZDeviceUsageDetectorModule.createDeviceTouchEventDetectedData(timestamp, isDown));
                    }
                    // This flag is broader than isDown: it stays true for every action except UP
                    // and CANCEL, so a second finger's pointer-down keeps it true while isDown is
                    // false.
                    DZDeviceUsageDetectorModule.setUserTouchingScreen(event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL);
                    logger.info("touch event detected");
                    // Forwards to the previous callback so the activity still handles the touch;
                    // its return value decides whether the event was consumed.
                    return wrapped.dispatchTouchEvent(event);
                }
            };
            // From here on the window calls the wrapper, which holds whatever callback the window
            // had before.
            top.setCallback(callbackWrapper);
            monitoredTargets.add(top);
            logger.info("touch monitor added for window.");
        }
    }

    /**
     * Forwards each Window.Callback method it overrides unchanged to the wrapped callback, so a
     * subclass only writes the calls it observes; dispatchTouchEvent is left for the subclass to
     * supply.
     */
    public abstract static class WindowCallbackWrapper implements Window.Callback {
        public final Window.Callback wrapped;

        public WindowCallbackWrapper(Window.Callback callback) {
            this.wrapped = callback;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            return wrapped.dispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            return wrapped.dispatchKeyShortcutEvent(event);
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            return wrapped.dispatchTrackballEvent(event);
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            return wrapped.dispatchGenericMotionEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            return wrapped.dispatchPopulateAccessibilityEvent(event);
        }

        @Override
        public void onActionModeFinished(ActionMode mode) {
            wrapped.onActionModeFinished(mode);
        }

        @Override
        public void onActionModeStarted(ActionMode mode) {
            wrapped.onActionModeStarted(mode);
        }

        @Override
        public void onAttachedToWindow() {
            wrapped.onAttachedToWindow();
        }

        @Override
        public void onContentChanged() {
            wrapped.onContentChanged();
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return wrapped.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public View onCreatePanelView(int featureId) {
            return wrapped.onCreatePanelView(featureId);
        }

        @Override
        public void onDetachedFromWindow() {
            wrapped.onDetachedFromWindow();
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            return wrapped.onMenuItemSelected(featureId, item);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return wrapped.onMenuOpened(featureId, menu);
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            wrapped.onPanelClosed(featureId, menu);
        }

        @Override
        public boolean onPreparePanel(int featureId, View v, Menu menu) {
            return wrapped.onPreparePanel(featureId, v, menu);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
            wrapped.onWindowAttributesChanged(attrs);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            wrapped.onWindowFocusChanged(hasFocus);
        }

        @Override
        public boolean onSearchRequested() {
            return wrapped.onSearchRequested();
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            return wrapped.onSearchRequested(searchEvent);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return wrapped.onWindowStartingActionMode(callback);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
            return wrapped.onWindowStartingActionMode(callback, type);
        }
    }
}
