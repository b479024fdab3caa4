/*
 * Checks which callback BillingRepository gives for each outcome of a purchase or restore. Each
 * callback is recorded as a string in results, and next polls the main looper until one arrives
 * and takes it, so the tests compare outcomes in the order they happen. The store side is
 * StandInBillingClient, built in place of the real client by StandInStoreShadow. The receipt side
 * is the replacement server, which knows only the purchase tokens a test adds with addPurchase.
 */
package jp.co.jalmevel.emtgapp.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import app.util.DeviceIdentity;
import billingstandin.StandInBillingClient;
import emtgapi.EmtgApiServer;
import jp.co.jalmevel.emtgapp.AppHost;
import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * BillingRepository's answers to each store and server outcome (Google Play is the billing
 * stand-in, the receipt is checked by the app API's replacement server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInStoreShadow.class)
public class BillingRepositoryRulesTest {
    private EmtgApiServer server;
    private BillingRepository repository;
    /**
     * Filled by the listener in callback order and emptied from the front by next.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StandInBillingClient.owned.clear();
        server = AppHost.start();
        EMTGApplication app = (EMTGApplication) RuntimeEnvironment.getApplication();
        DeviceIdentity.instance.uid = "uid-1";
        DeviceIdentity.instance.aid = "aid-1";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both overloads of each failure callback write the same prefix, so a failure from a
        // string resource and one from a server message compare alike.
        repository = new BillingRepository(app, activity, new BillingRepositoryListener() {
            public void onPurchaseSuccess(String url) { results.add("purchased " + url); }
            public void onPurchaseFailed(int resId) { results.add("purchase failed " + app.getString(resId)); }
            public void onRestoreSuccess(String url) { results.add("restored " + url); }
            public void onRestoreFailed(int resId) { results.add("restore failed " + app.getString(resId)); }
            public void onPurchaseFailed(String message) { results.add("purchase failed " + message); }
            public void onRestoreFailed(String message) { results.add("restore failed " + message); }
        }, app.getApiRepository());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String next() throws InterruptedException {
        // Polls at most 250 times with 20 ms sleeps; if nothing has arrived by then, remove(0)
        // throws IndexOutOfBoundsException and the test fails there.
        for (int i = 0; i < 250 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return results.remove(0);
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aVerifiedPurchaseLeadsToTheFormAndCanBeRestored() throws Exception {
        repository.purchase("monthly", "https://www.fanclub.example/form");
        shadowOf(Looper.getMainLooper()).idle();
        Purchase purchase = StandInBillingClient.current.buy();
        // Registering the token lets the server accept the receipt; without it the outcome is the
        // unknown purchase failure seen in the other test.
        server.addPurchase(purchase.getPurchaseToken(), "monthly");
        assertEquals("purchased https://www.fanclub.example/form", next());

        repository.restore("monthly", "https://www.fanclub.example/form2");
        assertEquals("restored https://www.fanclub.example/form2", next());
    }

    @Test
    public void eachFailureIsReportedWithItsMessage() throws Exception {
        repository.purchase("monthly", "u");
        shadowOf(Looper.getMainLooper()).idle();
        StandInBillingClient.current.cancel();
        assertEquals("purchase failed " + text(R.string.pbl_error_cancel), next());

        repository.restore("monthly", "u");
        assertEquals("restore failed " + text(R.string.pbl_error_receipt_does_not_exist), next());

        // Bought in the store, never reported to the server.
        repository.purchase("monthly", "u");
        shadowOf(Looper.getMainLooper()).idle();
        StandInBillingClient.current.buy();
        // The server's own message is passed through unchanged.
        assertEquals("purchase failed unknown purchase", next());

        repository.purchase("monthly", "u");
        assertEquals("purchase failed " + text(R.string.pbl_error_registered), next());

        // A restore of another product finds nothing.
        repository.restore("yearly", "u");
        assertEquals("restore failed " + text(R.string.pbl_error_receipt_does_not_exist), next());

        // With the server down, the restore cannot verify the receipt and ends in
        // verify_receipt_error_unknown.
        server.stop();
        repository.restore("monthly", "u");
        assertEquals("restore failed " + text(R.string.verify_receipt_error_unknown), next());
    }
}
