/*
 * Decides, for each URL a hosted WebView tries to open, whether the WebView loads it or the app
 * handles it. Handled cases include closing or opening purchase screens, subscribe and restore
 * billing calls, module and content links, phone, mail and PDF links, and links pushed as new
 * fragments. The page lifecycle callbacks share the pageOk and pendingUrl fields. onPageStarted
 * arms them, the error callbacks may clear pageOk for that same URL, and onPageFinished reads them
 * to show or hide the error view before resetting pendingUrl.
 */
package app.ticket.webview;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import navigation.PurchaseHostActivity;
import app.home.BaseFragment3;
import jp.co.jalmevel.emtgapp.R;
import logging.AppLogger;
import androidx.core.content.PermissionChecker;
import app.util.DeepLinkRouter;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppWebViewClient extends WebViewClient {

    /**
     * The screen that owns the WebView; it supplies the activity, views, billing repository and
     * the load and navigation hooks that every callback here calls.
     */
    public final @NonNull UrlHandler host;
    /**
     * Header container; onPageFinished looks up the title text view inside it.
     */
    public final @NonNull LinearLayout layout;

    /**
     * True unless a main-page error arrives between onPageStarted and onPageFinished;
     * onPageFinished turns it into the host's loadFailed flag and error view.
     */
    public boolean pageOk = true;
    /**
     * URL of the page being loaded, set in onPageStarted and cleared in onPageFinished, so errors
     * for other resources, such as images, do not mark the page as failed.
     */
    public String  pendingUrl = null;

    public AppWebViewClient(@NonNull UrlHandler aHost, @NonNull LinearLayout aLayout) {
        super();
        host = aHost;
        layout = aLayout;
    }

    /**
     * Writes a debug line "tag=uri", or "tag=(null)" when no URI is given, as
     * onReceivedLoginRequest does.
     */
    public static void logNavigation(Uri uri, String tag) {
        StringBuilder builder = new StringBuilder(tag).append("=");
        if (uri == null) {
            builder.append("(null)");
        } else {
            builder.append(uri.toString());
        }
        AppLogger.instance.d(builder.toString());
    }

    /**
     * Returns the product_id query value, or "" when it is absent or when getQueryParameter
     * throws, which it does for opaque URIs such as "mailto:x", so callers can test with isEmpty
     * instead of null.
     */
    public static @NonNull String getProductId(Uri uri) {
        try {
            String productId = uri.getQueryParameter("product_id");
            if (productId != null) {
                return productId;
            }
        } catch(Exception e) {
        }
        return "";
    }

    /**
     * Only an error whose URL exactly matches pendingUrl counts, so a failed subresource leaves
     * pageOk untouched.
     */
    public final void checkLoadFailure(Uri uri)
    {
        if (uri.toString().equals(pendingUrl)) {
            AppLogger.instance.d("load page failed : " + pendingUrl);
            pageOk = false;
        }
    }

    /**
     * Checks run in a fixed order and the first match returns: host layout switch, close URL,
     * login URL, exact login page, subscribe, restore, ecmodule, downloadContents, tel, mailto,
     * PDF, then external or new-view links. Returning true consumes the URL and false lets the
     * WebView load it.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        logNavigation(uri, "shouldOverrideUrlLoading");

        String fullPath = uri.toString();
        // The host may claim the URL first: "no" lets the WebView load it, "yes" consumes it, and
        // null or any other value continues the checks below.
        String switchResult = host.switchLayout(fullPath);
        if (switchResult != null) {
            if ("no".equals(switchResult)) {
                return false;
            } else if ("yes".equals(switchResult)) {
                return true;
            }
        }

        // これを検出するとWebView画面をcloseにします
        if (host.getActivity() instanceof PurchaseHostActivity && uri.toString().startsWith("http://artistappwebviewclose/")) {
            AppLogger.instance.d("WebView Close url: " + uri);
            String   linkUrl = uri.toString();
            // The uid is the text after the last "sns_uid=", e.g. "...close/?sns_uid=abc" gives
            // "abc". A URL ending in "sns_uid=" splits to one element because trailing empty
            // strings are dropped, so it gives "".
            String[] split   = { };
            if (!TextUtils.isEmpty(linkUrl) && (linkUrl.indexOf("sns_uid=") >= 0)) {
                split = linkUrl.split("sns_uid=", 0);
            }
            String snsUid = (1 < split.length) ? split[split.length - 1] : "";
            ((PurchaseHostActivity) host.getActivity()).closeWebView(snsUid);
            return true;
        }

        // 登録/ログイン で呼ばれる
        String   linkUrl   = uri.toString();
        String[] resultArr = { };
        // resultArr has more than one element only when the URL contains both the login prefix and
        // "?url=".
        if (!TextUtils.isEmpty(linkUrl) && linkUrl.indexOf("https://secure.fanclub.example/artist/1/login/") >= 0) {
            resultArr = linkUrl.split("\\?url=", 0);
        }
        if (1 < resultArr.length) {
            // awaitingLogin is one-shot: it is cleared before the purchase view opens. Outside a
            // PurchaseHostActivity neither branch returns, so the URL falls through to the
            // downloadContents and scheme checks.
            if (host.awaitingLogin) {
                if (host.getActivity() instanceof PurchaseHostActivity) {
                    // 購入画面webviewの起動

                    host.awaitingLogin = false;
                    String paramUrlArr[] = linkUrl.split("https://secure.fanclub.example/artist/1/login/");
                    String intentUrl = (paramUrlArr.length > 1 && !TextUtils.isEmpty(paramUrlArr[1])) ? paramUrlArr[1] : "";
                    String url = "myapp:///ticketsdk/myticket/artist" + intentUrl;

                    ((PurchaseHostActivity) host.getActivity()).openPurchaseWebView(host, url);
                    return true;
                }
            } else {
                if (host.getActivity() instanceof PurchaseHostActivity) {
                    ((PurchaseHostActivity) host.getActivity()).closeWebView("");
                    return true;
                }
            }
        } else {
            { // ログイン成功時はマイページへ遷移させる
                String currentUrl = uri.toString();
                // Only the bare login URL with nothing after it matches; the host then loads the
                // menu page instead.
                if (!TextUtils.isEmpty(currentUrl) && (currentUrl.equals("https://secure.fanclub.example/artist/1/login/"))) {
                    host.getActivity().getApplicationContext();
                    host.loadUrl("https://npf.fanclub.example/menu/artist"
                            .replace("https://npf.fanclub.example", "https://npf.fanclub.example"));
                    return true;
                }
            }

            // subscribe=1 のURLで購読処理を行う
            if (!TextUtils.isEmpty(uri.toString()) && host.billingRepository != null) {
                String[] subscribeArr = {};
                // A URL needs both a non-empty product_id and "subscribe=1" anywhere in its text.
                // Because this check runs before restore, a URL carrying both flags only starts a
                // purchase.
                if (!TextUtils.isEmpty(getProductId(uri))) {
                    Matcher matcher = Pattern.compile(".*subscribe=1.*").matcher(uri.toString());
                    if (matcher.matches()) {
                        subscribeArr = new String[] { "" };
                    }
                }
                if (subscribeArr.length >= 1) {
                    if (host.progressView != null) {
                        host.progressView.setVisibility(View.VISIBLE);
                    }
                    String productId = getProductId(uri);
                    String redirectUrl;
                    // A missing url_after_registerd, or one that cannot be read, becomes "", so
                    // the billing call always gets a non-null redirect.
                    try {
                        redirectUrl = uri.getQueryParameter("url_after_registerd");
                        if (redirectUrl == null) {
                            redirectUrl = "";
                        }
                    } catch(Exception e) {
                        redirectUrl = "";
                    };
                    host.billingRepository.purchase(productId, redirectUrl);
                    return true;
                }
            }

            // restore=1 のURLで復元処理を行う
            if (!TextUtils.isEmpty(uri.toString())  && host.billingRepository != null) {
                String[] restoreResultArr = { };
                if (!TextUtils.isEmpty(getProductId(uri))) {
                    Matcher restoreMatcher = Pattern.compile(".*restore=1.*").matcher(uri.toString());
                    if (restoreMatcher.matches()) {
                        restoreResultArr = new String[] { "" };
                    }
                }
                if (restoreResultArr.length >= 1) {
                    if (host.progressView != null) {
                        host.progressView.setVisibility(View.VISIBLE);
                    }
                    String productId = getProductId(uri);
                    String redirectUrl;
                    try {
                        redirectUrl = uri.getQueryParameter("url_after_registerd");
                        if (redirectUrl == null) {
                            redirectUrl = "";
                        }
                    } catch(Exception e) {
                        redirectUrl = "";
                    };

                    host.billingRepository.restore(productId, redirectUrl);
                    return true;
                }
            }

            // Requires a name query parameter; without it an ecmodule URL continues to the later
            // checks.
            if (uri.toString().startsWith("ecmodule://") && uri.getQueryParameter("name") != null) {
                DeepLinkRouter.openModule(host.getContext(), uri.toString());
                return true;
            }
        }

        // split drops trailing empty strings, so a URL that merely ends in "downloadContents"
        // yields one element and is not treated as content.
        String[] linkUrlArr = uri.toString().split("downloadContents");

        if (linkUrlArr.length > 1) {
            if (uri.toString().contains("./thumbnail.php")) {
                String   thumbnail     = uri.toString();
                // 17 is the length of "/downloadContents", so start points just past it. The
                // prefix keeps everything up to and including the slash before it.
                int      start         = thumbnail.indexOf("/downloadContents") + 17;
                String   thumbnailCut  = thumbnail.substring(start, thumbnail.length());
                String   thumbnailPath = thumbnail.substring(0, thumbnail.indexOf("/downloadContents") + 1);
                String   thumbnailMine = thumbnailCut.substring(3, thumbnailCut.length() - 1);
                String   url           = thumbnailPath.concat(thumbnailMine);
                Long     timeStamp     = Long.valueOf(System.currentTimeMillis() / 1000);
                String   timeStr       = timeStamp.toString();
                String   folder        = "artist-".concat(timeStr);
                String   filename      = "artist-" + timeStr + ".jpg";
                String   ext           = "jpg";

                host.downloadFile(url, folder, filename, ext);
                return true;
            } else if (uri.toString().contains("/wallpaper/detail")) {
                UrlHandler.openContent(host, uri.toString(), UrlHandler.ContentType.WALLPAPER);
                return true;
            }
            UrlHandler.openContent(host, uri.toString(), UrlHandler.ContentType.FULLPATH);
            return true;
        }

        String scheme = uri.getScheme();

        if (scheme.equals("tel")) {
            // Drops the four characters of "tel:" to get the number shown as the dialog title.
            String tel = uri.toString().substring(4);

            int res = PermissionChecker.checkSelfPermission(host.getContext(), Manifest.permission.CALL_PHONE);
            if (res != PackageManager.PERMISSION_GRANTED) {
                host.pendingTel = tel;
                // The number is kept in pendingTel so the host can use it after the permission
                // result, request code 1; the dialog is not shown on this path.
                host.requestPermissions(new String[] { Manifest.permission.CALL_PHONE }, 1);
                return true;
            }

            new AlertDialog.Builder(host.getContext())
                    .setTitle(tel)
                    .setPositiveButton(R.string.common_make_a_call, new CallDialogListener(this, tel))
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show();

            return true;
        } else if (scheme.equals("mailto")) {
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO, uri);
            DeepLinkRouter.launch(host.getContext(), mailIntent);
            return true;
        }
        // PDFを表示
        else if (uri.toString().endsWith(".pdf")){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Exceptions from startActivity, such as no app able to view a PDF, are swallowed; the
            // URL is still consumed.
            try {
                host.startActivity(intent);
            } catch (Exception e) {
            }
            return true;
        }

        // If handleExternalLink does not take the link, a hit-test type above 0 means the
        // navigation came from a touched element. With openLinksInNewView set, that link opens in
        // a new WebContentFragment; otherwise this WebView loads it.
        if (!UrlHandler.handleExternalLink(host.getContext(), host.linkConfig, uri, host.linkOptions, request.isForMainFrame())) {
            int type = view.getHitTestResult().getType();
            if (type > 0 && host.openLinksInNewView) {
                AppLogger.instance.d("LinkToAnotherWebView : " + uri);
                host.pushFragment(WebContentFragment.newInstance(uri.toString(), null, null), BaseFragment3.SlideAnimation.SLIDE_BOTTOM, false);
                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        logNavigation(Uri.parse(url), "onPageFinished");

        // One-shot: the flag is cleared before clearing history, so only the first page finished
        // after it was set drops the back stack.
        if (host.clearHistoryOnLoad) {
            host.clearHistoryOnLoad = false;
            host.webView.clearHistory();
        }

        host.updateNavigation();

        String title = view.getTitle();
        if (!TextUtils.isEmpty(title)) {
            TextView txtTitle = layout.findViewById(R.id.timeline_header_title);
            String currentUrl = url;
            // The menu page gets a fixed header title; other pages use their document title, and
            // an empty title leaves the header unchanged.
            if (currentUrl.equals("https://npf.fanclub.example/menu/artist")) {
                txtTitle.setText("MY PAGE");
            } else {
                txtTitle.setText(title);
            }
        }

        // On failure the error view is shown and a dialog offers registration through
        // LoginRequestListener(0).
        if (pageOk) {
            host.loadFailed = false;
            if (host.errorView != null) {
                host.errorView.setVisibility(View.GONE);
            }
        } else {
            host.loadFailed = true;
            if (host.errorView != null) {
                host.errorView.setVisibility(View.VISIBLE);
            }
            host.showDialog(R.string.ec_login_failed_title, R.string.ec_login_failed_message, R.string.register, new LoginRequestListener(0));
        }
        // Cleared here so late errors for the finished page no longer match in checkLoadFailure.
        pendingUrl = null;

        host.handleLoadFinished();

        if (host.progressView != null)
            host.progressView.setVisibility(View.GONE);

        host.completeLoad();
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        logNavigation(Uri.parse(url), "onPageStarted");
        host.updateNavigation();
        // Resets failure state for each new page, so an error from the previous page does not
        // carry over.
        pageOk = true;
        pendingUrl = url;
        if (host.progressView != null) {
        	host.progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final   void onReceivedHttpAuthRequest(WebView view,
                                                  HttpAuthHandler handler, String host, String realm) {
        // ステージング環境のBasic認証
        if (!TextUtils.isEmpty(host) && (host.toLowerCase(Locale.ROOT).equals("stg-artist.fanclub.example")
                || host.toLowerCase(Locale.ROOT).endsWith(".stg-artist.fanclub.example"))) {
            handler.proceed("<basic-auth-user>","<basic-auth-password>");
        }
    }

    @Override
    public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        logNavigation(null, "onReceivedLoginRequest:" + realm);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        logNavigation(request.getUrl(), "onReceivedHttpError");
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (isStagingHost(error.getUrl())) {
            handler.proceed();
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * Matches the host exactly or any subdomain of it, case-insensitively; an empty URL or one
     * with no host returns false.
     */
    private static boolean isStagingHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String h = Uri.parse(url).getHost();
        if (h == null) {
            return false;
        }
        h = h.toLowerCase(Locale.ROOT);
        return h.equals("stg-artist.fanclub.example") || h.endsWith(".stg-artist.fanclub.example");
    }

    @Override
    @Deprecated
    public final void onReceivedError(WebView view, int errorCode, String desc, String failingUrl) {
        logNavigation(Uri.parse(failingUrl), "onReceivedError");
        // The older error callback reports only a failing URL string, which is parsed so it can be
        // compared the same way as in the newer callback.
        checkLoadFailure(Uri.parse(failingUrl));
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        logNavigation(request.getUrl(), "onReceivedError");
        // Unlike the older callback, this one also fires for subresources; the pendingUrl match in
        // checkLoadFailure still limits failure to the main page.
        checkLoadFailure(request.getUrl());
    }
}
