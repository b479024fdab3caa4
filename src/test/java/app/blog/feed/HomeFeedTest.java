package app.blog.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import app.ticket.webview.ModalWebFragment;
import app.util.AidStore;
import app.util.DeviceIdentity;

import emtgapi.EmtgApiServer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import jp.co.jalmevel.emtgapp.EMTGApplication;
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
 * The HOME tab's feed: rows and the writers' header from the top API, the login state kept, a tap
 * opening a row's page, and a photo post opening its photo grid; then the grid's pager and its
 * return to the photo last seen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private EmtgApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new EmtgApiServer("232");
        server.start();
        EMTGApplication app = (EMTGApplication) RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(EMTGApplication.API_BASE_URL, server.baseUrl()).commit();
        DeviceIdentity.instance.uid = "uid-1";
        DeviceIdentity.instance.aid = "aid-1";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private HomeFragment openFeed(MainActivity activity) throws InterruptedException {
        activity.selectTab(HostActivity.Screen.HOME, true, null);
        await(() -> activity.homeTab != null && activity.homeTab.getFragment() != null);
        HomeFragment feed = (HomeFragment) activity.homeTab.getFragment();
        await(() -> !feed.responseItems.isEmpty());
        return feed;
    }

    @Test
    public void feedRowsComeWithTheWritersAndTheLoginStateIsKept() throws Exception {
        server.add("top", map("index", "1", "title", "live report", "icon_kind_id", "1", "detail_url", "https://www.fanclub.example/report"));
        server.add("fleet", map("writer_id", "7", "writer_name", "A", "writer_image", "https://img.example/a.png", "detail_url", "https://www.fanclub.example/a"));
        server.logIn("uid-1", map("app_logged_in", "1", "logged_in", "1", "plus_member_id", "m-1", "tid", "t-1", "nickname", "nick"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment feed = openFeed(activity);

        // Row 0 is the writers' header, row 1 the report.
        assertTrue(feed.hasHeader);
        assertEquals(2, feed.items.size());
        assertEquals("live report", feed.responseItems.get(0).title);
        SharedPreferences prefs = AidStore.getPreferences(activity);
        assertEquals(1, prefs.getInt("emtg_logged_in", 0));
        assertEquals("t-1", prefs.getString("emtg_tid", null));
        assertEquals("nick", prefs.getString("emtg_nickname", null));

        // The report is the first row after the header: tapped as 2.
        feed.onItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof ModalWebFragment);
    }

    @Test
    public void aPhotoPostOpensItsGridAndThePagerReturnsToThePhotoLastSeen() throws Exception {
        List<Map<String, Object>> images = Arrays.asList(
                map("image", "https://img.example/1.jpg", "title", "one"),
                map("image", "https://img.example/2.jpg", "title", "two"),
                map("image", "https://img.example/3.jpg", "title", "three"));
        server.add("top", map("index", "1", "title", "gallery", "icon_kind_id", "5", "logged_in", "1",
                "thumbnail", "https://img.example/t.jpg", "images", images, "start_time", "2026-12-01 10:00:00", "detail_url", "https://www.fanclub.example/gallery"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment feed = openFeed(activity);

        // Row 0 is the (empty) writers' header, so the post is tapped as 2.
        feed.onItemClick(2);
        await(() -> activity.getCurrentFragment() instanceof PhotoDetailFragment);
        PhotoDetailFragment grid = (PhotoDetailFragment) activity.getCurrentFragment();
        assertEquals("gallery", grid.binding.subtitleView.getText().toString());
        assertEquals(3, grid.photoItems.size());

        View photo = new View(activity);
        photo.setTransitionName("https://img.example/2.jpg");
        grid.photoClickListener.onItemClick(2, photo);
        await(() -> activity.getCurrentFragment() instanceof PhotoViewerFragment);
        PhotoViewerFragment viewer = (PhotoViewerFragment) activity.getCurrentFragment();
        assertEquals(1, viewer.binding.imagePager.getCurrentItem());

        viewer.binding.imagePager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.currentPosition);
    }
}
