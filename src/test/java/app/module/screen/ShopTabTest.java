/*
 * Exercises the shop module inside the main activity. setUp starts the app API server and a shop
 * API server, clears the module's login state, and writes the shop and store base URLs into
 * default shared preferences, so each test begins logged out against local data. Each test either
 * selects the SHOP item on the bottom bar or launches with a shop link, then taps through module
 * screens. It reaches each module fragment inside its host screen through content(). The tests
 * cover product detail and zoom, the category filter round trip, cart-in through a login page, and
 * a product deep link.
 */
package app.module.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.AppStart;
import app.shop.ui.ShopApiConfig;
import app.ticket.webview.LoginPluginListener;
import app.ticket.webview.ModalWebFragment;

import emtgapi.EmtgApiServer;


import jp.co.jalmevel.emtgapp.AppHost;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel.SearchCategoryData;
import jp.quatedor.emtgecmodule.EmtgECModuleManager;
import static jp.quatedor.emtgecmodule.ShopTestSupport.texts;
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.VerificationIdCache;
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment;
import jp.quatedor.emtgecmodule.view.screen.product.selecttype.SelectTypeFragment;
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryFragment;
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment;
import jp.quatedor.emtgecmodule.view.screen.shop.top.ShopFragment;
import jp.quatedor.emtgecmodule.view.screen.zoomimage.ZoomImageFragment;

import navigation.HostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shopapi.ShopApiServer;

