/*
 * Runs the app under Robolectric against an EmtgApiServer that each test fills before launch, then
 * drives the HOME feed. openFeed selects the tab and waits until the first page's rows arrive.
 * Each test then checks the rows, the login preferences the feed stores, or the screen that a
 * tapped row opens.
 */
package app.blog.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import app.ticket.webview.ModalWebFragment;
import app.util.AidStore;
import app.util.DeviceIdentity;
import app.viewmodel.TopListViewModel;

import app.home2.AppStart;

import emtgapi.EmtgApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.jalmevel.emtgapp.AppHost;
import jp.co.jalmevel.emtgapp.activities.MainActivity;

import navigation.HostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The HOME tab's feed: rows and the writers' header from the top API, the login state kept, a tap
 * opening a row's page, and a photo post opening its photo grid.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private EmtgApiServer server;

    @Before
    public void setUp() throws Exception {
        // A server for each test, stopped in tearDown, so rows added by one test never reach
        // another.
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key and value: map("a", 1, "b", 2) gives {a=1, b=2}. An odd count
        // throws ArrayIndexOutOfBoundsException, and a key that is not a String throws
        // ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private HomeFragment openFeed(MainActivity activity) throws InterruptedException {
        activity.selectTab(HostActivity.Screen.HOME, true, null);
        // Waits first until the tab holds a fragment and then until it has rows, so each test
        // starts after the first page has loaded.
        AppHost.settle(() -> activity.homeTab != null && activity.homeTab.getFragment() != null);
        HomeFragment feed = (HomeFragment) activity.homeTab.getFragment();
        AppHost.settle(() -> !feed.responseItems.isEmpty());
        return feed;
    }

    @Test
    public void feedRowsComeWithTheWritersAndTheLoginStateIsKept() throws Exception {
        // The top rows and the writers are separate lists on the server, and each map is one item
        // with the API's field names.
        server.add("top", map("index", "1", "title", "live report", "icon_kind_id", "1", "detail_url", "https://www.fanclub.example/report"));
        server.add("fleet", map("writer_id", "7", "writer_name", "A", "writer_image", "https://img.example/a.png", "detail_url", "https://www.fanclub.example/a"));
        MainActivity activity = AppStart.launch();
        HomeFragment feed = openFeed(activity);

        // Row 0 is the writers' header, row 1 the report.
        assertTrue(feed.hasHeader);
        // One report gives two items, because the header takes a row of its own.
        assertEquals(2, feed.items.size());
        assertEquals("live report", feed.responseItems.get(0).title);

        // Logged in at the club, a pull to refresh stores the login state the feed brings.
        server.logIn(DeviceIdentity.instance.uid, map("app_logged_in", "1", "logged_in", "1", "plus_member_id", "m-1", "tid", "t-1", "nickname", "nick"));
        SharedPreferences prefs = AidStore.getPreferences(activity);
        // The club login is tied to this device's uid, so this refresh brings back the login
        // fields.
        feed.refresh();
        // The preferences are written only after the refresh answer arrives, so the test waits for
        // the tid before checking the rest.
        AppHost.settle(() -> prefs.getString("emtg_tid", null) != null);
        assertEquals(1, prefs.getInt("emtg_logged_in", 0));
        assertEquals("t-1", prefs.getString("emtg_tid", null));
        assertEquals("nick", prefs.getString("emtg_nickname", null));

        // The report is the first row after the header: tapped as 2.
        feed.onItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The message is the current fragment, so a failure shows which screen opened instead.
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof ModalWebFragment);
    }

    @Test
    public void aFirstPageWithoutTheWritersOpensTheRowTapped() throws Exception {
        server.add("top", map("index", "1", "title", "live report", "icon_kind_id", "1", "detail_url", "https://www.fanclub.example/report"));
        server.add("top", map("index", "2", "title", "tour news", "icon_kind_id", "1", "detail_url", "https://www.fanclub.example/tour"));
        MainActivity activity = AppStart.launch();
        HomeFragment feed = openFeed(activity);
        assertTrue(feed.hasHeader);

        // The first page comes again without the writers' header: the tour news is row 2.
        TopListViewModel page = new TopListViewModel();
        // The page is built from the rows already loaded, without writers, and resetPaging sets
        // the paging back so onContentsLoaded takes it as the first page.
        page.topInfos = new ArrayList<>(feed.responseItems);
        feed.resetPaging();
        feed.onContentsLoaded(page);
        feed.onItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.fanclub.example/tour", activity.getCurrentFragment().getArguments().getString("load_url"));
    }

    @Test
    public void aPhotoPostOpensItsGridAndThePagerReturnsToThePhotoLastSeen() throws Exception {
        List<Map<String, Object>> images = Arrays.asList(
                map("image", "https://img.example/1.jpg", "title", "one"),
                map("image", "https://img.example/2.jpg", "title", "two"),
                map("image", "/3.jpg", "title", "three"));
        // images is a list of maps inside the row, and the third image's path is relative.
        server.add("top", map("index", "1", "title", "gallery", "icon_kind_id", "5", "logged_in", "1",
                "thumbnail", "https://img.example/t.jpg", "images", images, "start_time", "2026-12-01 10:00:00", "detail_url", "https://www.fanclub.example/gallery"));
        MainActivity activity = AppStart.launch();
        HomeFragment feed = openFeed(activity);

        // Row 0 is the (empty) writers' header, so the post is tapped as 2.
        feed.onItemClick(2);
        AppHost.settle(() -> activity.getCurrentFragment() instanceof PhotoDetailFragment);
        PhotoDetailFragment grid = (PhotoDetailFragment) activity.getCurrentFragment();
        assertEquals("gallery", grid.binding.subtitleView.getText().toString());
        assertEquals(3, grid.photoItems.size());
        // Photo 3's path is made absolute on the thumbnail's site.
        assertEquals("https://img.example/3.jpg", grid.photoItems.get(2).imageUrl);

        // Photos 1 and 2 share the column of the grid's second cell: photo 1 tapped, the viewer opens on it.
        AppHost.settle(() -> grid.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        ((ViewGroup) grid.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        AppHost.settle(() -> activity.getCurrentFragment() instanceof PhotoViewerFragment);
        PhotoViewerFragment viewer = (PhotoViewerFragment) activity.getCurrentFragment();
        // The pager counts from 0, so item 1 is the tapped photo 1.
        assertEquals(1, viewer.binding.imagePager.getCurrentItem());

        // Paged back to photo 0, the one-photo first cell, and back: the grid stands at photo 0.
        viewer.binding.imagePager.setCurrentItem(0);
        // Idling runs the page change before the back stack is popped, so the grid can learn the
        // last photo seen.
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().popBackStack();
        AppHost.settle(() -> activity.getCurrentFragment() == grid);
        // Back on the grid, the position is the pager's last index, 0.
        assertEquals(0, grid.currentPosition);
    }
}
