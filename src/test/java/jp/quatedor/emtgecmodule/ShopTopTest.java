/*
 * Robolectric tests of the shop top screen against the local shop API server, run once logged out
 * and once logged in through ShopTestSupport.logIn. Each test shows ShopFragment, waits for its
 * adapter to fill, finds item rows by their text and taps the favourite heart. It then checks the
 * result against the server's stored favourites for TID and against the heart's state or a dialog.
 */
package jp.quatedor.emtgecmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.quatedor.emtgecmodule.view.screen.shop.top.ShopFragment;

@RunWith(RobolectricTestRunner.class)
public class ShopTopTest {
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
    public void shopTopShowsBannersAndTopItems() {
        ShopFragment fragment = (ShopFragment) ShopFragment.Companion.createInstance();
        ShopTestSupport.show(fragment);
        ShopTestSupport.waitFor(() -> fragment.adapter.getItemCount() > 0);
        // banner row, title row, the six items of the top category
        assertEquals(8, fragment.adapter.getItemCount());
        assertTrue(ShopTestSupport.texts(fragment.binding.getRoot()).contains("Towel 6"));
        // not logged in: no favourite state, and a heart tap asks for the login
        View heart = ShopTestSupport.row(fragment.binding.shopRecyclerView, "Towel 6").findViewById(R.id.shop_favorite);
        // While logged out, the tap is expected to open an alert dialog with the not-logged-in
        // message and send nothing, so the server's favourites stay empty.
        heart.performClick();
        ShopTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShopTestSupport.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
            .contains(shop.app.getString(R.string.favorite_update_error_not_logged_in_message)));
        assertTrue(shop.server.data().favorites(ShopTestSupport.TID).isEmpty());
    }

    /** The tid from the home feed lets the module fetch verification ids: favourites and the cart count. */
    @Test
    public void loggedInShopTopShowsFavoritesAndCartAndTogglesAFavorite() {
        shop.logIn();
        // Server data is set before the screen opens, so its first load returns P005 as a
        // favourite and two of P001 in the cart.
        shop.server.data().favorites(ShopTestSupport.TID).add("P005");
        shop.server.data().cart(ShopTestSupport.TID).put("P001", 2);
        ShopFragment fragment = (ShopFragment) ShopFragment.Companion.createInstance();
        ShopTestSupport.show(fragment);
        // Waits for the items and the cart badge together, since they can arrive at different
        // times; the badge is expected to show the quantity 2.
        ShopTestSupport.waitFor(() -> fragment.adapter.getItemCount() > 0 && fragment.binding.toolBar.getCartBadgeQuantity() == 2);
        RecyclerView list = fragment.binding.shopRecyclerView;
        assertTrue(ShopTestSupport.row(list, "Tote bag 5").findViewById(R.id.shop_favorite).isSelected());
        View heart = ShopTestSupport.row(list, "Towel 6").findViewById(R.id.shop_favorite);
        assertFalse(heart.isSelected());
        heart.performClick();
        // Each tap waits for the heart's new state, then asserts that the server's favourite list
        // changed the same way.
        ShopTestSupport.waitFor(() -> heart.isSelected());
        assertTrue(shop.server.data().favorites(ShopTestSupport.TID).contains("P006"));
        heart.performClick();
        ShopTestSupport.waitFor(() -> !heart.isSelected());
        assertFalse(shop.server.data().favorites(ShopTestSupport.TID).contains("P006"));
    }
}
