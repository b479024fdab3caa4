/*
 * Calls the app's API layer through the repositories EMTGApplication hands out, against an
 * EmtgApiServer whose base URL is written to the default preferences under API_BASE_URL. Each test
 * seeds or sets the server, makes a call, blocks for the first emitted value and checks how the
 * server filtered, paged or judged the request. The device uid and aid are fixed in setUp, so
 * per-device results can be read back from the server.
 */
package jp.co.jalmevel.emtgapp.api;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import app.util.DeviceIdentity;

import emtgapi.EmtgApiServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's API calls as the app makes them (EMTGApplication's acquirers, the base URL setting),
 * against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class EmtgApiTest {
    private EmtgApiServer server;
    private EMTGApplication app;

    @Before
    public void setUp() throws Exception {
        server = new EmtgApiServer("232");
        server.start();
        app = (EMTGApplication) RuntimeEnvironment.getApplication();
        // commit rather than apply, so the URL is already stored when the first call reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(EMTGApplication.API_BASE_URL, server.baseUrl()).commit();
        // Fixed ids: the points test reads the count for uid-1, and the receipt test later
        // switches to uid-2.
        DeviceIdentity.instance.uid = "uid-1";
        DeviceIdentity.instance.aid = "aid-1";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Map<String, Object> news(String id, String category, String start) {
        // Each title is "news " plus its id, so the assertions tell by title which items came back
        // and in what order.
        Map<String, Object> item = new HashMap<>();
        item.put("id", id);
        item.put("title", "news " + id);
        item.put("category_id", category);
        item.put("start_time", start);
        return item;
    }

    @Test
    public void newsAreFilteredByCategoryAndMonthAndPaged() {
        server.add("news", news("1", "2", "2026-12-01 10:00"));
        server.add("news", news("2", "1", "2026-12-02 10:00"));
        server.add("news", news("3", "2", "2027-01-05 10:00"));
        server.add("news", news("4", "2", "2026-12-24 18:00"));
        EmtgDataAcquirer acquirer = app.getApiRepository();

        Map<String, Object> month = new HashMap<>();
        // Category as the array key category_id[0] and month as 202612: that keeps items 1 and 4
        // (category 2, December 2026) and drops 2 (category 1) and 3 (January 2027).
        month.put("category_id[0]", "2");
        month.put("date", "202612");
        List<EmtgNewsResponse> december = acquirer.getNews("v3", month).blockingFirst();
        assertEquals(2, december.size());
        assertEquals("news 1", december.get(0).getTitle());
        // Item 1 comes before item 4, which matches both their insert order and their start_time
        // order.
        assertEquals("news 4", december.get(1).getTitle());

        Map<String, Object> page = new HashMap<>();
        // Plain category_id with no month: category 2 holds items 1, 3 and 4, and in insert order
        // a limit of 2 leaves item 4 alone on page 2.
        page.put("category_id", "2");
        page.put("page", "2");
        page.put("limit", "2");
        List<EmtgNewsResponse> second = acquirer.getNews("v3", page).blockingFirst();
        assertEquals(1, second.size());
        assertEquals("news 4", second.get(0).getTitle());
    }

    @Test
    public void versionStatusFollowsTheServersVersions() {
        // Only the server's version pair changes between calls, and the status steps from 0 to 1
        // to 2 as the pair changes.
        server.setVersions("1.9.0", "1.0.0");
        assertEquals("0", app.versionRepository.getVersionObservable().blockingFirst().getAppVersion().getStatus());
        server.setVersions("2.0.0", "1.0.0");
        assertEquals("1", app.versionRepository.getVersionObservable().blockingFirst().getAppVersion().getStatus());
        server.setVersions("2.0.0", "1.10.0");
        assertEquals("2", app.versionRepository.getVersionObservable().blockingFirst().getAppVersion().getStatus());
    }

    @Test
    public void pointsAreAwardedOnceADayPerDevice() {
        EmtgDataAcquirer acquirer = app.getApiRepository();
        // The first award of the day returns "1" and the repeat returns "0", so the server counts
        // a single point for uid-1.
        assertEquals("1", acquirer.postAddPointObservable().blockingFirst().getReturnCode());
        assertEquals("0", acquirer.postAddPointObservable().blockingFirst().getReturnCode());
        assertEquals(1, server.points("uid-1"));
    }

    @Test
    public void receiptIsVerifiedOnlyForAReportedPurchaseOfThatProduct() {
        // token-1 for monthly is the only purchase on record; each call below changes one thing
        // (product, token, then uid) and gets 0.
        server.addPurchase("token-1", "monthly");
        EmtgDataAcquirer acquirer = app.getApiRepository();
        assertEquals(1, acquirer.postVerifyGooglePlayReceiptResponse("notequalme", "1", "token-1", "monthly").blockingFirst().getStatus());
        assertEquals(0, acquirer.postVerifyGooglePlayReceiptResponse("notequalme", "1", "token-1", "yearly").blockingFirst().getStatus());
        assertEquals(0, acquirer.postVerifyGooglePlayReceiptResponse("notequalme", "1", "token-2", "monthly").blockingFirst().getStatus());
        DeviceIdentity.instance.uid = "uid-2";
        // The same token and product sent under another uid get 0, so the check is bound to the
        // device uid as well.
        assertEquals(0, acquirer.postVerifyGooglePlayReceiptResponse("notequalme", "1", "token-1", "monthly").blockingFirst().getStatus());
    }

}
