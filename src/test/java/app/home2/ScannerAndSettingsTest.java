/*
 * Drives the MENU tab's support rows end to end under Robolectric. Each test starts the app API
 * server, launches MainActivity and waits for the menu tab's HomeFragment. It then fires a row's
 * action id through the fragment's item click listener and uses AppHost.settle to wait until the
 * expected fragment is current. The scanner test hands a decoded QR result straight to a
 * ScanResultListener. The settings test reads the movie auto-play ListPreference's default value
 * and its entry count.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.preference.ListPreference;

import app.ticket.webview.WebContentFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import emtgapi.EmtgApiServer;


import jp.co.jalmevel.emtgapp.AppHost;
import jp.co.jalmevel.emtgapp.activities.MainActivity;

import navigation.HostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The menu's support rows: the QR scanner (the camera is a device: the test hands the scanner the
 * decoded code, as the decoder does) and the settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerAndSettingsTest {
    /**
     * Started before each test and stopped after it, so no served data carries over from one test
     * to the next.
     */
    private EmtgApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Tab selection completes asynchronously, so this polls until the tab holder exists and has
     * its fragment. The cast assumes the MENU tab's fragment is a HomeFragment and throws
     * ClassCastException otherwise.
     */
    private HomeFragment openMenuTab(MainActivity activity) throws InterruptedException {
        activity.selectTab(HostActivity.Screen.MENU, true, null);
        AppHost.settle(() -> activity.menuTab != null && activity.menuTab.getFragment() != null);
        return (HomeFragment) activity.menuTab.getFragment();
    }

    @Test
    public void scannedCodeOpensItsPage() throws Exception {
        // Granted before launch, so opening the scanner is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = AppStart.launch();
        HomeFragment menu = openMenuTab(activity);

        menu.itemClickListener.onItemActionClick(201);
        AppHost.settle(() -> activity.getCurrentFragment() instanceof ScannerFragment);
        ScannerFragment scanner = (ScannerFragment) activity.getCurrentFragment();

        // The Result carries only the text and the QR format; raw bytes, result points and the
        // BarcodeResult's source data are all passed as null.
        new ScanResultListener(scanner).barcodeResult(new BarcodeResult(
                new Result("https://www.fanclub.example/event/1", null, null, BarcodeFormat.QR_CODE), null));
        AppHost.settle(() -> activity.getCurrentFragment() instanceof WebContentFragment);
        // Read from the scanner itself after the web page has opened, so the field must still hold
        // the scanned text at that point.
        assertEquals("https://www.fanclub.example/event/1", scanner.url);
        assertTrue(activity.getCurrentFragment() instanceof WebContentFragment);
    }

    @Test
    public void theInfoRowOpensTheSettingsWithTheMovieAutoPlayChoice() throws Exception {
        MainActivity activity = AppStart.launch();
        HomeFragment menu = openMenuTab(activity);

        menu.itemClickListener.onItemActionClick(206);
        AppHost.settle(() -> activity.getCurrentFragment() instanceof SettingsFragment);
        SettingsFragment settings = (SettingsFragment) activity.getCurrentFragment();
        ListPreference autoPlay = settings.findPreference("movie_auto_play");
        // With no stored choice, the value must equal the Wi-Fi-only entry's string resource, so
        // changing either the default or that resource text fails this check.
        assertEquals(activity.getString(jp.co.jalmevel.emtgapp.R.string.emtg_settings_movie_auto_play_entries_wifi_only), autoPlay.getValue());
        // Three choices are expected; adding or removing an entry means changing this count.
        assertEquals(3, autoPlay.getEntries().length);
    }
}
