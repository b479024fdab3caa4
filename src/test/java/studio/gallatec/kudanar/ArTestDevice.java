package studio.gallatec.kudanar;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import arapi.ArApiServer;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.config.EtgmARManagement;
import studio.gallatec.kudanar.config.EtgmARSDK;
import studio.gallatec.kudanar.helper.PreferencesHelper;
import studio.gallatec.kudanar.views.CustomProgressLoad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The test device for the AR screens: OpenGL ES 3.0, a media player, ARCore installed, the AR permissions granted, and the AR page's
 * link opened through EtgmARSDK.startUrl with the AR settings pointed at the replacement server.
 */
final class ArTestDevice {
    /** The link that the AR page (web.fragment.ToolBarBinding) builds for "fanappbrowsingutil://showARSDK". */
    static final String LINK = "fanappbrowsingutil://showARSDK?uid=u1&aid=a1&status=product&stampmaxscale=5.0";

    static final String MARKERLESS_LINK = LINK + "&skiptomarkerlesslist=1";

    private ArTestDevice() {
    }

    /**
     * Must run before anything reads PreferencesHelper or the progress dialog. Static fields can
     * outlive a single test.
     */
    static void setUp(Application app) {
        // A fresh app process: the AR singletons start empty, as they do after a launch.
        try {
            // Nulls the static store so that the next getInstance builds it again.
            java.lang.reflect.Field store = PreferencesHelper.class.getDeclaredField("store");
            store.setAccessible(true);
            store.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        CustomProgressLoad.customProgress = null;
        // Only set when missing, so a value the host already set is kept.
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        }
        PackageInfo arcore = new PackageInfo();
        arcore.packageName = "com.google.ar.core";
        arcore.setLongVersionCode(262080300);
        arcore.applicationInfo = new ApplicationInfo();
        arcore.applicationInfo.packageName = arcore.packageName;
        shadowOf(app.getPackageManager()).installPackage(arcore);
        ConfigurationInfo gles = new ConfigurationInfo();
        // 0x30000 means OpenGL ES 3.0: the major version is in the high 16 bits and the minor in
        // the low 16.
        gles.reqGlEsVersion = 0x30000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        // Its media player plays any file it is given (a 10 s clip).
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Granted up front so no permission request stops the screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Opens the link from a page's activity and starts the AR screen it asks for. */
    static ActivityController<ARViewActivity> open(ArApiServer server, String link) {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 1000 is the request code for the AR screen's result.
        EtgmARSDK.startUrl(page, 1000, link);
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        // Also drains the next plain start from the page's record, so nothing left over from
        // startUrl shows up in later checks.
        shadowOf(page).getNextStartedActivity();
        ActivityController<ARViewActivity> controller = Robolectric.buildActivity(ARViewActivity.class, intent).create();
        // Set after create, so any address that create writes is overwritten. Set before start, so
        // the screen's requests go to the test server.
        EtgmARManagement.getInstance().setBaseUrlServer(server.baseUrl());
        EtgmARManagement.getInstance().setMemberAuthServer(server.baseUrl());
        return controller.start().postCreate(null).resume().visible();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 s; the assertion below then reports the timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round runs 10 ms of main-looper tasks, then sleeps so the network threads can
            // post their answers.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs tasks posted after the condition turned true, before the final check.
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
