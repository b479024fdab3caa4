/*
 * Tests the shop's favourites list against the replacement shop server in ShopTestSupport. Each
 * test logs in, writes favourite product ids straight into the server's data, shows
 * FavoriteListFragment, waits for its adapter and taps a row's favourite button. One test covers
 * paging and removal, the other the empty state after the last removal.
 */
package jp.quatedor.emtgecmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import jp.quatedor.emtgecmodule.view.screen.shop.favorite.FavoriteListFragment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteListTest {
    /**
     * Created fresh before each test and stopped after it.
     */
    private ShopTestSupport shop;

    @Before
    public void setUp() throws Exception {
        shop = new ShopTestSupport();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void favoritesPageAndATapRemovesOne() {
        shop.logIn();
        Set<String> favorites = shop.server.data().favorites(ShopTestSupport.TID);
        // Adds P001 to P022; the set is the server's own data, so a removal through the app shows
        // up in it.
        for (int i = 1; i <= 22; i++) favorites.add(String.format("P%03d", i));
        FavoriteListFragment fragment = (FavoriteListFragment) FavoriteListFragment.Companion.createInstance();
        ShopTestSupport.show(fragment);
        ShopTestSupport.waitFor(() -> fragment.adapter.getItemCount() > 0);
        // The first page holds 20 of the 22.
        assertEquals(20, fragment.adapter.getItemCount());
        // the newest favourite first
        assertEquals("P022", fragment.adapter.getItems().get(0).getProductId());
        // Scrolling to the last row of the first page loads the next page, bringing the count to
        // 22.
        fragment.binding.favoriteRecyclerView.scrollToPosition(19);
        ShopTestSupport.waitFor(() -> fragment.adapter.getItemCount() == 22);

        fragment.binding.favoriteRecyclerView.scrollToPosition(0);
        // Rows must be bound before row can find one by its text.
        ShopTestSupport.waitFor(() -> fragment.binding.favoriteRecyclerView.getChildCount() > 0);
        ShopTestSupport.row(fragment.binding.favoriteRecyclerView, "T-shirt 22").findViewById(R.id.shop_favorite).performClick();
        ShopTestSupport.waitFor(() -> fragment.adapter.getItemCount() == 21);
        assertFalse(favorites.contains("P022"));
    }

    @Test
    public void removingTheLastFavoriteShowsTheEmptyState() {
        shop.logIn();
        shop.server.data().favorites(ShopTestSupport.TID).add("P003");
        FavoriteListFragment fragment = (FavoriteListFragment) FavoriteListFragment.Companion.createInstance();
        ShopTestSupport.show(fragment);
        ShopTestSupport.waitFor(() -> fragment.adapter.getItemCount() == 1);
        // The empty view stays hidden while one favourite is listed; removing it must show that
        // view and leave the adapter empty.
        assertEquals(View.GONE, fragment.binding.favoriteNoData.getVisibility());
        ShopTestSupport.row(fragment.binding.favoriteRecyclerView, "Acrylic stand 3").findViewById(R.id.shop_favorite).performClick();
        ShopTestSupport.waitFor(() -> fragment.binding.favoriteNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.adapter.getItemCount());
    }
}
