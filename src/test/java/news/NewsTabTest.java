package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.blog.feed.CategoryListFragment;
import app.blog.feed.HomeListItem;
import app.ticket.webview.ModalWebFragment;

import app.home2.AppStart;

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

/**
 * The NF tab: the news list of category 1, page by page, its placeholder rows when nothing comes,
 * and a tap opening the news page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    private EmtgApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CategoryListFragment openNewsTab(MainActivity activity) throws InterruptedException {
        activity.selectTab(HostActivity.Screen.NF, true, null);
        AppHost.settle(() -> activity.nfTab != null && activity.nfTab.getFragment() != null);
        NewsFragment tab = (NewsFragment) activity.nfTab.getFragment();
        AppHost.settle(() -> !tab.getChildFragmentManager().getFragments().isEmpty());
        CategoryListFragment list = (CategoryListFragment) tab.getChildFragmentManager().getFragments().get(0);
        AppHost.settle(() -> list.adapter6 != null && list.adapter6.getItemCount() > 0);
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
        MainActivity activity = AppStart.launch();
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
        MainActivity activity = AppStart.launch();
        CategoryListFragment list = openNewsTab(activity);

        assertEquals(10, list.adapter6.getItemCount());
        assertNull(((HomeListItem) list.adapter6.getItem(0)).video);
    }
}
