package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import app.blog.feed.CategoryListFragment;
import app.blog.feed.HomeListItem;
import app.ticket.webview.ModalWebFragment;
import app.util.DeviceIdentity;

import emtgapi.EmtgApiServer;

import java.util.HashMap;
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
 * The NF tab: the news list of category 1, page by page, its placeholder rows when nothing comes,
 * and a tap opening the news page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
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

    private CategoryListFragment openNewsTab(MainActivity activity) throws InterruptedException {
        activity.selectTab(HostActivity.Screen.NF, true, null);
        await(() -> activity.nfTab != null && activity.nfTab.getFragment() != null);
        NewsFragment tab = (NewsFragment) activity.nfTab.getFragment();
        await(() -> !tab.getChildFragmentManager().getFragments().isEmpty());
        CategoryListFragment list = (CategoryListFragment) tab.getChildFragmentManager().getFragments().get(0);
        await(() -> list.adapter6 != null && list.adapter6.getItemCount() > 0);
        return list;
    }

    @Test
    public void newsOfCategoryOneAreListedAndOpenTheirPage() throws Exception {
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("title", "news " + i);
            item.put("category_id", i == 2 ? "2" : "1");
            item.put("start_time", "2026-12-0" + i + " 10:00:00");
            item.put("detail_url", "https://www.fanclub.example/news/" + i);
            server.add("news", item);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CategoryListFragment list = openNewsTab(activity);

        assertEquals(2, list.adapter6.getItemCount());
        assertEquals("news 1", ((HomeListItem) list.adapter6.getItem(0)).video.title);
        assertEquals("news 3", ((HomeListItem) list.adapter6.getItem(1)).video.title);

        // Row ids count from 1: the second row is tapped as 2.
        list.onItemClicked(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof ModalWebFragment);
    }

    @Test
    public void anEmptyAnswerShowsPlaceholderRows() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CategoryListFragment list = openNewsTab(activity);

        assertEquals(10, list.adapter6.getItemCount());
        assertNull(((HomeListItem) list.adapter6.getItem(0)).video);
    }
}
