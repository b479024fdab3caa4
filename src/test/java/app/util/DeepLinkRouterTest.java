package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.home2.AppStart;
import app.module.screen.ModuleHostFragment;
import app.ticket.webview.ModalWebFragment;
import app.ticket.webview.WebContentFragment;
import emtgapi.EmtgApiServer;
import jp.co.jalmevel.emtgapp.AppHost;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import navigation.HostActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The link routes that the other tests leave out: a code-prefixed link, a shop link that a later
 * start does not bring back, the shop host's own links, the store page and a link no app takes.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    private EmtgApiServer server;
    private Application app;

    /**
     * Each test gets fresh servers and a white list entry for the host that every link below
     * points at.
     */
    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        app = RuntimeEnvironment.getApplication();
        Map<String, Object> white = new HashMap<>();
        white.put("url", "https://www.fanclub.example/");
        white.put("type", "1");
        server.add("white_list", white);
    }

    @After
    public void tearDown() {
        server.stop();
        // the router's links live as long as the class loader
        DeepLinkRouter.pushUrl = null;
        DeepLinkRouter.pushLink = null;
        DeepLinkRouter.pendingTab = null;
        DeepLinkRouter.pendingPath = null;
        DeepLinkRouter.pendingQuery = null;
        DeepLinkRouter.pendingTabBundle = null;
    }

    @Test
    public void linksReachTheirPagesTabsAndTheBrowser() throws Exception {
        // A notification's code-prefixed link: the page without the prefix, modal, toolbar below.
        MainActivity activity = AppStart.launch(MainActivity.createIntent(app, "notequalme://open?url=https://www.fanclub.example/live"));
        // The link is routed only after the start's background work, so this waits for the modal
        // page instead of idling once.
        AppHost.settle(() -> activity.getCurrentFragment() instanceof ModalWebFragment);
        ModalWebFragment modal = (ModalWebFragment) activity.getCurrentFragment();
        assertEquals("https://www.fanclub.example/live", modal.getArguments().getString("load_url"));
        assertTrue(modal.isPush);

        // A shop link opens the shop once: a later start without a link keeps the tab the user is on.
        activity.onNewIntent(MainActivity.createIntent(app, "ecmodule://top?name=shop"));
        AppHost.settle(() -> activity.currentTab == HostActivity.Screen.SHOP);
        // pushLink keeps the shop's name after routing; the launcher intent below must not route
        // it again.
        assertEquals("shop", DeepLinkRouter.pushLink);
        activity.selectTab(HostActivity.Screen.HOME, false, null);
        AppHost.settle(() -> activity.currentTab == HostActivity.Screen.HOME);
        assertEquals(HostActivity.Screen.HOME, activity.currentTab);
        // A launcher intent carries no link, like a start from the home screen.
        activity.onNewIntent(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // A single idle is enough: settle would return at once because HOME is already the current
        // tab.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HostActivity.Screen.HOME, activity.currentTab);

        // The shop's links: a code-prefixed one opens its page, a scheme the app has no page for nothing.
        ModuleHostFragment shop = (ModuleHostFragment) activity.shopTab.getFragment();
        shop.toWebView("notequalme://open?url=https://www.fanclub.example/goods");
        AppHost.settle(() -> activity.getCurrentFragment() instanceof WebContentFragment);
        Fragment page = activity.getCurrentFragment();
        assertEquals("https://www.fanclub.example/goods", page.getArguments().getString("load_url"));
        shop.toWebView("line://msg/text");
        shadowOf(Looper.getMainLooper()).idle();
        // The current page is unchanged and no other activity started, so the unknown scheme was
        // dropped rather than handed out.
        assertSame(page, activity.getCurrentFragment());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The browser: a bare package name opens its store page; no app for a link: false.
        assertTrue(DeepLinkRouter.openWebUrl(activity, "jp.example.other"));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.play_store_url_base) + "jp.example.other", store.getDataString());
        // From here on, a started intent that no activity resolves fails as it would on a device,
        // so openLink reports false.
        shadowOf(app).checkActivities(true);
        assertFalse(DeepLinkRouter.openLink(activity, "https://elsewhere.example/"));
    }
}
