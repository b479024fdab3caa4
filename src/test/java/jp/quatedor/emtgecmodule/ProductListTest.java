/*
 * Robolectric tests of the product list and its filter screen against the local shop API server,
 * with a ShopTestSupport started and stopped for each test. The list tests build
 * ProductListFragment from a ProductFilterModel and wait for the adapter to fill. They then read
 * its rows through names and itemAt, which reach into the adapter's private items list. The filter
 * test reads the category tree from SearchCategoryFragment's adapter, picks a sort and a category,
 * and catches the filter sent back as a fragment result.
 */
package jp.quatedor.emtgecmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import jp.quatedor.emtgecmodule.model.ProductFilterModel;
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel.SearchCategoryData;
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiRequest.SaleStatus;
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiRequest.SortType;
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment;
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryFragment;
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
    private ShopTestSupport shop;

    @Before
    public void setUp() throws Exception {
        shop = new ShopTestSupport();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    private static List<String> names(ProductListFragment fragment) {
        List<String> names = new ArrayList<>();
        // Reads one name per adapter position, in order, so the tests can compare list order and
        // page contents.
        for (int i = 0; i < fragment.adapter.getItemCount(); i++) names.add(itemAt(fragment, i).getName());
        return names;
    }

    private static jp.quatedor.emtgecmodule.model.view.ProductListViewModel.ItemData itemAt(ProductListFragment fragment, int i) {
        try {
            // Reads the adapter's private field named items by reflection. If the field is missing
            // or unreadable, the ReflectiveOperationException is rethrown as an AssertionError so
            // the test fails.
            java.lang.reflect.Field f = fragment.adapter.getClass().getDeclaredField("items");
            f.setAccessible(true);
            return (jp.quatedor.emtgecmodule.model.view.ProductListViewModel.ItemData) ((List<?>) f.get(fragment.adapter)).get(i);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void listFiltersByCategoryAndSaleStatusAndSortsByPrice() {
        // Category 3 with the cheapest-first sort and the sale-and-stock status. The assertions
        // below expect only items that are on sale and in stock.
        ProductFilterModel filter = new ProductFilterModel("3", SortType.PRICE_CHEAP, SaleStatus.SALE_AND_STOCK);
        ProductListFragment fragment = (ProductListFragment) ProductListFragment.Companion.createInstance(
            ProductListFragment.Companion.createArguments("Goods", true, true, filter));
        ShopTestSupport.show(fragment);
        ShopTestSupport.waitFor(() -> fragment.adapter.getItemCount() > 0);
        List<String> names = names(fragment);
        // goods and towels (a child category) only: no T-shirt; no sold-out (9), ended (12) or future (13) item
        assertEquals(18, names.size());
        assertFalse(names.contains("T-shirt 2"));
        assertFalse(names.contains("Acrylic stand 13"));
        assertFalse(names.contains("Photo set 9"));
        int last = 0;
        for (int i = 0; i < names.size(); i++) {
            // Strips every non-digit before parsing, so a price shown as ¥1,500 becomes 1500. The
            // loop starts at 0 and compares with >=, so equal neighbouring prices pass.
            int price = Integer.parseInt(itemAt(fragment, i).getPrice().replaceAll("[^0-9]", ""));
            assertTrue(price >= last);
            last = price;
        }
    }

    @Test
    public void listPagesTwentyAtATime() {
        // Category 1, newest first, every sale status. The first page is expected to hold 20 of
        // the 25 items.
        ProductListFragment fragment = (ProductListFragment) ProductListFragment.Companion.createInstance(
            ProductListFragment.Companion.createArguments(null, false, false, new ProductFilterModel("1", SortType.NEW, SaleStatus.ALL)));
        ShopTestSupport.show(fragment);
        ShopTestSupport.waitFor(() -> fragment.adapter.getItemCount() > 0);
        assertEquals(20, fragment.adapter.getItemCount());
        assertEquals("Tote bag 25", itemAt(fragment, 0).getName());
        // Scrolling to the last loaded row, position 19, is expected to fetch the next page. The
        // wait then requires exactly 25 items: the first 20 plus the last 5.
        fragment.binding.productRecyclerView.scrollToPosition(19);
        ShopTestSupport.waitFor(() -> fragment.adapter.getItemCount() == 25);
        assertEquals("Towel 1", itemAt(fragment, 24).getName());
    }

    /** The filter screen shows the category tree and sends the chosen filter back. */
    @Test
    public void filterScreenSendsTheChosenSortStatusAndCategory() {
        BaseFragment fragment = SearchCategoryFragment.Companion.createInstance(
            SearchCategoryFragment.Companion.createArguments(new ProductFilterModel("1", SortType.NEW, SaleStatus.ALL), "1"));
        SearchCategoryFragment search = (SearchCategoryFragment) fragment;
        FragmentActivity activity = ShopTestSupport.show(fragment);
        // A one-element array, because the lambda cannot assign a local variable.
        Bundle[] result = new Bundle[1];
        // Registered on the activity's fragment manager under the result key, with the activity as
        // lifecycle owner, before the button click that sends the result.
        activity.getSupportFragmentManager().setFragmentResultListener(BaseFragment.KEY_RESULT_LISTENER, activity, (key, bundle) -> result[0] = bundle);
        ShopTestSupport.waitFor(() -> search.adapter.getItemCount() > 0);
        // All items > Apparel > T-shirts
        SearchCategoryData.CategoryItem all = null;
        // Keeps the last CategoryItem among the adapter's entries and skips entries of other
        // types. If none is found, all stays null and the test fails at getName.
        for (SearchCategoryData item : search.adapter.getItems()) {
            if (item instanceof SearchCategoryData.CategoryItem) all = (SearchCategoryData.CategoryItem) item;
        }
        assertEquals("All items", all.getName());
        assertTrue(all.isSelected());
        SearchCategoryData.CategoryItem apparel = all.getChildren().get(2);
        assertEquals("Apparel", apparel.getName());
        assertEquals("T-shirts", apparel.getChildren().get(0).getName());
        // all choices at their defaults: no reset
        assertEquals(View.GONE, search.binding.toolBar.binding.resetText.getVisibility());
        // Choosing a new sort and the T-shirts category moves two choices off their defaults,
        // which must bring back the reset text.
        search.onSelectItem(new SearchCategoryData.SortItem(SortType.PRICE_HIGH, false));
        search.onSelectItem(apparel.getChildren().get(0));
        assertEquals(View.VISIBLE, search.binding.toolBar.binding.resetText.getVisibility());
        search.binding.searchCategoryBottomButton.performClick();
        ShopTestSupport.waitFor(() -> result[0] != null);
        ProductFilterModel chosen = (ProductFilterModel) result[0].getSerializable(ProductListFragment.KEY_FILTER_MODEL);
        // The bottom button sends the filter as a Serializable under KEY_FILTER_MODEL. 5 is the id
        // expected for T-shirts, and the sale status stays at the ALL the screen opened with.
        assertEquals("5", chosen.getCategoryId());
        assertEquals(SortType.PRICE_HIGH, chosen.getSortType());
        assertEquals(SaleStatus.ALL, chosen.getSaleStatus());
    }
}
