package app.ticket.webview;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import app.databinding.ThumbnailGridBindingBase;
import app.home.BaseFragment3;
import app.navigation.WebFragmentCallbacks;
import app.util.DeepLinkRouter;
import app.util.DeviceIdentity;
import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.model.BillingRepository;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the app's own web pages: it reads the page's arguments, sets up the web view with
 * the app's user agent, its link routing (AppWebViewClient), full-screen video, the toolbar's
 * back and forward buttons and the page's subscription purchase (BillingRepository).
 */
public class UrlHandler extends BaseFragment3 {

    /** What a downloadContents link of a page opens. */
    public enum ContentType {
        WALLPAPER,
        FULLPATH
    }

    public View contentView;
    public WebView webView;
    public WebViewToolBar toolbar;
    public boolean initialized;
    public boolean isRoot;
    public boolean reloadPending;
    public boolean awaitingLogin;
    public boolean clearHistoryOnLoad;
    public boolean loadFailed;
    public boolean openLinksInNewView;
    public BillingRepository billingRepository;
    public View progressView;
    public View errorView;
    public String pendingTel;
    public List<String> linkConfig;
    public int linkOptions;
    public FrameLayout fullscreenContainer;
    public View customView;

    /**
     * The arguments of a page: its URL, the URLs it may open in the app (none, or bit 2 of mask
     * set: the app's white list), whether links open as new pages, its title. Bit 1 of mask set:
     * not the root page of the activity.
     */
    public static Bundle createArguments(String url, ArrayList<String> allowedUrls, boolean openLinksInNewView, int mask, String title) {
        Bundle args = new Bundle();
        args.putString("load_url", url);
        // With bit 2 set, or a null list, setupWebView finds no list and falls back to
        // DeviceIdentity's items.
        if ((mask & 2) == 0) {
            args.putStringArrayList("allowed_urls", allowedUrls);
        }
        args.putBoolean("open_new_view", openLinksInNewView);
        // For example, mask 0 keeps the list and makes a root page; mask 3 uses the app's list and
        // makes a non-root page.
        args.putBoolean("is_root", (mask & 1) == 0);
        args.putString("title_name", title);
        return args;
    }

    /**
     * This is the same as createArguments.
     */
    public static Bundle createArgs(String url, ArrayList<String> allowedUrls, boolean openLinksInNewView, int mask, String title) {
        return createArguments(url, allowedUrls, openLinksInNewView, mask, title);
    }