/**
 * The SHOP tab from the app's start: the bar's SHOP item shows the module's shop top, served by the
 * shop API's replacement through the settings, and the module's screens open over the tabs through its
 * host (ModuleHostFragment).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ShopTabTest {
    /**
     * Used both for the shop server's login and for the module manager's tid in the cart-in test,
     * so the store and the module agree on the same terminal.
     */
    private static final String TID = "tid-0001";
    private EmtgApiServer server;
    private ShopApiServer shop;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        shop = new ShopApiServer().start();
        app = RuntimeEnvironment.getApplication();
        // The module's state lives as long as the process; each test starts logged out.
        VerificationIdCache.INSTANCE.clearCache();
        EmtgECModuleManager.INSTANCE.setTid(null);
        // commit() writes synchronously before any activity launches, so the very first shop
        // request already goes to the local shop server.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(ShopApiConfig.BASE_URL, shop.baseUrl())
                .putString(ShopApiConfig.STORE_BASE_URL, shop.storeBaseUrl())
                .commit();
    }

    @After
    public void tearDown() {
        shop.stop();
        server.stop();
    }

    /**
     * Both launch helpers delegate to AppStart, so every test starts from the home screen that
     * AppStart brings up.
     */
    private MainActivity launchToHome() throws Exception {
        return AppStart.launch();
    }

    private MainActivity launchToHome(Intent intent) throws Exception {
        return AppStart.launch(intent);
    }

    /**
     * Returns the module fragment held in the host's frame_root container. It returns null when
     * the screen is null, has no view yet, or holds a fragment of another class. The null cases
     * let settle conditions call it before the screen exists.
     */
    private static <T extends Fragment> T content(Fragment screen, Class<T> cls) {
        Fragment f = screen == null || screen.getView() == null ? null
                : screen.getChildFragmentManager().findFragmentById(R.id.frame_root);
        return cls.isInstance(f) ? cls.cast(f) : null;
    }

    @Test
    public void shopTabShowsTheShopTopAndOpensAProduct() throws Exception {
        MainActivity activity = launchToHome();
        // Selecting the bar item takes the same path as a user tap. The tab's child appears later,
        // so the settle below waits until the shop top's adapter has at least one item.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_bar_item_shop);
        AppHost.settle(() -> {
            ShopFragment top = content(activity.shopTab == null ? null : activity.shopTab.child, ShopFragment.class);
            return top != null && top.adapter.getItemCount() > 0;
        });
        assertEquals(HostActivity.Screen.SHOP, activity.currentTab);
        // This cast fails with ClassCastException if the SHOP tab's child is any other kind of
        // screen.
        ShopScreen screen = (ShopScreen) activity.shopTab.child;
        ShopFragment top = content(screen, ShopFragment.class);
        RecyclerView list = top.binding.shopRecyclerView;
        // The list's texts serve as the assertion message, so a failure shows what the top
        // actually listed.
        assertTrue(texts(list).toString(), texts(list).contains("Towel 6"));

        // row() only searches attached child views, so the product must be laid out within the
        // tall w360dp-h1200dp screen configured on this class.
        row(list, "Towel 6").performClick();
        AppHost.settle(() -> {
            ProductDetailFragment detail = content(activity.getCurrentFragment(), ProductDetailFragment.class);
            // Waiting for the view model as well as the fragment makes sure the detail data has
            // loaded before its text is read.
            return detail != null && detail.getPresenter().getViewModel() != null;
        });
        Fragment page = activity.getCurrentFragment();
        // The detail opens as its own ProductDetailScreen on the activity, on top of the shop tab.
        assertTrue(String.valueOf(page), page instanceof ProductDetailScreen);
        ProductDetailFragment detail = content(page, ProductDetailFragment.class);
        assertTrue(texts(detail.binding.getRoot()).contains("Towel 6"));

        // an image opens the zoom over the detail, and its close button closes it
        detail.onSelectBanner(detail.getPresenter().getViewModel().getDetailData(), 1);
        AppHost.settle(() -> content(activity.getCurrentFragment(), ZoomImageFragment.class) != null);
        ZoomImageFragment zoom = content(activity.getCurrentFragment(), ZoomImageFragment.class);
        // The zoom pager starts on the banner index that was passed to onSelectBanner, which is 1
        // here.
        assertEquals(1, zoom.binding.zoomImagePager.getCurrentItem());
        zoom.binding.toolBar.findViewById(R.id.left_button).performClick();
        // The close button must return to the very same detail instance, not a recreated one;
        // assertSame checks this.
        AppHost.settle(() -> activity.getCurrentFragment() == page);
        assertSame(page, activity.getCurrentFragment());

        // Back from the detail empties the activity's back stack and makes the shop tab's screen
        // current again.
        activity.onBackPressed();
        AppHost.settle(() -> activity.fragmentManager.getBackStackEntryCount() == 0);
        assertSame(screen, activity.getCurrentFragment());
    }

    /** The filter chosen over the product list comes back to that list, which reloads with it. */
    @Test
    public void aFilterChosenOverTheProductListReloadsIt() throws Exception {
        MainActivity activity = launchToHome();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_bar_item_shop);
        AppHost.settle(() -> {
            ShopFragment top = content(activity.shopTab == null ? null : activity.shopTab.child, ShopFragment.class);
            return top != null && top.adapter.getItemCount() > 0;
        });
        ShopFragment top = content(activity.shopTab.child, ShopFragment.class);
        // The top's title-all row opens the product list screen.
        top.binding.shopRecyclerView.findViewById(R.id.item_home_contents_title_all).performClick();
        AppHost.settle(() -> {
            ProductListFragment list = content(activity.getCurrentFragment(), ProductListFragment.class);
            return list != null && list.adapter.getItemCount() > 0;
        });
        Fragment listScreen = activity.getCurrentFragment();
        ProductListFragment list = content(listScreen, ProductListFragment.class);
        // Twenty items before filtering, so the drop to five below shows that the chosen filter
        // reached the list.
        assertEquals(20, list.adapter.getItemCount());

        list.binding.toolBar.findViewById(R.id.filter_button).performClick();
        AppHost.settle(() -> {
            SearchCategoryFragment search = content(activity.getCurrentFragment(), SearchCategoryFragment.class);
            return search != null && search.adapter.getItemCount() > 0;
        });
        SearchCategoryFragment search = content(activity.getCurrentFragment(), SearchCategoryFragment.class);
        SearchCategoryData.CategoryItem all = null;
        // Keeps the last CategoryItem in the adapter; the child path below assumes that item is
        // the all-items root.
        for (SearchCategoryData item : search.adapter.getItems()) {
            if (item instanceof SearchCategoryData.CategoryItem) all = (SearchCategoryData.CategoryItem) item;
        }
        // All items > Apparel > T-shirts: the five T-shirts
        search.onSelectItem(all.getChildren().get(2).getChildren().get(0));
        // The bottom button applies the selected category and returns to the same list screen.
        search.binding.searchCategoryBottomButton.performClick();
        // The reload finishes after the screen returns, so the wait needs both the same list
        // screen on top and exactly five items.
        AppHost.settle(() -> activity.getCurrentFragment() == listScreen && list.adapter.getItemCount() == 5);
        assertSame(listScreen, activity.getCurrentFragment());
        // The filter model holds the chosen category's id as a string, which is "5" for the
        // T-shirts category picked above.
        assertEquals("5", list.getPresenter().getFilterModel().getCategoryId());
        assertEquals(5, list.adapter.getItemCount());
    }

    /**
     * Buying from the SHOP tab: a type's cart-in asks for the ticket library's login over the tabs
     * while the store does not know the terminal; once the login page reports its end, the cart-in
     * runs again and the store's cart page opens with the item.
     */
    @Test
    public void cartInLogsInThroughTheHostThenOpensTheCartPage() throws Exception {
        MainActivity activity = launchToHome();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.bottom_navigation_bar_item_shop);
        AppHost.settle(() -> {
            ShopFragment top = content(activity.shopTab == null ? null : activity.shopTab.child, ShopFragment.class);
            return top != null && top.adapter.getItemCount() > 0;
        });
        row(content(activity.shopTab.child, ShopFragment.class).binding.shopRecyclerView, "T-shirt 2").performClick();
        AppHost.settle(() -> {
            ProductDetailFragment detail = content(activity.getCurrentFragment(), ProductDetailFragment.class);
            // The button's visibility is the ready signal; it is tapped only once it shows.
            return detail != null && detail.binding.productDetailBottomButton.getVisibility() == View.VISIBLE;
        });
        content(activity.getCurrentFragment(), ProductDetailFragment.class).binding.productDetailBottomButton.performClick();
        AppHost.settle(() -> {
            SelectTypeFragment select = content(activity.getCurrentFragment(), SelectTypeFragment.class);
            // At least two rows must be laid out, because the second child is tapped below.
            return select != null && select.binding.selectTypeRecyclerView.getChildCount() >= 2;
        });
        Fragment selectScreen = activity.getCurrentFragment();
        SelectTypeFragment select = content(selectScreen, SelectTypeFragment.class);
        // Color Black, M
        select.binding.selectTypeRecyclerView.getChildAt(1).findViewById(R.id.select_type_cart_in).performClick();
        AppHost.settle(() -> activity.getCurrentFragment() instanceof ModalWebFragment);
        ModalWebFragment login = (ModalWebFragment) activity.getCurrentFragment();
        // The login page opens with the select screen as its parent.
        assertSame(selectScreen, login.parentFragment);
        // the login page is on the ticket host that the setting names (the ticket API's server)
        AppHost.settle(() -> String.valueOf(loadedUrl(login.getView())).startsWith(AppHost.tix.url()));
        assertTrue(loadedUrl(login.getView()), String.valueOf(loadedUrl(login.getView())).startsWith(AppHost.tix.url()));

        // The shop server's login and the module's tid are both set to the same TID, so the store
        // knows the terminal when the cart-in runs again.
        shop.logIn(TID);
        EmtgECModuleManager.INSTANCE.setTid(TID);
        // The loginFinish plugin URL is the page's report of its end. The listener hands it to the
        // login modal, after which the cart page is expected.
        new LoginPluginListener(login).onPluginResult("myapp:///ticketsdk/loginFinish");
        // The cart page opens as an outside activity, so it is caught as the next started activity
        // rather than as a fragment.
        AppHost.settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cart = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, cart.getAction());
        String url = cart.getDataString();
        // The verification id varies between runs. Only the prefix and the suffix are checked:
        // product code P002-BK-M, quantity 1 and a trailing &app.
        assertTrue(url, url.startsWith(shop.storeBaseUrl() + "cart/?mode=externalInsert&verificationId01="));
        assertTrue(url, url.endsWith("&productCode[0]=P002-BK-M&productNum[0]=1&app"));
        // the select screen and the login page have closed: the detail is on top
        AppHost.settle(() -> content(activity.getCurrentFragment(), ProductDetailFragment.class) != null);
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof ProductDetailScreen);
    }

    /** A shop link from a notification opens the SHOP tab with the linked product over it. */
    @Test
    public void aShopLinkOpensTheLinkedProduct() throws Exception {
        // The link names the PRODUCTDETAIL screen and product P003. Launching with it must select
        // the SHOP tab and open that product's detail.
        MainActivity activity = launchToHome(MainActivity.createIntent(app, "ecmodule://top?name=PRODUCTDETAIL&product_id=P003"));
        AppHost.settle(() -> {
            ProductDetailFragment detail = content(activity.getCurrentFragment(), ProductDetailFragment.class);
            return detail != null && detail.getPresenter().getViewModel() != null;
        });
        assertEquals(HostActivity.Screen.SHOP, activity.currentTab);
        ProductDetailFragment detail = content(activity.getCurrentFragment(), ProductDetailFragment.class);
        assertTrue(String.valueOf(activity.getCurrentFragment()), detail != null);
        assertTrue(texts(detail.binding.getRoot()).contains("Acrylic stand 3"));
    }

    /**
     * Depth-first search for the first WebView under a view, returning the last URL recorded by
     * its Robolectric shadow. It returns null when there is no WebView or nothing has loaded yet;
     * String.valueOf then gives "null", which keeps the settle check false.
     */
    private static String loadedUrl(View view) {
        if (view instanceof WebView) return shadowOf((WebView) view).getLastLoadedUrl();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String url = loadedUrl(((ViewGroup) view).getChildAt(i));
            if (url != null) return url;
        }
        return null;
    }

    /**
     * Returns the first attached row whose texts contain the given text. Rows scrolled off screen
     * are not children, so a missing match fails the test with the list's texts in the message.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }
}
