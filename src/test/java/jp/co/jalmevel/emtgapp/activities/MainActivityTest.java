/*
 * Drives MainActivity through Robolectric against an EmtgApiServer seeded in setUp with one
 * white-list entry and one menu item. The tests check where a start ends: home with the bottom
 * bar, a version dialog holding the splash, a deep link routed after the start, tab switching,
 * back handling and the ticket tabs. Each test builds the activity with launch, mostly from the
 * launcher intent, and most pass through toHome, which waits out the splash, closes the
 * walkthrough on a first start and waits for the home tab's view. The server is stopped after
 * every test.
 */
package jp.co.jalmevel.emtgapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ticket.webview.ResumableWebFragment;
import app.ticket.webview.TicketWebFragment;
import app.util.DeepLinkRouter;
import app.util.DeviceIdentity;

import emtgapi.EmtgApiServer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import jp.co.jalmevel.emtgapp.AppHost;
import jp.co.jalmevel.emtgapp.R;
import jp.soltara.tixpluslib.ticket.TicketPagesKt;
import jp.soltara.tixpluslib.ticket.TixHost;
import jp.soltara.tixpluslib.ticket.web.LoginWebViewFragment;

import navigation.HostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pushstandin.StandInPushRegistrar;

import web.fragment.ToolBarBinding;

