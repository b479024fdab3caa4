/*
 * Robolectric test that opens the settings screen from the AR screen's navigation drawer, works
 * its switches and closes it. setUp prepares the test device, sets the tutorial preference and
 * starts a local AR API server holding one marker before any activity opens. tearDown stops that
 * server again.
 */
package studio.gallatec.kudanar;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import arapi.ArApiServer;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.activitys.SettingActivity;
import studio.gallatec.kudanar.helper.PreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the settings page from the drawer; its switches; closing it returns to the AR screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private ArApiServer server;

    @Before
    public void setUp() throws Exception {
        ArTestDevice.setUp(RuntimeEnvironment.getApplication());
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).setOpenTutorial(true);
        server = new ArApiServer().start();
        // Arguments in ArApiServer.addMarker order: service id "1", artist 10, item id 100, then
        // code, name, type, marker file name and image bytes.
        server.addMarker("1", 10, 100, "m100", "Poster", "3dcg", "poster.png", new byte[]{1});
    }

    @After
    public void tearDown() {
        // Stopping here frees the server's port after every test, including one that failed.
        server.stop();
    }

    @Test
    public void settingsFromTheDrawerSwitchTheMobileDataWarning() {
        ARViewActivity activity = ArTestDevice.open(server, ArTestDevice.LINK).get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        // Robolectric records started intents instead of launching them, so the test builds
        // SettingActivity itself from this intent below.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());

        // setup() takes the activity through create, start and resume so its rows are laid out.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // Both rows contain a view with the id switchEnable, so each switch is looked up inside
        // its own row.
        SwitchCompat mobileData = settings.findViewById(R.id.settingAlertMobileData).findViewById(R.id.switchEnable);
        SwitchCompat camera = settings.findViewById(R.id.settingPermissionCamera).findViewById(R.id.switchEnable);
        assertTrue(mobileData.isChecked());
        assertTrue(camera.isChecked());
        long t = SystemClock.uptimeMillis();
        mobileData.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        mobileData.performClick();
        // The switch started checked, so after one click the stored warning preference reads
        // false.
        assertFalse(PreferencesHelper.getInstance(settings).isOpenWarningEnableMobileDataUsed());

        // A permission row sends the user to the app's system settings.
        camera.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // A down touch alone on the camera row is enough to start the app-details settings intent,
        // with no click needed.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(settings).getNextStartedActivity().getAction());

        settings.findViewById(R.id.btnClose).performClick();
        // Closing finishes only the settings activity; the AR activity that launched it keeps
        // running.
        assertTrue(settings.isFinishing());
        assertFalse(activity.isFinishing());
    }
}
