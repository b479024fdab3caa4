/*
 * Robolectric tests that open the product detail screen against the local shop API server and
 * check its texts, the buy button, the view model, the favourite toggle, the type list and the
 * image zoom pager. setUp builds a fresh ShopTestSupport, which starts the server, clears the
 * module's login state and points the app's settings at it; tearDown stops that server. open
 * creates the fragment from its arguments, attaches it to a new activity and waits for the
 * presenter's view model, which the API fills on other threads.
 */
package jp.quatedor.emtgecmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel;
import androidx.recyclerview.widget.RecyclerView;

import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment;
import jp.quatedor.emtgecmodule.view.screen.product.selecttype.SelectTypeFragment;
import jp.quatedor.emtgecmodule.view.screen.zoomimage.ZoomImageFragment;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    private ShopTestSupport shop;

    @Before
    public void setUp() throws Exception {
        shop = new ShopTestSupport();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    private ProductDetailFragment open(String productId) {
        ProductDetailFragment fragment = (ProductDetailFragment) ProductDetailFragment.Companion.createInstance(
            ProductDetailFragment.Companion.createArguments(productId, 0));
        ShopTestSupport.show(fragment);
        // Without this wait the assertions would run before the API answer arrives, and
        // getViewModel would still be null.
        ShopTestSupport.waitFor(() -> fragment.getPresenter().getViewModel() != null);
        return fragment;
    }

    @Test
    public void detailShowsPricesTypesAndTogglesTheFavorite() {
        // Logged in before the screen opens, so the favourite tap is sent with TID and the server
        // records it under that tid.
        shop.logIn();
        ProductDetailFragment fragment = open("P002");
        // texts collects only visible TextViews, so a label the screen hides does not count as
        // shown.
        List<String> texts = ShopTestSupport.texts(fragment.binding.getRoot());
        assertTrue(texts.toString(), texts.contains("T-shirt 2"));
        assertTrue(texts.toString(), texts.contains("¥2,000 - ¥2,200 (tax incl.)"));
        assertTrue(texts.toString(), texts.contains("List price ¥2,500"));
        assertEquals(View.VISIBLE, fragment.binding.productDetailBottomButton.getVisibility());
        ProductDetailViewModel model = fragment.getPresenter().getViewModel();
        // Color Black: M, L; Color White: M
        assertEquals(5, model.getSelectTypeItemList().size());
        assertEquals(2, model.getDetailData().getImages().size());

        View favorite = fragment.binding.productDetailRecyclerView.findViewById(R.id.product_detail_favorite);
        favorite.performClick();
        // Waits first for the change on the server, then for the heart's selected state, each time
        // by running the main looper until the condition holds.
        ShopTestSupport.waitFor(() -> shop.server.data().favorites(ShopTestSupport.TID).contains("P002"));
        ShopTestSupport.waitFor(favorite::isSelected);
    }

    /** The buy button's screen lists the types; a sold-out type has no cart-in button. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void selectTypeListsTheTypesAndZoomOpensOnTheTappedImage() {
        ProductDetailViewModel model = open("P002").getPresenter().getViewModel();
        // The type list is built directly from the detail's view model rather than through a tap
        // on the buy button.
        SelectTypeFragment select = SelectTypeFragment.Companion.createInstance(SelectTypeFragment.Companion.createArguments(model, 0));
        ShopTestSupport.show(select);
        ShopTestSupport.waitFor(() -> select.binding.selectTypeRecyclerView.getChildCount() >= 3);
        assertEquals(5, select.binding.selectTypeRecyclerView.getAdapter().getItemCount());
        RecyclerView rows = select.binding.selectTypeRecyclerView;
        // While the list is unscrolled, child 2 is the third row and child 1 is the second.
        View soldOut = rows.getChildAt(2);
        assertTrue(ShopTestSupport.texts(soldOut).toString(), ShopTestSupport.texts(soldOut).contains("Out of stock"));
        assertEquals(View.INVISIBLE, soldOut.findViewById(R.id.select_type_cart_in).getVisibility());
        View inStock = rows.getChildAt(1);
        assertTrue(ShopTestSupport.texts(inStock).contains("¥2,000 (tax incl.)"));
        assertEquals(View.VISIBLE, inStock.findViewById(R.id.select_type_cart_in).getVisibility());

        // The zoom screen receives the two large images and index 1, which the pager's current
        // item must then match.
        ZoomImageFragment zoom = ZoomImageFragment.Companion.createInstance(
            ZoomImageFragment.Companion.createArguments(model.getDetailData().getLargeImages(), 1, 0));
        ShopTestSupport.show(zoom);
        ShopTestSupport.waitFor(() -> zoom.binding.zoomImagePager.getAdapter() != null);
        assertEquals(2, zoom.binding.zoomImagePager.getAdapter().getItemCount());
        assertEquals(1, zoom.binding.zoomImagePager.getCurrentItem());
    }

    /** Out of stock, ended or not yet on sale: no buy button. */
    @Test
    public void noBuyButtonOutsideTheSaleWindowOrWithoutStock() {
        // Each id opens its own fragment in a new activity. The id is the assertion message, so a
        // failure names the product.
        for (String id : new String[] {"P009", "P012", "P013"}) {
            ProductDetailFragment fragment = open(id);
            assertEquals(id, View.GONE, fragment.binding.productDetailBottomButton.getVisibility());
        }
    }
}
