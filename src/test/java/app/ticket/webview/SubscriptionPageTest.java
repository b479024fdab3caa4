/*
 * Runs a page's subscribe and restore links through the purchase flow inside MainActivity, with
 * StandInStoreShadow installed. setUp clears StandInBillingClient's owned purchases, starts the
 * app API server, builds the activity and sets the device uid. Each test opens the join page with
 * the WebPagesTest helpers and taps a built link. It then completes a purchase through
 * StandInBillingClient.current, registers the purchase token on the server and reads the dialog
 * that follows.
 */
package app.ticket.webview;

import static app.ticket.webview.WebPagesTest.awaitDialog;
import static app.ticket.webview.WebPagesTest.message;
import static app.ticket.webview.WebPagesTest.openPage;
import static app.ticket.webview.WebPagesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;

import app.util.DeviceIdentity;
import billingstandin.StandInBillingClient;
import emtgapi.EmtgApiServer;
import jp.co.jalmevel.emtgapp.AppHost;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.model.StandInStoreShadow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A page's subscribe=1 / restore=1 link, through the purchase (Google Play is the billing
 * stand-in) and the receipt check (the app API's replacement server), to the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInStoreShadow.class)
public class SubscriptionPageTest {
    /**
     * Passed URL-encoded as url_after_registerd; a WebContentFragment loading it is expected after
     * the success dialog.
     */
    static final String FORM = "https://www.fanclub.example/member/form";
    static final String PAGE = "https://www.fanclub.example/member/join";

    private EmtgApiServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // owned is static and outlives each test, so clearing it keeps restore from finding a
        // purchase left by an earlier test.
        StandInBillingClient.owned.clear();
        server = AppHost.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the launch's posted work before any page is opened.
        shadowOf(Looper.getMainLooper()).idle();
        DeviceIdentity.instance.uid = "uid-1";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String link(String kind) {
        // For "subscribe" this gives PAGE?subscribe=1&product_id=monthly&url_after_registerd=
        // followed by the encoded FORM URL.
        return PAGE + "?" + kind + "=1&product_id=monthly&url_after_registerd=" + Uri.encode(FORM);
    }

    private Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Takes the last fragment in the support manager's list as the one on top; this throws if
        // the list is empty.
        return fragments.get(fragments.size() - 1);
    }

    @Test
    public void aSubscribeLinkBuysAndOpensTheForm() throws Exception {
        UrlHandler page = openPage(activity, PAGE);
        assertTrue(tap(page, link("subscribe")));
        shadowOf(Looper.getMainLooper()).idle();
        // The purchase sheet is opened for the product_id carried by the link.
        assertEquals("monthly", StandInBillingClient.current.sheetProductId);

        Purchase purchase = StandInBillingClient.current.buy();
        // The server receives the token only after the buy, so the receipt check that leads to the
        // dialog can find it.
        server.addPurchase(purchase.getPurchaseToken(), "monthly");
        Dialog dialog = awaitDialog();
        assertEquals(activity.getString(R.string.pbl_success), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // button1 is the dialog's positive button; pressing it is what opens the form page.
        WebPagesTest.button(dialog, android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top() instanceof WebContentFragment);
        assertEquals(FORM, top().getArguments().getString("load_url"));
    }

    @Test
    public void aRestoreLinkFindsTheOwnedSubscription() throws Exception {
        UrlHandler page = openPage(activity, PAGE);
        assertTrue(tap(page, link("restore")));
        // Restoring before any purchase finds no receipt and shows the not-exist error.
        assertEquals(activity.getString(R.string.pbl_error_receipt_does_not_exist), message(awaitDialog()));

        tap(page, link("subscribe"));
        shadowOf(Looper.getMainLooper()).idle();
        Purchase purchase = StandInBillingClient.current.buy();
        server.addPurchase(purchase.getPurchaseToken(), "monthly");
        // The subscribe dialog is read only so that the next dialog awaited is the one produced by
        // restore.
        message(awaitDialog());

        assertTrue(tap(page, link("restore")));
        assertEquals(activity.getString(R.string.pbl_success), message(awaitDialog()));
    }
}
