package jp.quatedor.emtgecmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel;
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment;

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
        ShopTestSupport.waitFor(() -> fragment.getPresenter().getViewModel() != null);
        return fragment;
    }

    @Test
    public void detailShowsPricesTypesAndTogglesTheFavorite() {
        shop.logIn();
        ProductDetailFragment fragment = open("P002");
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
        ShopTestSupport.waitFor(() -> shop.server.data().favorites(ShopTestSupport.TID).contains("P002"));
        ShopTestSupport.waitFor(favorite::isSelected);
    }

    /** Out of stock, ended or not yet on sale: no buy button. */
    @Test
    public void noBuyButtonOutsideTheSaleWindowOrWithoutStock() {
        for (String id : new String[] {"P009", "P012", "P013"}) {
            ProductDetailFragment fragment = open(id);
            assertEquals(id, View.GONE, fragment.binding.productDetailBottomButton.getVisibility());
        }
    }
}
