package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.blog.feed.CalendarFragment;
import emtgapi.EmtgApiServer;

import java.util.HashMap;
import java.util.Map;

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
 * The MENU tab: its grids built from the menu API, and where a tap on a menu goes.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTabTest {
    private EmtgApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the app as the launcher does and lets the splash run out to home. */
    private static MainActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        AppHost.settle(() -> activity.mainFragment == null);
        if (activity.isFirstLaunchPending) {
            activity.onPopToHome(null);
        }
        AppHost.settle(() -> activity.homeTab != null && activity.homeTab.getView() != null);
        return activity;
    }

    private void addMenu(String name, String membersOnly, String homeFlag, String order, String url) {
        Map<String, Object> menu = new HashMap<>();
        menu.put("name", name);
        menu.put("is_members_only", membersOnly);
        menu.put("home_flg", homeFlag);
        menu.put("home_order", order);
        menu.put("menu_flg", "1");
        menu.put("menu_order", order);
        menu.put("thumbnail_flg", "0");
        menu.put("url", url);
        server.add("menu", menu);
    }

    private HomeFragment openMenuTab(MainActivity activity) throws InterruptedException {
        activity.selectTab(HostActivity.Screen.MENU, true, null);
        AppHost.settle(() -> activity.menuTab != null && activity.menuTab.getFragment() != null);
        HomeFragment menu = (HomeFragment) activity.menuTab.getFragment();
        AppHost.settle(() -> !menu.firstItems.isEmpty());
        return menu;
    }

    @Test
    public void gridsHoldTheServersMenusAndTheSupportRows() throws Exception {
        addMenu("PROFILE", "0", "1", "1", "https://www.fanclub.example/profile");
        addMenu("SCHEDULE", "0", "1", "2", "");
        addMenu("MOVIE", "1", "1", "3", "https://www.fanclub.example/movie");
        MainActivity activity = launch();
        HomeFragment menu = openMenuTab(activity);

        // Upper rows: the public home menus in menu order; member rows: the members-only ones.
        assertEquals("PROFILE", menu.upperItems.get(0).data.name);
        assertEquals("SCHEDULE", menu.upperItems.get(1).data.name);
        assertEquals("MOVIE", menu.secondItems.get(0).data.name);
        // Support rows: scanner, privacy, terms, deals, help, between spacers.
        assertEquals(201, menu.thirdItems.get(1).itemId);
        assertEquals(202, menu.thirdItems.get(2).itemId);
        assertEquals(203, menu.thirdItems.get(7).itemId);
    }

    @Test
    public void scheduleMenuOpensTheCalendarSheetAndALinkMenuItsPage() throws Exception {
        addMenu("PROFILE", "0", "0", "1", "https://www.fanclub.example/profile");
        addMenu("SCHEDULE", "0", "1", "2", "");
        MainActivity activity = launch();
        HomeFragment menu = openMenuTab(activity);

        int scheduleId = menu.upperItems.get(0).itemId;
        assertEquals("SCHEDULE", menu.upperItems.get(0).data.name);
        menu.itemClickListener.onItemSelected(scheduleId, false);
        AppHost.settle(() -> findCalendar(activity) != null);
        assertNotNull(findCalendar(activity));
        activity.getSupportFragmentManager().popBackStackImmediate();

        // PROFILE is no home menu: it stands in the lower section, and a tap opens its page.
        ListItem profile = null;
        for (ListItem item : menu.lowerItems) {
            if (item.data != null && "PROFILE".equals(item.data.name)) {
                profile = item;
            }
        }
        menu.itemClickListener.onItemSelected(profile.itemId, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment top = activity.getCurrentFragment();
        assertTrue(String.valueOf(top), top instanceof app.ticket.webview.ModalWebFragment);
    }

    private static CalendarFragment findCalendar(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CalendarFragment) {
                return (CalendarFragment) fragment;
            }
        }
        return null;
    }
}
