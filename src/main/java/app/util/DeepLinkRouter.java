package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.config.CodeTable;
import app.ticket.webview.ModalWebFragment;
import app.ticket.webview.TicketWebFragment;
import app.ticket.webview.UrlHandler;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import logging.AppLogger;
import navigation.HostActivity;

import java.util.Locale;

/**
 * Opens links that leave the page they were found on: in-app routes of push notifications and
 * custom schemes, shop module links, the ticket tab, and outside links in the browser.
 */
public final class DeepLinkRouter {

    /** The tab, path and query a link asked the shop host to show, and the arguments it passes on. */
    public static Bundle pendingTabBundle;
    public static String pendingTab;
    public static String pendingPath;
    public static String pendingQuery;

    /** The last shop link opened from a push notification, and its module name. */
    public static String pushUrl;
    public static String pushLink;

    /** Link types of getLinkType. */
    public static final int LINK_EXTERNAL = 0;
    public static final int LINK_PREFIXED = 1;
    public static final int LINK_SCHEME_ONLY = 2;
    public static final int LINK_PAGE = 3;

    /**
     * Routes a URL that came with the app's start (notification, custom scheme or intent data).
     */
    public static void route(Activity activity, String url) {
        // Null and empty URLs both do nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AppLogger.log.d("route " + url);
        Uri uri = Uri.parse(url);
        // A URL without a scheme gives "" so the equals checks below cannot throw. Locale.ROOT
        // keeps lowercasing the same in every device language.
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
        if (url.startsWith("ecmodule://")) {
            pushUrl = url;
            // Set before openModule runs, so both are in place while the shop tab is selected.
            pushLink = uri.getQueryParameter("name");
            openModule(activity, url);
            // Acted on: a later intent without a URL keeps the tab it finds.
            pushUrl = null;
        } else if (scheme.equals("myapp")) {
            // The my page (ticket) tab opens the stored ticket URL once, then falls back to its own.
            activity.getSharedPreferences("Ticket", Context.MODE_PRIVATE).edit().putString("ticket_scheme_url", url).commit();
            // Selected only after commit has written the URL, so the tab can read it.
            selectTab(activity, HostActivity.Screen.MY_PAGE, null);
            // A tab already open opens it now, as its first open does; a new tab reads it as it opens.
            Fragment page = activity instanceof MainActivity && ((MainActivity) activity).myPageTab != null
                    ? ((MainActivity) activity).myPageTab.getFragment() : null;
            if (page instanceof TicketWebFragment) {
                ((TicketWebFragment) page).openTicketWebView();
            }
        } else if (scheme.equals("http") || scheme.equals("https")) {
            // A page opened by a push or a link from outside: the modal page with its toolbar at
            // the bottom.
            if (activity instanceof HostActivity) {
                ((HostActivity) activity).addFragment(ModalWebFragment.newInstance(url, true), HostActivity.Transition.SLIDE_BOTTOM);
            }
        } else if (getPrefixIndex(url) >= 0) {
            // Routes the URL again with the prefix removed. If nothing is left, the empty check
            // above returns.
            route(activity, url.replace(CodeTable.prefixes.get(getPrefixIndex(url)), ""));
        } else {
            // A custom scheme names a tab as its host, the rest is kept for the tab to read.
            pendingTab = uri.getHost() == null ? null : uri.getHost().toUpperCase(Locale.ROOT);
            pendingPath = uri.getPath();
            pendingQuery = uri.getQuery();
            // The pending fields stay set even when no Screen matches. Only a match selects a tab.
            for (HostActivity.Screen screen : HostActivity.Screen.values()) {
                // The host was upper-cased, so a lowercase host still matches; a null host never
                // does.
                if (screen.name().equals(pendingTab)) {
                    selectTab(activity, screen, null);
                    return;
                }
            }
        }
    }

    /**
     * Opens a shop module link, ecmodule://...?name=screen&..., in the shop tab.
     */
    public static void openModule(Context context, String url) {
        Uri uri = Uri.parse(url);
        Bundle bundle = new Bundle();
        // Each key is read once. getQueryParameter gives a repeated key's first value.
        for (String key : uri.getQueryParameterNames()) {
            bundle.putString(key, uri.getQueryParameter(key));
        }
        pendingTab = "SHOP";
        // Null when the link has no name parameter.
        pendingPath = uri.getQueryParameter("name");
        pendingQuery = uri.getQuery();
        // The same bundle goes to the tab as args.
        pendingTabBundle = bundle;
        selectTab(context, HostActivity.Screen.SHOP, bundle);
    }

    private static void selectTab(Context context, HostActivity.Screen screen, Bundle args) {
        // Only a MainActivity switches tabs. Any other context leaves just the pending fields set.
        if (context instanceof MainActivity) {
            ((MainActivity) context).selectTab(screen, true, args);
        }
    }

    /**
     * Opens a notification's link: the app is started (or brought up) with it.
     */
    public static void open(Context context, String url) {
        Intent intent = MainActivity.createIntent(context, url);
        // NEW_TASK lets a context that is not an activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    public static boolean open(Context context, Intent intent) {
        return startActivity(context, intent);
    }

    public static boolean launch(Context context, Intent intent) {
        return startActivity(context, intent);
    }

    /**
     * Starts an outside activity; false when no app on the device takes the intent.
     */
    public static boolean startActivity(Context context, Intent intent) {
        // A null context counts as not started.
        if (context == null) {
            return false;
        }
        // Only a missing handler is caught. Any other exception from startActivity reaches the
        // caller.
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            AppLogger.log.e("no activity for " + intent);
            return false;
        }
    }

    /**
     * Opens a web URL in the browser; a bare package name opens its store page.
     */
    public static boolean openWebUrl(Activity activity, String url) {
        // Without a colon there is no scheme, so the text is taken as a package name and put after
        // the store URL base.
        if (!url.contains(":")) {
            url = activity.getString(R.string.play_store_url_base) + url;
        }
        return handleDeepLink(activity, Uri.parse(url));
    }

    public static boolean openLink(Context context, String url) {
        return handleDeepLink(context, Uri.parse(url));
    }

    public static boolean openExternal(Context context, String url) {
        return openLink(context, url);
    }

    public static boolean handleDeepLink(Context context, Uri uri) {
        // ACTION_VIEW lets the system pick the app for the URI's scheme.
        return startActivity(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 1: the URL starts with a code prefix, 3: a web page of the app's white list, 0: another web
     * page (opened outside), 2: a scheme the app does not open.
     */
    public static int getLinkType(String url) {
        // Prefixes are checked first, so a prefixed http URL is 1, not 0 or 3.
        if (getPrefixIndex(url) >= 0) {
            return LINK_PREFIXED;
        }
        String scheme = Uri.parse(url).getScheme();
        // Case is ignored. A URL without a scheme ends as 2.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return UrlHandler.isAllowed(DeviceIdentity.instance.items, url) ? LINK_PAGE : LINK_EXTERNAL;
        }
        return LINK_SCHEME_ONLY;
    }

    public static int schemeType(String url) {
        return getLinkType(url);
    }

    /**
     * The index in CodeTable.prefixes of the prefix the URL starts with, or -1.
     */
    public static int getPrefixIndex(String url) {
        // Prefixes are tried in list order and the first match wins. A prefix listed earlier that
        // begins a later one hides it.
        for (int i = 0; i < CodeTable.prefixes.size(); i++) {
            if (url.startsWith(CodeTable.prefixes.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public static int schemeIndex(String url) {
        return getPrefixIndex(url);
    }
}
