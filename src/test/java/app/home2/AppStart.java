package app.home2;

import android.app.Application;
import android.content.Intent;

import jp.co.jalmevel.emtgapp.AppHost;
import jp.co.jalmevel.emtgapp.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The content tests' start: the app launched as the launcher launches it (after AppHost.start),
 * with the splash run out to the home tab.
 */
public final class AppStart {
    private AppStart() {
    }

    public static MainActivity launch() throws Exception {
        // Uses the launcher's intent, so the activity starts as it would from the home screen.
        Application app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static MainActivity launch(Intent intent) throws Exception {
        // setup() runs the activity through create, start, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Waits until mainFragment is null, which is when the splash has run out.
        AppHost.settle(() -> activity.mainFragment == null);
        // When a first launch is pending, onPopToHome moves on to home, so both launch paths end
        // on the home tab.
        if (activity.isFirstLaunchPending) {
            activity.onPopToHome(null);
        }
        // Returns only once the home tab's view exists, so tests can reach its children.
        AppHost.settle(() -> activity.homeTab != null && activity.homeTab.getView() != null);
        return activity;
    }
}