    /**
     * The app's settings of a web view; the user agent carries the app's identity header.
     */
    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Page media may play without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        String userAgent = settings.getUserAgentString();
        // The check keeps the header from being added twice when configure runs again on the same
        // view. A null agent becomes the header alone.
        if (userAgent == null || !userAgent.contains("X-APP-ID:")) {
            settings.setUserAgentString((userAgent == null ? "" : userAgent + " ") + DeviceIdentity.buildHeader());
        }
    }

    public static String getUserAgent(WebView webView) {
        return webView.getSettings().getUserAgentString();
    }

    /**
     * Whether a web URL may open in the app: with no list every URL may, otherwise it must start
     * with one of the list's entries.
     */
    public static boolean isAllowed(List<String> allowedUrls, String url) {
        // A null or empty list lets every URL open in the app.
        if (allowedUrls == null || allowedUrls.isEmpty()) {
            return true;
        }
        for (String allowed : allowedUrls) {
            // Blank entries are skipped, because every URL starts with an empty string and would
            // pass.
            if (!TextUtils.isEmpty(allowed) && url.startsWith(allowed)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens a web link that is not on the allowed list in the browser; true when it did. Links of
     * frames inside a page (mainFrame false) and other schemes stay with the caller.
     */
    public static boolean handleExternalLink(Context context, List<String> allowedUrls, Uri uri, int options, boolean mainFrame) {
        String scheme = uri.getScheme();
        // A URI with no scheme gives null, which matches neither check, so it stays with the
        // caller.
        if (!mainFrame || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        if (isAllowed(allowedUrls, uri.toString())) {
            return false;
        }
        DeepLinkRouter.handleDeepLink(context, uri);
        return true;
    }

    public static boolean handleUrl(Context context, List<String> allowedUrls, Uri uri, int options, Boolean mainFrame) {
        // mainFrame must not be null, because unboxing it for handleExternalLink throws.
        return handleExternalLink(context, allowedUrls, uri, options, mainFrame);
    }

    public static boolean tryOpen(Context context, List<String> allowedUrls, Uri uri, int options, boolean mainFrame) {
        return handleExternalLink(context, allowedUrls, uri, options, mainFrame);
    }

    /**
     * A wallpaper's detail page opens as a new page; other contents are downloaded.
     */
    public static void openContent(UrlHandler host, String url, ContentType type) {
        if (type == ContentType.WALLPAPER) {
            host.pushFragment(WebContentFragment.newInstance(url, null, null), BaseFragment3.SlideAnimation.SLIDE_BOTTOM, false);
            return;
        }
        // Every "/downloadContents" is removed; for example, "/a/downloadContents/b.jpg" becomes
        // "/a/b.jpg".
        String fileUrl = url.replace("/downloadContents", "");
        String filename = Uri.parse(fileUrl).getLastPathSegment();
        if (TextUtils.isEmpty(filename)) {
            // A URL ending in a slash has no last segment; the file is then named by the current
            // seconds and has no extension.
            filename = "artist-" + System.currentTimeMillis() / 1000;
        }
        // For example, "b.jpg" gives "jpg", "a.tar.gz" gives "gz", and a name with no dot gives
        // "".
        int dot = filename.lastIndexOf('.');
        // Each download goes in its own folder named "artist-" plus the second it was asked for.
        host.downloadFile(fileUrl, "artist-" + System.currentTimeMillis() / 1000, filename, dot >= 0 ? filename.substring(dot + 1) : "");
    }

    /**
     * Sets up the page's web view and loads the page of the arguments (once: a restored page
     * restores its history instead).
     */
    public final void setupWebView(Bundle savedInstanceState, View fullscreenView, WebView webView, View scrollView, WebViewToolBar toolbar) {
        this.webView = webView;
        this.toolbar = toolbar;
        this.progressView = contentView;
        // Without a FrameLayout there is no full-screen video, and a plain WebChromeClient is set
        // below.
        this.fullscreenContainer = fullscreenView instanceof FrameLayout ? (FrameLayout) fullscreenView : null;
        // A page without arguments gets every default: no URL, not root, and links stay in the
        // page.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ArrayList<String> allowedUrls = args.getStringArrayList("allowed_urls");
        // The list is kept as linkConfig for the link routing.
        linkConfig = allowedUrls != null ? allowedUrls : DeviceIdentity.instance.items;
        openLinksInNewView = args.getBoolean("open_new_view", false);
        isRoot = args.getBoolean("is_root", false);

        configure(webView);
        ThumbnailGridBindingBase bar = toolbar.getViewWebFragmentToolBar();
        // The toolbar's root must be a LinearLayout or this cast throws.
        webView.setWebViewClient(new AppWebViewClient(this, (LinearLayout) bar.getRoot()));
        webView.setWebChromeClient(fullscreenContainer != null ? new FullscreenChromeClient(this, webView) : new WebChromeClient());
        bar.extraButton.setVisibility(View.GONE);
        bar.menuButton.setVisibility(View.GONE);
        bar.backButton.setOnClickListener(v -> {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            }
        });
        bar.forwardButton.setOnClickListener(v -> {
            if (this.webView.canGoForward()) {
                this.webView.goForward();
            }
        });
        // Only one repository is made per page, even if setup runs again. onDestroy ends its
        // connection.
        if (getActivity() != null && billingRepository == null) {
            billingRepository = new BillingRepository(getContext(), getActivity(), new BillingListener(this), ((EMTGApplication) getActivity().getApplication()).getAcquirer());
        }
        // A restored page gets back its saved history instead of loading the argument URL again;
        // this relies on onSaveInstanceState.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            String url = args.getString("load_url");
            // A missing or empty URL leaves the web view blank.
            if (!TextUtils.isEmpty(url)) {
                loadUrl(url);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // The history saved here is what setupWebView restores.
            webView.saveState(outState);
        }
    }

    @Override
    public void onDestroy() {
        if (billingRepository != null) {
            // The billing connection ends before the fragment's own teardown.
            billingRepository.endConnection();
        }
        super.onDestroy();
    }

    /**
     * A page's own answer for a link, before the app's routing: "yes" (the page took it), "no"
     * (the web view loads it) or null (the routing decides). The app's pages leave it to the
     * routing.
     */
    public String switchLayout(String url) {
        // A subclass returns "yes" or "no" to take links before the routing.
        return null;
    }

    public final void loadUrl(String url) {
        // setupWebView must have run first, or webView is null.
        webView.loadUrl(url);
    }

    /**
     * The toolbar's back and forward buttons follow the web view's history.
     */
    public final void updateNavigation() {
        // Before setupWebView there is no toolbar, and this does nothing.
        if (toolbar == null) {
            return;
        }
        ThumbnailGridBindingBase bar = toolbar.getViewWebFragmentToolBar();
        bar.backButton.setEnabled(webView.canGoBack());
        bar.forwardButton.setEnabled(webView.canGoForward());
    }

    public final void handleLoadFinished() {
        // The flag is cleared before onPageReady, so the callback sees the load as done.
        reloadPending = false;
        if (this instanceof WebFragmentCallbacks) {
            ((WebFragmentCallbacks) this).onPageReady();
        }
    }

    public final void completeLoad() {
        if (this instanceof WebFragmentCallbacks) {
            ((WebFragmentCallbacks) this).stopRefreshing();
        }
    }

    /**
     * Saves a page's file with the system's download manager under Pictures/folder/filename.
     */
    public final long downloadFile(String url, String folder, String filename, String ext) {
        DownloadManager manager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(filename);
        // For example, "jpg" gives "image/jpeg" and "png" gives "image/png"; an empty ext sets no
        // MIME type.
        request.setMimeType(ext.isEmpty() ? null : "image/" + ("jpg".equals(ext) ? "jpeg" : ext));
        // The notification stays after the download has finished.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is saved to Pictures/artist-<seconds>/filename in shared storage.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, folder + "/" + filename);
        // The returned id identifies the download in DownloadManager queries.
        return manager.enqueue(request);
    }

    public final void showDialog(int titleId, int messageId, int buttonId, DialogInterface.OnClickListener listener) {
        new android.app.AlertDialog.Builder(requireContext())
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(buttonId, listener)
                .show();
    }

    /**
     * Back in the page's history first; a page without history leaves back to its host.
     */
    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            // Going back in the page's history consumes the back press.
            return true;
        }
        return false;
    }

    public final void clearBackStack() {
        FragmentManager fm = getParentFragmentManager();
        // The stack is popped to and including its first entry, which empties it; an empty stack
        // is left alone.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
