/*
 * Ticket fragment fixed to the "myticket" page. getPageUri ignores pageUri and the arguments, so
 * openTicketWebView always takes its ticket branch, and getBaseUrl supplies the ticket host. The
 * page is reopened only on a login reload request; the visibility callbacks do nothing.
 */
package app.ticket.webview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.navigation.ListCallbacks;
import app.navigation.TicketCallbacks;

public class TicketWebFragment extends TicketFragment implements ListCallbacks, TicketCallbacks {
    /** The ticket library's host (the ticket API's base URL): a default shared preference. */
    public static final String TICKET_BASE_URL = "ticket_base_url";

    /**
     * Falls back to a built-in default host when the preference is unset.
     */
    public static String sdkHost(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(TICKET_BASE_URL, "https://ticket.example");
    }

    @Override
    public final Uri getPageUri() {
        return Uri.parse("myapp:///ticketsdk/myticket/notequalme");
    }

    @Override
    public final String getBaseUrl() {
        // Fetching the context throws when the fragment is detached.
        Context context = getActivity().getApplicationContext();
        return sdkHost(context);
    }

    @Override
    public final void onPageVisible(boolean forceLoad) {
    }

    @Override
    public final void onPageHidden() {
    }

    @Override
    public final void onReloadRequested(boolean isLogin) {
        if (isLogin) {
            openTicketWebView();
        }
    }

    /**
     * Sets "mUri" for the base getPageUri, which this class overrides.
     */
    @Override
    public final void initArguments() {
        Bundle args = new Bundle();
        args.putString("mUri", "myapp:///ticketsdk/myticket/notequalme");
        setArguments(args);
    }

    @Override
    public final void onTabReselected() {
    }
}