/**
 * The app's start and shell, started as the launcher starts it, against the app API's replacement
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private EmtgApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Static state an earlier test's routing left in this class loader.
        DeepLinkRouter.pushUrl = null;
        // Both statics are reset before the server starts, so each start reads only what the test
        // itself sets.
        MainActivity.pendingTicketRequest = null;
        // A new server for every test, stopped again in tearDown.
        server = AppHost.start();
        app = RuntimeEnvironment.getApplication();
        // The single white-list URL, which the first test later finds in
        // DeviceIdentity.instance.items once the splash has run.
        Map<String, Object> white = new HashMap<>();
        white.put("url", "https://club.example/");
        white.put("type", "1");
        server.add("white_list", white);
        // A single menu entry with menu_flg and menu_order both 1, served when the splash asks for
        // the menu.
        Map<String, Object> menu = new HashMap<>();
        menu.put("name", "NEWS");
        menu.put("menu_flg", "1");
        menu.put("menu_order", "1");
        server.add("menu", menu);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ActivityController<MainActivity> launch(Intent intent) {
        // setup() runs the activity through create, start, postCreate, resume and visible, so the
        // returned activity is already resumed with the splash in place.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static Intent launcher(Application app) {
        // The intent the launcher itself sends, so MainActivity starts without extras or data
        // unless a test adds them.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Lets the splash run out; on a first start the walkthrough page ends and home is built. */
    private static void toHome(MainActivity activity) throws Exception {
        // Home is only built after the splash in mainFragment is gone, so this wait must come
        // first.
        AppHost.settle(() -> activity.mainFragment == null);
        // A first start puts a walkthrough page in front of home; it is closed by handing its
        // WebViewClient the close URL inside a request built in place that reports a main-frame
        // GET with a gesture, as a tap would.
        if (activity.isFirstLaunchPending) {
            ResumableWebFragment walkthrough = (ResumableWebFragment) activity.getCurrentFragment();
            // its close link, as the page follows it
            org.robolectric.Shadows.shadowOf(walkthrough.webView).getWebViewClient()
                    .shouldOverrideUrlLoading(walkthrough.webView, new android.webkit.WebResourceRequest() {
                        public android.net.Uri getUrl() { return android.net.Uri.parse("http://artistappwebviewclose/"); }
                        public boolean isForMainFrame() { return true; }
                        public boolean isRedirect() { return false; }
                        public boolean hasGesture() { return true; }
                        public String getMethod() { return "GET"; }
                        public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
                    });
        }
        // Ends once the home tab exists and has a view, so callers may use homeTab right away.
        AppHost.settle(() -> activity.homeTab != null && activity.homeTab.getView() != null);
    }

    @Test
    public void theStartEndsAtHomeWithTheServersData() throws Exception {
        // The stored counter defaults to 0, so 4 counts as grown and is expected to be written to
        // the ArtistApp preferences.
        server.setCacheClearCounter(4);
        MainActivity activity = launch(launcher(app)).get();
        // Straight after setup the splash is showing and home is not built yet.
        assertNotNull(activity.mainFragment);
        toHome(activity);

        assertEquals(HostActivity.Screen.HOME, activity.currentTab);
        assertEquals(View.VISIBLE, activity.binding.bottomNavigation.getVisibility());
        assertFalse(activity.repository.isFirstLaunch());
        // splash: device identity, server white list, menu
        assertNotNull(DeviceIdentity.instance.uid);
        assertTrue(DeviceIdentity.instance.enabled);
        assertTrue(DeviceIdentity.instance.items.contains("https://club.example/"));
        assertNotNull(DeviceIdentity.instance.listener);
        // home: coach marks over the bar once, the push token at the server, a point for the start
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container_top)).getChildCount());
        assertEquals(StandInPushRegistrar.currentToken(), server.pushToken(DeviceIdentity.instance.aid));
        // Exactly one point for the uid, so the start awards it only once.
        assertEquals(1, server.points(DeviceIdentity.instance.uid));
        // the remote cache counter grew: the image cache was reset
        assertEquals(4, activity.getSharedPreferences("ArtistApp", 0).getInt("IMAGE_CACHE_INCREMENT", 0));
    }

    @Test
    public void aForcedUpdateHoldsTheSplashBehindItsDialog() throws Exception {
        // Both version values at 2.0.0; the start is expected to stop at a dialog.
        server.setVersions("2.0.0", "2.0.0");
        MainActivity activity = launch(launcher(app)).get();
        AppHost.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(activity.mainFragment);
        // INVALID means no tab was ever chosen, so the start never got past the dialog.
        assertEquals(HostActivity.Screen.INVALID, activity.currentTab);
    }

    @Test
    public void theSplashEndsWhenTheAppLeavesAndComesBackAfterThePhonePermission() throws Exception {
        // Cleared so the start cannot reuse a uid left by an earlier test.
        DeviceIdentity.instance.uid = null;
        shadowOf(app).denyPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS");
        ActivityController<MainActivity> controller = launch(launcher(app));
        MainActivity activity = controller.get();
        // Granted before the result is delivered, so a check made on the result finds the
        // permissions held.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS");
        // Request code 6 and grant result 0 (PERMISSION_GRANTED) go straight to the splash
        // fragment, as the framework would deliver them after the system dialog.
        activity.mainFragment.onRequestPermissionsResult(6, new String[]{"android.permission.READ_PHONE_NUMBERS"}, new int[]{0});
        // Leaving and returning through pause, stop, start and resume is what lets the splash
        // finish.
        controller.pause().stop().start().resume();
        toHome(activity);
        assertEquals(HostActivity.Screen.HOME, activity.currentTab);
    }

    @Test
    public void aNewVersionIsOfferedAndTheUserMayGoOnToHome() throws Exception {
        // With 9.0.0 against 1.0.0 the dialog carries the minor-version message checked below.
        server.setVersions("9.0.0", "1.0.0");
        MainActivity activity = launch(launcher(app)).get();
        AppHost.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_message_minor_version), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button declines the update, and the start goes on to home.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        toHome(activity);
        assertEquals(HostActivity.Screen.HOME, activity.currentTab);
    }

    @Test
    public void theArFlagOfANewIntentOpensTheArPageOnce() throws Exception {
        ActivityController<MainActivity> controller = launch(launcher(app));
        MainActivity activity = controller.get();
        toHome(activity);

        // The extra arrives as a new intent followed by a resume, where the activity acts on it.
        controller.newIntent(launcher(app).putExtra("notequalme_show_ar", true)).pause().resume();
        AppHost.settle(() -> activity.arTab != null && activity.arTab.getFragment() != null);
        assertTrue(activity.arTab.getFragment() instanceof ToolBarBinding);
        // Kept to prove by identity that a second resume does not rebuild the AR page.
        Object arPage = activity.arTab;
        // the flag is spent: the next resume leaves the page as it is
        controller.pause().resume();
        // Runs posted main-thread work, so any reopening would already have happened before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(arPage, activity.arTab);
    }

    @Test
    public void theBottomBarSwitchesTabsAndKeepsEachScreen() throws Exception {
        ActivityController<MainActivity> controller = launch(launcher(app));
        MainActivity activity = controller.get();
        toHome(activity);

        // Selected through the bottom bar as a tap would, not through selectTab.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_bar_item_nf);
        AppHost.settle(() -> activity.currentTab == HostActivity.Screen.NF);
        assertEquals(HostActivity.Screen.NF, activity.currentTab);
        Object nf = activity.nfTab;
        assertNotNull(nf);
        assertTrue(activity.nfTab.isVisible());
        assertFalse(activity.homeTab.isVisible());

        // Switching away and back must reuse the same nfTab, which the identity check below
        // proves.
        activity.selectTab(HostActivity.Screen.HOME, false, null);
        activity.selectTab(HostActivity.Screen.NF, false, null);
        AppHost.settle(() -> activity.nfTab.isVisible());
        assertSame(nf, activity.nfTab);

        // Recreated (a configuration change), the activity comes back on its tab, without the splash.
        MainActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(recreated.mainFragment);
        assertEquals(HostActivity.Screen.NF, recreated.currentTab);
    }

    @Test
    public void backPopsThePageOverTheTabsThenEndsTheActivity() throws Exception {
        MainActivity activity = launch(launcher(app)).get();
        toHome(activity);

        // Pushing a web page over the home tab adds exactly one back-stack entry.
        activity.showWebFragment(activity.homeTab, "https://www.fanclub.example/news/1");
        AppHost.settle(() -> activity.fragmentManager.getBackStackEntryCount() == 1);
        assertEquals(1, activity.fragmentManager.getBackStackEntryCount());
        // The first back only pops that entry; the second, with an empty back stack, finishes the
        // activity.
        activity.onBackPressed();
        AppHost.settle(() -> activity.fragmentManager.getBackStackEntryCount() == 0);
        assertEquals(0, activity.fragmentManager.getBackStackEntryCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPushUrlWaitsForTheStartThenIsRouted() throws Exception {
        // The URL passed to createIntent is held in pendingUrl until the start is over.
        MainActivity activity = launch(MainActivity.createIntent(app, "ecmodule://top?name=shop")).get();
        assertEquals("ecmodule://top?name=shop", activity.pendingUrl);
        toHome(activity);
        // Once home is up the URL is used: pendingUrl returns to null and the link lands on the
        // SHOP tab.
        AppHost.settle(() -> activity.pendingUrl == null);
        assertNull(activity.pendingUrl);
        assertEquals(HostActivity.Screen.SHOP, activity.currentTab);
    }

    @Test
    public void theTicketTabsOpenTheTicketServersLoginPageAndTheUsersTickets() throws Exception {
        // Loaded with seed(1, 0) before launch, so the ticket server already has its data when the
        // tabs ask.
        TixHost tix = new TixHost(AppHost.tix);
        tix.getServer().load(TixHost.Companion.seed(1, 0));
        ActivityController<MainActivity> controller = launch(launcher(app));
        MainActivity activity = controller.get();
        toHome(activity);

        // The login extra on a new intent switches to the TICKET tab.
        controller.newIntent(launcher(app).putExtra("notequalme_show_login", true)).pause().resume();
        AppHost.settle(() -> activity.ticketTab != null && activity.ticketTab.getFragment() != null);
        assertEquals(HostActivity.Screen.TICKET, activity.currentTab);
        // not logged in: the tab's ticket base holds the library's login page, at the ticket list's URL on the server
        Fragment login = activity.ticketTab.getFragment().getChildFragmentManager()
                .findFragmentById(jp.soltara.tixpluslib.R.id.ticket_replace_base_fragment);
        // Compared as one string, so any change in the path or the lang_code, v, sdk or
        // sdk_version parameters fails the test.
        assertEquals(AppHost.tix.url() + "/myticket/notequalme?lang_code=ja&v=1.9.0&sdk=new-sdk&sdk_version=2.4.0",
                shadowOf(((LoginWebViewFragment) login).mWebView).getLastLoadedUrl());

        // signed in, the MY PAGE tab lists the user's tickets from the server
        tix.signIn(5);
        activity.binding.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_bar_item_my_page);
        AppHost.settle(() -> activity.myPageTab != null && activity.myPageTab.getFragment() != null);
        TicketWebFragment page = (TicketWebFragment) activity.myPageTab.getFragment();
        // The list sits in a base fragment held in linearRoot; rows repeats the lookup on every
        // call, so the wait sees whichever fragment is there at that moment.
        Fragment base = page.getParentFragmentManager().findFragmentById(page.binding.linearRoot.getId());
        Supplier<RecyclerView> rows = () -> TicketPagesKt.futureRows(tix, base.getChildFragmentManager()
                .findFragmentById(jp.soltara.tixpluslib.R.id.ticket_replace_base_fragment));
        // Null is checked first because the list exists only after the page has loaded; 2 rows are
        // expected.
        AppHost.settle(() -> rows.get() != null && rows.get().getAdapter().getItemCount() == 2);
        assertEquals(2, rows.get().getAdapter().getItemCount());
    }
}
