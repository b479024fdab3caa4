/*
 * Robolectric tests of the MENU tab's HomeFragment against the fake API server. addMenu posts a
 * menu record whose flags are strings, and openMenuTab selects the tab and waits until the
 * fragment's first list is filled. The tests check how the home and members-only flags sort menus
 * into the upper, member, lower and support grids, and where a tap on SCHEDULE, SHOP or a menu
 * with a URL leads. They also check that a login reported by the ticket plugin reloads the menu,
 * and that the notice banner shows and clears a stored incoming-push flag.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.blog.feed.CalendarFragment;
import emtgapi.EmtgApiServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.jalmevel.emtgapp.AppHost;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;
import jp.soltara.tixpluslib.helper.SoltaraHelper;

import navigation.HostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The MENU tab: its grids built from the menu API, where a tap on a menu goes, and the notice banner.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTabTest {
    private EmtgApiServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server; menus are added before the app is launched so the first
        // menu request returns them.
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        // Stopping the server keeps menus of one test out of the next.
        server.stop();
    }

    /**
     * order is used both as home_order and menu_order, and every menu has menu_flg "1" and
     * thumbnail_flg "0", so only name, the members-only and home flags, order and url vary.
     */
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
        // The tab's fragment is created asynchronously after the tab switch, so the test waits for
        // it before casting.
        AppHost.settle(() -> activity.menuTab != null && activity.menuTab.getFragment() != null);
        HomeFragment menu = (HomeFragment) activity.menuTab.getFragment();
        // A non-empty firstItems means the menu answer has been applied to the grids.
        AppHost.settle(() -> !menu.firstItems.isEmpty());
        return menu;
    }

    @Test
    public void gridsHoldTheServersMenusAndTheSupportRows() throws Exception {
        // All three are home menus; MOVIE is members-only and so goes to the member rows, not the
        // upper rows.
        addMenu("PROFILE", "0", "1", "1", "https://www.fanclub.example/profile");
        addMenu("SCHEDULE", "0", "1", "2", "");
        addMenu("MOVIE", "1", "1", "3", "https://www.fanclub.example/movie");
        MainActivity activity = AppStart.launch();
        HomeFragment menu = openMenuTab(activity);

        // Upper rows: the public home menus in menu order; member rows: the members-only ones.
        assertEquals("PROFILE", menu.upperItems.get(0).data.name);
        assertEquals("SCHEDULE", menu.upperItems.get(1).data.name);
        // Only the members-only home menu lands in secondItems.
        assertEquals("MOVIE", menu.secondItems.get(0).data.name);
        // Support rows: scanner, privacy, terms, deals, help, between spacers.
        assertEquals(201, menu.thirdItems.get(1).itemId);
        // Indexes 1, 2 and 7 pin the ids of three support rows; the rows between them are not
        // checked here.
        assertEquals(202, menu.thirdItems.get(2).itemId);
        assertEquals(203, menu.thirdItems.get(7).itemId);
    }

    @Test
    public void scheduleShopAndLinkMenusOpenTheCalendarSheetTheShopTabAndThePage() throws Exception {
        // PROFILE has home_flg "0", so it is left out of the upper rows; FAQ is members-only and
        // also not a home menu.
        addMenu("PROFILE", "0", "0", "1", "https://www.fanclub.example/profile");
        addMenu("SCHEDULE", "0", "1", "2", "");
        addMenu("SHOP", "0", "1", "3", "");
        addMenu("FAQ", "1", "0", "5", "https://www.fanclub.example/members/faq");
        MainActivity activity = AppStart.launch();
        HomeFragment menu = openMenuTab(activity);

        // With PROFILE out, SCHEDULE (order 2) heads the upper rows, before SHOP (order 3).
        int scheduleId = menu.upperItems.get(0).itemId;
        assertEquals("SCHEDULE", menu.upperItems.get(0).data.name);
        menu.itemClickListener.onItemSelected(scheduleId, false);
        // The calendar sheet is added as a fragment; findCalendar returns null until that
        // transaction has run.
        AppHost.settle(() -> findCalendar(activity) != null);
        assertNotNull(findCalendar(activity));
        // Closing the sheet first keeps it from hiding the page opened by the next tap.
        activity.getSupportFragmentManager().popBackStackImmediate();

        // PROFILE is no home menu: it stands in the lower section, and a tap opens its page.
        ListItem profile = named(menu.lowerItems, "PROFILE");
        menu.itemClickListener.onItemSelected(profile.itemId, false);
        // Idling the main looper runs the posted fragment transaction, so getCurrentFragment
        // returns the opened page.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment top = activity.getCurrentFragment();
        // The message prints the fragment found, so a failure shows what was on top instead.
        assertTrue(String.valueOf(top), top instanceof app.ticket.webview.ModalWebFragment);
        // A login in that page reloads the menu once the page has loaded again.
        addMenu("MEMBERS", "1", "1", "4", "https://www.fanclub.example/members");
        // MEMBERS was added to the server after the first load, so it can only appear through a
        // fresh menu request triggered by this login result and the following page load.
        SoltaraHelper.Companion.getPluginInterface().onPluginResult("myapp://ticketsdk/loginFinish");
        SoltaraHelper.Companion.getOnLoadInterface().pageLoaded();
        // Waits until the reloaded menu puts the new members-only home menu into the member rows.
        AppHost.settle(() -> named(menu.secondItems, "MEMBERS") != null);
        // The grids show the menu loaded again, and their section rows open their pages.
        assertNotNull(named(menu.secondAdapter.items, "MEMBERS"));
        // Pops the page opened for PROFILE so later taps start from the menu tab.
        activity.getSupportFragmentManager().popBackStackImmediate();
        ListItem faq = named(menu.secondAdapter.items, "FAQ");
        // The members-only flag is passed as the second argument, as the grid itself would for a
        // member menu.
        menu.itemClickListener.onItemSelected(faq.itemId, faq.data.membersOnly);
        shadowOf(Looper.getMainLooper()).idle();
        // The opened page receives its URL in the load_url argument.
        assertEquals("https://www.fanclub.example/members/faq", activity.getCurrentFragment().getArguments().getString("load_url"));
        activity.getSupportFragmentManager().popBackStackImmediate();
        // After the reload PROFILE appears in the first grid's items, and a tap there opens its
        // URL.
        ListItem shownProfile = named(menu.firstAdapter.items, "PROFILE");
        menu.itemClickListener.onItemSelected(shownProfile.itemId, shownProfile.data.membersOnly);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.fanclub.example/profile", activity.getCurrentFragment().getArguments().getString("load_url"));
        activity.getSupportFragmentManager().popBackStackImmediate();

        // SHOP opens no page of its own: the shop tab.
        assertEquals("SHOP", menu.upperItems.get(1).data.name);
        // SHOP has an empty url; the assertion expects the tap to switch to the SHOP tab rather
        // than open a page.
        menu.itemClickListener.onItemSelected(menu.upperItems.get(1).itemId, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HostActivity.Screen.SHOP, activity.currentTab);
    }

    @Test
    public void theNoticeBannerShowsAPushCameAndATapOpensTheNotices() throws Exception {
        // The stored flag is set before launch, so the banner reads it when the tab is first
        // shown.
        new EmtgRepository(RuntimeEnvironment.getApplication()).savePushNotificationIncoming(true);
        MainActivity activity = AppStart.launch();
        HomeFragment menu = openMenuTab(activity);
        // The divider's selected state marks an unread notice.
        assertTrue(menu.bannerBinding.divider.isSelected());

        menu.bannerBinding.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap clears both the banner mark and the stored flag, then opens the notices page.
        assertFalse(menu.bannerBinding.divider.isSelected());
        assertFalse(menu.repository.loadPushNotificationIncoming());
        Fragment top = activity.getCurrentFragment();
        assertTrue(String.valueOf(top), top instanceof app.ticket.webview.ModalWebFragment);
        assertEquals("https://www.fanclub.example/notice", top.getArguments().getString("load_url"));
    }

    /**
     * Returns the first row whose data name matches, or null; rows without data are skipped, and
     * every element must be a ListItem or the cast fails.
     */
    private static ListItem named(List<?> items, String name) {
        for (Object row : items) {
            ListItem item = (ListItem) row;
            if (item.data != null && name.equals(item.data.name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Searches only the activity's top-level fragments and returns the first CalendarFragment, or
     * null while the sheet has not been added yet.
     */
    private static CalendarFragment findCalendar(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CalendarFragment) {
                return (CalendarFragment) fragment;
            }
        }
        return null;
    }
}
