/*
 * Hosts the ticket library's web view through one SoltaraHelper per fragment and also hands that
 * helper to MainActivity. onCreateView inflates two bindings. onViewCreated takes the page Uri
 * from "initial_url_string", hides the toolbar and calls openTicketWebView, which
 * TicketPluginListener calls again on a "smsFinish" result. openTicketWebView picks the URL and
 * the container from getPageUri: a "myticket" page goes straight into the root layout and anything
 * else into the tab container. Subclasses change the result through getPageUri and getBaseUrl.
 */
package app.ticket.webview;

import app.databinding.LinearBinding;
import app.databinding.LinearToolbarBinding;

import app.home.BaseFragment2;
import logging.AppLogger;
import app.navigation.TabSelectionListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.soltara.tixpluslib.helper.SoltaraHelper;

public class TicketFragment extends BaseFragment2 implements TabSelectionListener {
    public Uri pageUri;
    public SoltaraHelper soltaraHelper;
    public LinearToolbarBinding binding;
    public LinearBinding tabBinding;
    public LinearLayout toolBarLayout;

    @Override
    public void onTabSelected(int tabIndex) {

    }

    @Override
    public boolean onBackPressed() {
        // Only the TicketWebFragment subclass reports back as handled.
        return this instanceof TicketWebFragment;
    }

    public String getBaseUrl() {
        // Passed to openWebView as the host; it is empty here and is the ticket setting in
        // TicketWebFragment.
        return "";
    }

    /**
     * The page's URL (the "initial_url_string" argument), else the "mUri" argument; without
     * either an empty Uri, which makes openTicketWebView take the tab-container branch.
     */
    public Uri getPageUri() {
        if (pageUri != null) {
            return pageUri;
        }
        if (getArguments() != null && getArguments().containsKey("mUri")) {
            return Uri.parse(getArguments().getString("mUri"));
        }
        return Uri.parse("");
    }

    public final void openTicketWebView() {
        // The host activity must be a MainActivity, or the cast throws.
        if (soltaraHelper == null) {
            soltaraHelper = new SoltaraHelper(this.getParentFragmentManager());
            soltaraHelper.setOnLoadInterface(new EmptyLoadListener());
            soltaraHelper.setPluginInterface(new TicketPluginListener(this));
            ((MainActivity) getActivity()).soltaraHelper = soltaraHelper;
        }
        String initialString = getPageUri().toString();
        // This is a substring test: any URL containing "myticket" takes this branch.
        if (initialString.contains("myticket")) {
            SharedPreferences preferences = getContext()
                    .getSharedPreferences("Ticket", Context.MODE_PRIVATE);
            // A stored URL is used once, then cleared with a synchronous commit, so the next call
            // falls back to the fixed ticket URL.
            String url = preferences.getString("ticket_scheme_url", null);
            if (url == null) {
                initialString = "myapp:///ticketsdk/myticket/notequalme";
            } else {
                initialString = url;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("ticket_scheme_url", null);
                editor.commit();
            }
            toolBarLayout = binding.linearRoot;
        } else {
            toolBarLayout = tabBinding.container;
            // tabBinding's root is added to the root layout only once; adding a view that already
            // has a parent would throw IllegalStateException.
            if (tabBinding.getRoot().getParent() == null) {
                binding.linearRoot.addView(tabBinding.getRoot());
            }
        }
        soltaraHelper.openWebView(toolBarLayout, null, initialString, 1.0f, new Point(0, 0),
                getBaseUrl(), "ja", "1.9.0",
                "notequalme", null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = LinearToolbarBinding.inflate(inflater, container, false, null);
        // Inflated unattached; only the non-ticket branch of openTicketWebView attaches it.
        tabBinding = LinearBinding.inflate(inflater, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are kept on restore as well, so they are read whenever no Uri is set yet.
        if (pageUri == null) {
            if (getArguments() != null) {
                String openUrl = getArguments().getString("initial_url_string");
                if (!TextUtils.isEmpty(openUrl)) {
                    AppLogger.tree.d("url = " + openUrl, new Object[0]);
                    pageUri = Uri.parse(openUrl);
                }
            }
        }
        View root = binding.toolBar.getViewWebFragmentToolBar().getRoot();
        root.setVisibility(View.GONE);
        openTicketWebView();
    }

    @Override
    public void initArguments() {
        Bundle args = new Bundle();
        // The default URL lacks "myticket", so openTicketWebView uses the tab container.
        args.putString("initial_url_string", "myapp://ticketsdk/cordova_js_android?oem=aaaaa&session_id=abc1243");
        setArguments(args);
    }
}
