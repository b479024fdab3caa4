/*
 * Hosts a React Native onboarding screen, rendering the component named in mainComponentName
 * through the host of the shared AndroidRuntimeImpl bridge. Both create paths set up an
 * edge-to-edge window without an action bar. They also register a back handler that cancels the
 * pending onboarding continuation instead of closing the screen. Results from activities started
 * here are routed to onAcceptCallback or onCancelCallback.
 */
package jp.co.melnoria.priv.dzsdk.ui.onboarding;

import app.bridge.AndroidRuntimeImpl;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactNativeHost;

import jp.co.melnoria.dzsdk.wrapper.MultiUserAuthDZSDK;

public class OnboardingActivity extends ReactActivity {

    public static boolean initialized = false;
    public static MultiUserAuthDZSDK.UserType userType = MultiUserAuthDZSDK.UserType.User1;

    /**
     * Static, so assigning it changes the component for activities created afterwards.
     */
    public static String mainComponentName = "DzsdkOnboardingWelcome";

    public AndroidRuntimeImpl sdkInstance;

    public Runnable onAcceptCallback;
    public Runnable onCancelCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        var extras = getIntent();
        // Read from the launching intent's orientation extra, defaulting to the user's choice, and
        // applied before super.onCreate runs.
        var reqOrientationId = extras.getIntExtra("orientation",
                ActivityInfo.SCREEN_ORIENTATION_USER);
        setRequestedOrientation(reqOrientationId);
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setupWindow();
    }

    @Override
    public final String getMainComponentName() {
        return mainComponentName;
    }

    @Override
    protected ReactNativeHost getReactNativeHost() {
        // Assumes the runtime's reactBridge is already set when the activity starts.
        return AndroidRuntimeImpl.getInstance2().reactBridge.getReactNativeHost();
    }

    public final void setupWindow() {
        final var rootView = getWindow().getDecorView();
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // With decor fitting turned off, content extends behind the system bars; the listener
        // passes insets on unchanged without padding the root.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> insets);
        final var actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        sdkInstance = AndroidRuntimeImpl.getInstance2();
        // Because it is enabled, this callback takes every back press, so the default back
        // behaviour does not finish the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // getAndSet(null) takes the continuation atomically, so its cancellation runs at
                // most once even on repeated back presses; with none pending, back does nothing.
                final var c = sdkInstance.sensoryRegistry.onboardingContinuation.getAndSet(null);
                if (c != null) {
                    if (c.contCancellation != null) {
                        c.contCancellation.run();
                    }
                }
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK, including a cancelled one, runs onCancelCallback; a
        // null callback is skipped.
        if (resultCode == RESULT_OK) {
            final var cb = onAcceptCallback;
            if (cb != null) {
                cb.run();
            }
        } else {
            final var cb = onCancelCallback;
            if (cb != null) {
                cb.run();
            }
        }
    }
}
