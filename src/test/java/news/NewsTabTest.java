/*
 * Exercises the NF tab of MainActivity against an EmtgApiServer that each test starts fresh and
 * stops afterwards. A test first adds rows to the server's news, menu or movie_contents tables and
 * then launches the app with AppStart.launch, so the first requests already see them. openNewsTab
 * goes from the selected tab to the tab's first child fragment and waits, through AppHost.settle,
 * until that list's adapter has rows. Tests then read adapter6 items as HomeListItem and use
 * pageOnTop to check the address that the page opened on top loads.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.blog.feed.CategoryListFragment;
import app.blog.feed.ContentItem;
import app.blog.feed.HomeListItem;
import app.blog.feed.MovieListFragment;
import app.ticket.webview.ModalWebFragment;

import app.home2.AppStart;
import app.home2.HomeFragment;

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
 * a pull down loading it again, a tap opening the news page; the movie list a MOVIE menu opens.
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

    /**
     * Adds news items from to to, inclusive, all in category 1 with one start time, each titled
     * and linked by its number, so news 23 links to .../news/23.
     */
    private void addNews(int from, int to) {
        for (int i = from; i <= to; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("title", "news " + i);
            item.put("category_id", "1");
            item.put("start_time", "2026-12-01 10:00:00");
            item.put("detail_url", "https://www.fanclub.example/news/" + i);
            server.add("news", item);
        }
    }

    /**
     * Fails unless the activity's current fragment is a ModalWebFragment, and returns the address
     * passed in its load_url argument.
     */
    private static String pageOnTop(MainActivity activity) {
        Fragment top = activity.getCurrentFragment();
        assertTrue(String.valueOf(top), top instanceof ModalWebFragment);
        return top.getArguments().getString("load_url");
    }

    /**
     * Each wait needs the step before it: the tab's fragment exists only after selectTab, its
     * child only after the tab is created, and the adapter's rows only after the first answer. A
     * count above zero also holds for the ten placeholder rows, so this returns for an empty
     * answer too.
     */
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
        // Item 2 is in category 2, so only news 1 and news 3 should reach the category 1 list.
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

        // The server holds no news here, yet the list shows ten rows, none of them with a video.
        assertEquals(10, list.adapter6.getItemCount());
        assertNull(((HomeListItem) list.adapter6.getItem(0)).video);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPagesAndAFailedPageKeepsTheRows() throws Exception {
        addNews(1, 40);
        MainActivity activity = AppStart.launch();
        CategoryListFragment list = openNewsTab(activity);
        // Forty items on the server come back as a first page of 20 rows.
        assertEquals(20, list.adapter6.getItemCount());

        RecyclerView rows = list.binding.mRecyclerView;
        // Scrolls far past the last row so the list reaches its end and asks for the next page.
        rows.scrollBy(0, 1_000_000);
        AppHost.settle(() -> list.adapter6.getItemCount() == 40);
        assertEquals("news 40", ((HomeListItem) list.adapter6.getItem(39)).video.title);

        // A full page may have more after it; that request fails and the rows stay.
        server.stop();
        rows.scrollBy(0, 1_000_000);
        // Waits for the failed request to finish rather than for a row count, because the count
        // must not change.
        AppHost.settle(() -> !list.loadInProgress);
        assertEquals(40, list.adapter6.getItemCount());
        assertEquals("news 1", ((HomeListItem) list.adapter6.getItem(0)).video.title);

        // A row of the second page opens its own page.
        list.onItemClicked(23);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.fanclub.example/news/23", pageOnTop(activity));
    }

    @Test
    public void pullingTheListDownLoadsItAgainFromTheFirstPage() throws Exception {
        addNews(1, 3);
        MainActivity activity = AppStart.launch();
        CategoryListFragment list = openNewsTab(activity);
        assertEquals(3, list.adapter6.getItemCount());

        // These two items exist only on the server until the list loads again.
        addNews(4, 5);
        // What the refresh layout calls once a pull ends (its spinner's animation end, which no
        // frame draws here).
        list.refresh();
        // Five rows, with news 1 still first, show that the reload started from page one and
        // replaced the rows; appending would have given 3 + 5 = 8.
        AppHost.settle(() -> list.adapter6.getItemCount() == 5);
        assertEquals("news 1", ((HomeListItem) list.adapter6.getItem(0)).video.title);
        assertEquals("news 5", ((HomeListItem) list.adapter6.getItem(4)).video.title);
    }

    @Test
    public void theMovieMenuOpensTheMovieListWhoseRowsOpenTheirPages() throws Exception {
        // A menu row named MOVIE, marked members only, with its home and menu flags and orders set
        // to 1.
        Map<String, Object> menu = new HashMap<>();
        menu.put("name", "MOVIE");
        menu.put("is_members_only", "1");
        menu.put("home_flg", "1");
        menu.put("home_order", "1");
        menu.put("menu_flg", "1");
        menu.put("menu_order", "1");
        menu.put("url", "https://www.fanclub.example/movie");
        server.add("menu", menu);
        // Two movies of category 13 for signed-in users, each with a player file and a detail page
        // numbered like its id.
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> movie = new HashMap<>();
            movie.put("id", String.valueOf(i));
            movie.put("title", "movie " + i);
            movie.put("category_id", "13");
            movie.put("logged_in", "1");
            movie.put("player_url", "https://cdn.example/movie" + i + ".mp4");
            movie.put("detail_url", "https://www.fanclub.example/movie/" + i);
            server.add("movie_contents", movie);
        }
        MainActivity activity = AppStart.launch();
        activity.selectTab(HostActivity.Screen.MENU, true, null);
        AppHost.settle(() -> activity.menuTab != null && activity.menuTab.getFragment() != null);
        HomeFragment menuTab = (HomeFragment) activity.menuTab.getFragment();
        // The menu's items come from the server, so the tap waits until the second item list is
        // filled.
        AppHost.settle(() -> !menuTab.secondItems.isEmpty());

        // A members' menu tap: MOVIE opens the NF tab on the movie list.
        menuTab.itemClickListener.onItemSelected(menuTab.secondItems.get(0).itemId, true);
        AppHost.settle(() -> activity.currentTab == HostActivity.Screen.NF && activity.nfTab.getFragment() != null
                && !activity.nfTab.getFragment().getChildFragmentManager().getFragments().isEmpty());
        MovieListFragment movies = (MovieListFragment) activity.nfTab.getFragment().getChildFragmentManager().getFragments().get(0);
        // Both movies must be bound before the second one's title is read.
        AppHost.settle(() -> movies.adapter3 != null && movies.adapter3.getItemCount() == 2);
        assertEquals("movie 2", ((ContentItem) movies.adapter3.getItem(1)).data.title);

        // The movie's row opens the movie's page.
        AppHost.settle(() -> movies.binding.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        movies.binding.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.fanclub.example/movie/2", pageOnTop(activity));
    }
}
