package jp.quatedor.emtgecmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        android.view.View rv = fragment.binding.shopRecyclerView;
        System.out.println("RV " + rv.getWidth() + "x" + rv.getHeight() + " children=" + fragment.binding.shopRecyclerView.getChildCount() + " root=" + fragment.binding.getRoot().getWidth() + "x" + fragment.binding.getRoot().getHeight() + " attached=" + rv.isAttachedToWindow());
        System.out.println(ShopTestSupport.texts(fragment.binding.getRoot()));
        assertTrue(ShopTestSupport.texts(fragment.binding.getRoot()).contains("Towel 6"));
    }
}
