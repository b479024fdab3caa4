/*
 * Launches MainActivity under Robolectric against an EmtgApiServer and checks what the app's web
 * pages do with the addresses they meet. openPage adds a WebContentFragment and runs the main
 * looper; tap hands a URL to the page's WebViewClient as a user-gestured main-frame GET.
 * awaitDialog, message and button read the dialogs the app shows, while top and started read the
 * fragment stack and the next started Intent. Deep links go through DeepLinkRouter.route, and
 * results of the ticket plugin through its plugin interface.
 */
package app.ticket.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.events.LoginSuccessEvent;
import app.util.DeepLinkRouter;
import app.util.DeviceIdentity;
import emtgapi.EmtgApiServer;
import jp.co.jalmevel.emtgapp.AppHost;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;
import jp.soltara.tixpluslib.helper.SoltaraHelper;
import navigation.HostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The app's web pages and what their links open, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private EmtgApiServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        // setup() takes the activity through create, start and resume, and the test then waits
        // until mainFragment is null before any test runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        AppHost.settle(() -> activity.mainFragment == null);
        // The list holds only the test site's root; these tests treat addresses under it as on the
        // white list and all others as off it.
        DeviceIdentity.instance.items = new ArrayList<>(Arrays.asList("https://www.fanclub.example/"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page of a test, shown by the host as the app shows its web pages. */
    public static UrlHandler openPage(MainActivity activity, String url) {
        WebContentFragment page = WebContentFragment.newInstance(url, null, null);
        activity.addFragment(page, HostActivity.Transition.NONE);
        // Idling runs the fragment transaction, so the page's view and WebView exist when it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The user taps a link of the page. */
    public static boolean tap(UrlHandler page, String url) {
        WebView webView = page.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A true result from shouldOverrideUrlLoading means the app took the address itself and
        // the WebView will not load it, which most of the asserts below expect.
        return client.shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    /** Runs the main thread until a dialog shows (an answer may come from another thread). */
    public static Dialog awaitDialog() throws InterruptedException {
        // 250 rounds of 20 ms give about five seconds; each round idles the main looper, so tasks
        // posted from other threads get to run.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog");
    }

    /** The dialog's message; the user closes the dialog. */
    public static String message(Dialog dialog) {
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Reading the message closes the dialog, so a test calls this once for each dialog.
        dialog.dismiss();
        return message;
    }

    /** The dialog's button (android.R.id.button1 is the positive one). */
    public static Button button(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last entry of getFragments, read here as the page on top; with no fragment it throws
        // IndexOutOfBoundsException.
        return fragments.get(fragments.size() - 1);
    }

    private Intent started() {
        // Each call takes the next Intent off the shadow's queue and returns null when none is
        // left, so every started activity is read only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linksOfAPageOpenWhereTheyBelong() throws Exception {
        UrlHandler page = openPage(activity, "https://www.fanclub.example/info");
        WebView webView = page.webView;

        // A tap in the page is the page's: the page's reload button keeps to its corner.
        View root = page.getView();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, root.getWidth() / 2f, root.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(webView).getReloadInvocations());

        // A mail link becomes a SENDTO Intent rather than a page load.
        assertTrue(tap(page, "mailto:info@fanclub.example"));
        assertEquals(Intent.ACTION_SENDTO, started().getAction());

        assertTrue(tap(page, "https://www.fanclub.example/guide.pdf"));
        Intent pdf = started();
        // A PDF link is handed out with its type set rather than loaded in the page.
        assertEquals("application/pdf", pdf.getType());

        // Off the white list: the browser.
        assertTrue(tap(page, "https://elsewhere.example/"));
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/", browser.getDataString());

        // A tapped link of the white list: a new page over this one.
        shadowOf(webView).setHitTestResult(hitResult(WebView.HitTestResult.SRC_ANCHOR_TYPE));
        // The anchor hit test result set just before makes the WebView report this address as a
        // tapped link rather than a script or redirect load.
        assertTrue(tap(page, "https://www.fanclub.example/news/1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top() instanceof WebContentFragment);
        assertEquals("https://www.fanclub.example/news/1", top().getArguments().getString("load_url"));

        // The login page's own address brings the user to the my page.
        UrlHandler next = (UrlHandler) top();
        assertTrue(tap(next, "https://secure.fanclub.example/artist/1/login/"));
        // The page does not open the login address; the address it loads in its place shows in
        // getLastLoadedUrl.
        assertEquals("https://npf.fanclub.example/menu/artist", shadowOf(next.webView).getLastLoadedUrl());

        // The close address closes the page.
        assertTrue(tap(next, "http://artistappwebviewclose/?sns_uid=abc"));
        shadowOf(Looper.getMainLooper()).idle();
        // The close address pops the page even though it carries a query, so the first page is
        // back on top.
        assertEquals(page, top());

        // A login redirect while no purchase waits for it closes the page as well.
        shadowOf(page.webView).setHitTestResult(hitResult(WebView.HitTestResult.SRC_ANCHOR_TYPE));
        assertTrue(tap(page, "https://www.fanclub.example/news/2"));
        shadowOf(Looper.getMainLooper()).idle();
        // This login address carries a url parameter; with no purchase waiting, the page is closed
        // instead of following it.
        assertTrue(tap((UrlHandler) top(), "https://secure.fanclub.example/artist/1/login/?url=https://www.fanclub.example/join"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, top());

        // A shop link opens the shop tab with the link's arguments.
        assertTrue(tap(page, "ecmodule://open?name=product&id=12"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HostActivity.Screen.SHOP, activity.currentTab);
        // The link's name parameter is left in DeepLinkRouter.pendingPath.
        assertEquals("product", DeepLinkRouter.pendingPath);
    }

    private static WebView.HitTestResult hitResult(int type) {
        try {
            // HitTestResult's constructor and setType are not public, so reflection with
            // setAccessible builds one of the wanted type; any reflective failure becomes an
            // IllegalStateException that fails the test.
            java.lang.reflect.Constructor<WebView.HitTestResult> c = WebView.HitTestResult.class.getDeclaredConstructor();
            c.setAccessible(true);
            WebView.HitTestResult result = c.newInstance();
            WebView.HitTestResult.class.getDeclaredMethod("setType", int.class).invoke(result, type);
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aDownloadLinkSavesItsFileAndAWallpaperOpensItsPage() {
        UrlHandler page = openPage(activity, "https://www.fanclub.example/gallery");
        // The link is taken by the app and becomes one DownloadManager request instead of a page.
        assertTrue(tap(page, "https://www.fanclub.example/gallery/downloadContents/photo1.png"));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        // The downloadContents segment is removed from the path:
        // gallery/downloadContents/photo1.png is fetched as gallery/photo1.png.
        assertEquals("https://www.fanclub.example/gallery/photo1.png", request.getUri().toString());
        assertEquals("image/png", request.getMimeType().toString());
        assertTrue(request.getDestination().getPath().endsWith("/photo1.png"));

        String wallpaper = "https://www.fanclub.example/downloadContents/wallpaper/detail?id=3";
        // A wallpaper detail address also has downloadContents in its path, yet it opens as a
        // page, not as a download.
        assertTrue(tap(page, wallpaper));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof WebContentFragment);
        assertEquals(wallpaper, activity.getCurrentFragment().getArguments().getString("load_url"));
    }

    @Test
    public void aPhoneNumberIsCalledAfterPermissionAndConfirmation() throws Exception {
        UrlHandler page = openPage(activity, "https://www.fanclub.example/contact");
        // Without CALL_PHONE the tap keeps the number in pendingTel and asks for the permission,
        // and no call starts yet.
        assertTrue(tap(page, "tel:0312345678"));
        assertEquals("0312345678", page.pendingTel);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Whatever the first tap started is consumed here, so the call Intent read below is the
        // next one.
        started();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the permission granted, the same tap shows a confirmation dialog instead of calling
        // at once.
        assertTrue(tap(page, "tel:0312345678"));
        Dialog dialog = awaitDialog();
        assertEquals(activity.getString(R.string.common_make_a_call), button(dialog, android.R.id.button1).getText().toString());
        // The positive button starts the call.
        button(dialog, android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0312345678", call.getDataString());
    }

    @Test
    public void aPageThatFailsToLoadShowsTheErrorDialog() throws Exception {
        UrlHandler page = openPage(activity, "https://www.fanclub.example/down");
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        String url = "https://www.fanclub.example/down";
        // The client callbacks are called in the order a failed load gives them: started, then the
        // four-argument error, then finished.
        client.onPageStarted(page.webView, url, null);
        client.onReceivedError(page.webView, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        client.onPageFinished(page.webView, url);
        // loadFailed is set by this point, while the dialog may come later, hence awaitDialog.
        assertTrue(page.loadFailed);
        Dialog dialog = awaitDialog();
        assertEquals(activity.getString(R.string.ec_login_failed_title), shadowOf((android.app.AlertDialog) dialog).getTitle().toString());
        // The dialog uses the login-failure strings, with register on the positive button.
        assertEquals(activity.getString(R.string.register), button(dialog, android.R.id.button1).getText().toString());
        assertEquals(activity.getString(R.string.ec_login_failed_message), message(dialog));
    }

    /**
     * NATIVE graphics mode makes View.draw paint real pixels into the bitmap, which the last
     * assert needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fullScreenVideoHidesTheBottomBarUntilItEnds() {
        UrlHandler page = openPage(activity, "https://www.fanclub.example/movie");
        WebChromeClient chrome = shadowOf(page.webView).getWebChromeClient();
        View video = new View(activity);
        // Showing a custom view hides both the bottom bar and the WebView; the callback passed
        // here does nothing.
        chrome.onShowCustomView(video, () -> { });
        assertEquals(View.GONE, activity.binding.bottomNavigation.getVisibility());
        assertEquals(View.GONE, page.webView.getVisibility());
        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, activity.binding.bottomNavigation.getVisibility());
        assertEquals(View.VISIBLE, page.webView.getVisibility());
        // The emptied video frame left over the page does not hide it.
        shadowOf(Looper.getMainLooper()).idle();
        View root = page.getView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // A pixel of 0 is fully transparent, so nothing opaque is drawn at the page's middle.
        assertEquals(0, shot.getPixel(root.getWidth() / 2, root.getHeight() / 2));
    }

    @Test
    public void aSubscribeLinkWithoutGooglePlayFails() throws Exception {
        UrlHandler page = openPage(activity, "https://www.fanclub.example/join");
        // Under the test there is no Google Play, so the subscribe flow ends in the common error
        // dialog with the progress view hidden.
        assertTrue(tap(page, "https://www.fanclub.example/join?subscribe=1&product_id=monthly&url_after_registerd=x"));
        assertEquals(activity.getString(R.string.pbl_error_common), message(awaitDialog()));
        assertEquals(View.GONE, page.progressView.getVisibility());
    }


    @Test
    public void theFirstStartsWalkthroughIsTheRootPageAndBackLeavesTheApp() throws Exception {
        // On a first start the root fragment is a ResumableWebFragment loading the walkthrough,
        // and Back from it finishes the activity rather than going to another screen.
        assertTrue(activity.isFirstLaunchPending);
        ResumableWebFragment root = (ResumableWebFragment) activity.getCurrentFragment();
        assertEquals("https://sp.fanclub.example/feature/walkthrough", shadowOf(root.webView).getLastLoadedUrl());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMyPageTabOpensAStoredTicketLinkOnce() {
        // The ticket link switches to the MY_PAGE tab, whose launch URL takes the link's path and
        // query.
        DeepLinkRouter.route(activity, "myapp:///ticketsdk/myticket/notequalme?event=7");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HostActivity.Screen.MY_PAGE, activity.currentTab);
        assertTrue(activity.soltaraHelper.getLaunchUrl(), activity.soltaraHelper.getLaunchUrl().contains("/myticket/notequalme?event=7"));
        // The stored scheme URL is null afterwards: the link is used once and not kept for the
        // next opening of the tab.
        assertNull(activity.getSharedPreferences("Ticket", Context.MODE_PRIVATE).getString("ticket_scheme_url", null));
        // The ticket page takes the tab's height below its hidden toolbar.
        TicketWebFragment tab = (TicketWebFragment) activity.myPageTab.getFragment();
        // The ticket page is the fragment in the tab's linearRoot container, and equal heights
        // mean it fills that container.
        View ticketPage = tab.getParentFragmentManager().findFragmentById(tab.binding.linearRoot.getId()).getView();
        assertEquals(tab.binding.linearRoot.getHeight(), ticketPage.getHeight());

        // After the SMS step the tab opens again, now at its own address.
        SoltaraHelper.Companion.getPluginInterface().onPluginResult("myapp://ticketsdk/smsFinish");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.soltaraHelper.getLaunchUrl().contains("/myticket/notequalme?"));
        assertFalse(activity.soltaraHelper.getLaunchUrl().contains("event=7"));
        // A link that comes while the tab is open opens at once.
        DeepLinkRouter.route(activity, "myapp:///ticketsdk/myticket/notequalme?event=8");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.soltaraHelper.getLaunchUrl().contains("/myticket/notequalme?event=8"));
    }

    @Test
    public void aCustomSchemeLinkOpensTheTabItNames() {
        // The host names the tab, and the path and query stay in DeepLinkRouter for that tab:
        // /news and id=5 here.
        DeepLinkRouter.route(activity, "notequalme://menu/news?id=5");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HostActivity.Screen.MENU, activity.currentTab);
        assertEquals("/news", DeepLinkRouter.pendingPath);
        assertEquals("id=5", DeepLinkRouter.pendingQuery);
    }

    @Test
    public void aPushedPageIsModalWithItsToolbarBelowAndItsLoginRefreshesImages() {
        // A site address routed from outside, as a pushed page is, opens a ModalWebFragment.
        DeepLinkRouter.route(activity, "https://www.fanclub.example/live");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof ModalWebFragment);
        ModalWebFragment modal = (ModalWebFragment) activity.getCurrentFragment();
        assertEquals("https://www.fanclub.example/live", modal.getArguments().getString("load_url"));
        // With the header hidden and the footer shown, the page's toolbar sits below it.
        assertEquals(View.GONE, modal.binding.headerLayout.getVisibility());
        assertEquals(View.VISIBLE, modal.binding.footerLayout.getVisibility());

        List<Object> events = new ArrayList<>();
        // The subscription is made before the plugin result, and the event is counted without
        // idling, so it arrives synchronously.
        app.events.EventBus.Companion.getInstance().ofType(LoginSuccessEvent.class).subscribe(events::add);
        SoltaraHelper.Companion.getPluginInterface().onPluginResult("myapp://ticketsdk/loginFinish");
        assertEquals(1, events.size());
        // A signature above 0 shows that the login stored a new image cache signature.
        assertTrue(new EmtgRepository(activity).loadImageCacheSignature() > 0);
    }

    @Test
    public void aRecreatedPushedPageKeepsItsToolbarBelowWithItsButtons() {
        DeepLinkRouter.route(activity, "https://www.fanclub.example/live");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one from saved state, and the modal must
        // come back with its footer and back button.
        MainActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ModalWebFragment modal = (ModalWebFragment) recreated.getCurrentFragment();
        assertEquals(View.VISIBLE, modal.binding.footerLayout.getVisibility());
        assertEquals(View.VISIBLE, modal.binding.bottomToolBar.getViewWebFragmentToolBar().backButton.getVisibility());
    }
}
