/*
 * Robolectric test that starts the main activity against the local host that AppHost starts. It
 * asks for the AR page through an intent extra and checks how that page's web view client routes
 * links: AR links start ARViewActivity and other links start nothing. setUp starts the host before
 * each test and tearDown stops it.
 */
package web.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.databinding.ThumbnailGridBindingBase;
import app.util.DeviceIdentity;
import emtgapi.EmtgApiServer;
import jp.co.jalmevel.emtgapp.AppHost;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import studio.gallatec.kudanar.activitys.ARViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The AR page that the app opens for its "show AR" start, and the AR camera its links open.
 */
@RunWith(RobolectricTestRunner.class)
public class ArPageTest {
    private EmtgApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theArPageOpensTheArCameraWithTheUsersIds() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The condition passed to settle holds while mainFragment is still null.
        AppHost.settle(() -> activity.mainFragment == null);

        // The app is brought up again with the AR page asked for.
        controller.pause();
        activity.getIntent().putExtra("notequalme_show_ar", true);
        controller.resume();
        // Idling the main looper runs the work posted by resume before the AR tab's fragment is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ToolBarBinding page = (ToolBarBinding) activity.arTab.getFragment();
        assertTrue(shadowOf(page.binding.webView).getLastLoadedUrl().startsWith("https://sp.fanclub.example/feature/ar"));
        ThumbnailGridBindingBase bar = page.binding.toolBar.getViewWebFragmentToolBar();
        // On the AR page the toolbar's more area is hidden.
        assertEquals(View.GONE, bar.moreLayout.getVisibility());

        WebView webView = page.binding.webView;
        // A true return means the web view does not load the link itself; the app starts an
        // activity instead.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "fanappbrowsingutil://showARSDKToMarkerless"));
        Intent ar = shadowOf(activity).getNextStartedActivity();
        assertEquals(ARViewActivity.class.getName(), ar.getComponent().getClassName());
        // Expected data: the tapped link plus the device's uid and aid and fixed status, scale and
        // skip parameters.
        assertEquals("fanappbrowsingutil://showARSDKToMarkerless?uid=" + DeviceIdentity.instance.uid + "&aid="
                + DeviceIdentity.instance.aid + "&status=product&stampmaxscale=5.0&skiptomarkerlesslist=1", ar.getDataString());

        // The toolbar's take button opens the AR camera too; other links stay on the page.
        bar.moreButton.performClick();
        // The take button's intent lacks skiptomarkerlesslist, so it does not skip straight to the
        // markerless list as the link does.
        assertFalse(shadowOf(activity).getNextStartedActivity().getDataString().contains("skiptomarkerlesslist"));
        // The previous call already consumed the take button's intent, so the null below shows
        // this link started nothing new.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://elsewhere.example/"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
