/*
 * Tests the shop module's cart flows against the local store server of ShopTestSupport, which is
 * created before each test and stopped after it. The select-type presenter and CartModel report
 * through listener interfaces, so small recording classes capture those callbacks while
 * ShopTestSupport.waitFor polls until they fire. The cases are: a cart-in that first needs the SDK
 * login, verification ids that the server expires and that must be fetched again, a cart-info
 * answer without a URL served by a throwaway HttpServer, and the description text of unknown store
 * error codes.
 */
package jp.quatedor.emtgecmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.preference.PreferenceManager;
import com.sun.net.httpserver.HttpServer;

import app.shop.ui.ShopApiConfig;
import jp.quatedor.emtgecmodule.model.CartModel;
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel;
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion;
import jp.quatedor.emtgecmodule.presenter.SelectTypePresenter;
import jp.quatedor.emtgecmodule.presenter.iface.ICartModel;
import jp.quatedor.emtgecmodule.presenter.iface.ISelectTypeView;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private ShopTestSupport shop;

    @Before
    public void setUp() throws Exception {
        shop = new ShopTestSupport();
    }

    @After
    public void tearDown() {
        // Stopping the server after every test gives each test its own store state.
        shop.stop();
    }

    /** Records what the select-type screen is asked to show. */
    private static final class SelectTypeView implements ISelectTypeView {
        /**
         * calls keeps the order of the screen requests, so its first entry shows which reaction
         * came first.
         */
        final List<String> calls = new ArrayList<>();
        String cartUrl;

        @Override public void showCartPage(String url) { cartUrl = url; calls.add("cart"); }
        /**
         * Only the title is recorded for an error dialog; the message is dropped.
         */
        @Override public void showErrorDialog(String title, String message) { calls.add("error " + title); }
        @Override public void showResponseError() { calls.add("response error"); }
        @Override public void showSDKLoginPage() { calls.add("login"); }
    }

    @Test
    public void cartInAsksForTheLoginAndRetriesAfterIt() throws Exception {
        SelectTypeView view = new SelectTypeView();
        SelectTypePresenter presenter = new SelectTypePresenter(shop.app);
        presenter.attachView(view);
        presenter.setCartInBaseURL(shop.server.storeBaseUrl() + "cart/");
        ProductDetailViewModel.SelectTypeItem.ProductData type =
            new ProductDetailViewModel.SelectTypeItem.ProductData(true, "P002-BK-M", "2500", "2000", "Color", "Black", false);

        // The tid goes onto the singleton manager, but the server has no login for it yet, so the
        // cart-in must ask for the login first.
        EmtgECModuleManager.INSTANCE.setTid(ShopTestSupport.TID);
        presenter.onSelectCartInButton(type);
        ShopTestSupport.waitFor(() -> !view.calls.isEmpty());
        assertEquals("login", view.calls.get(0));
        // No cart page may open before the login.
        assertNull(view.cartUrl);

        // The server side is logged in before the presenter is told, so the retried cart-in finds
        // a valid session.
        shop.server.logIn(ShopTestSupport.TID);
        presenter.onCompleteSDKLogin();
        ShopTestSupport.waitFor(() -> view.cartUrl != null);
        // The URL must carry the external-insert mode and a verification id, and it must end with
        // the chosen type's product code and a quantity of 1. Passing the URL as the message
        // prints it on failure.
        assertTrue(view.cartUrl, view.cartUrl.startsWith(shop.server.storeBaseUrl() + "cart/?mode=externalInsert&verificationId01="));
        assertTrue(view.cartUrl, view.cartUrl.endsWith("&productCode[0]=P002-BK-M&productNum[0]=1"));

        // the store's web cart takes the item with those ids
        new OkHttpClient().newCall(new Request.Builder().url(view.cartUrl).build()).execute().close();
        // The store's cart for the tid now holds one unit of the product code taken from the type.
        assertEquals(Integer.valueOf(1), shop.server.data().cart(ShopTestSupport.TID).get("P002-BK-M"));
    }

    /** Records the cart flow's results. */
    private static final class CartListener implements ICartModel {
        String cartUrl;
        Integer quantity;
        String error;

        @Override public void onCartCommError() { error = "comm"; }
        @Override public void onReadyCartBrows(String url) { cartUrl = url; }
        /**
         * Cart-in URLs are not used by these CartModel tests, so this callback records nothing.
         */
        @Override public void onReadyCartInBrows(String url) { }
        @Override public void onSdkNotLogin() { error = "login"; }
        /**
         * The store code is kept as text, so one field can hold either it or the "comm" and
         * "login" markers.
         */
        @Override public void onStoreApiException(EmtgStoreApiExceotion e) { error = String.valueOf(e.getCode()); }
        @Override public void onSuccessGetCartInfo(int quantity) { this.quantity = quantity; }
    }

    /** Ids the store no longer takes (802) are fetched again and the cart page still opens. */
    @Test
    public void expiredVerificationIdsAreFetchedAgain() {
        shop.logIn();
        shop.server.data().cart(ShopTestSupport.TID).put("P001", 3);
        CartListener first = new CartListener();
        // This first call, made before the ids expire, shows that the login and cart data work:
        // the server cart's quantity 3 comes back through onSuccessGetCartInfo.
        new CartModel(first).updateCartInfo();
        ShopTestSupport.waitFor(() -> first.quantity != null);
        assertEquals(Integer.valueOf(3), first.quantity);

        // After expiry, the browse task must fetch new ids and still produce an external-login URL
        // instead of reporting an error.
        shop.server.expireVerificationIds();
        CartListener second = new CartListener();
        new CartModel(second).startCartBrowseTask();
        // The wait watches both fields, so an error ends it quickly instead of running into a
        // timeout.
        ShopTestSupport.waitFor(() -> second.cartUrl != null || second.error != null);
        assertNull(second.error);
        assertNotNull(second.cartUrl);
        assertTrue(second.cartUrl, second.cartUrl.startsWith(shop.server.storeBaseUrl() + "cart/?mode=externalLogin&verificationId01="));
    }

    /** A cart info answer without a cart URL ends the cart browse with an error after one call. */
    @Test
    public void cartInfoWithoutUrlEndsTheBrowseWithAnError() throws Exception {
        shop.logIn();
        AtomicInteger calls = new AtomicInteger();
        // Port 0 lets the system pick a free port on the loopback address, and the handler counts
        // every request it serves.
        HttpServer store = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        store.createContext("/", exchange -> {
            calls.incrementAndGet();
            // The answer reports success in status and code, but cart_info is empty, so it
            // contains no cart URL.
            byte[] body = "{\"status\":true,\"code\":200,\"message\":\"\",\"cart_info\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        store.start();
        try {
            // The default preferences now point the store base URL at this server; commit writes
            // synchronously, so CartModel sees the new value.
            PreferenceManager.getDefaultSharedPreferences(shop.app).edit()
                .putString(ShopApiConfig.STORE_BASE_URL, "http://127.0.0.1:" + store.getAddress().getPort() + "/")
                .commit();
            CartListener listener = new CartListener();
            new CartModel(listener).startCartBrowseTask();
            ShopTestSupport.waitFor(() -> listener.error != null);
            // The missing URL is reported as a communication error, and the count of 1 shows that
            // no request was repeated.
            assertEquals("comm", listener.error);
            assertNull(listener.cartUrl);
            assertEquals(1, calls.get());
        } finally {
            // stop(0) returns without waiting for open exchanges. It sits in finally so the port
            // is freed even when an assertion fails.
            store.stop(0);
        }
    }

    /** A code the store does not document reads as an unknown error with that code. */
    @Test
    public void unknownErrorCodeIsShownWithItsNumber() {
        // A null code reads as 999 in the description, and a given code such as 555 appears as it
        // is in the parentheses.
        assertEquals("不明なエラーが発生しました(999)", new EmtgStoreApiExceotion(false, null, null).getDescription());
        assertEquals("不明なエラーが発生しました(555)", new EmtgStoreApiExceotion(false, 555, null).getDescription());
    }
}
