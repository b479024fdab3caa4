/*
 * Shows a page in a SoltaraHelper web view with a toolbar for back, forward and reload. On a fresh
 * start onViewCreated takes the Uri from "initial_url_string", then wires the toolbar and calls
 * openWebPage; WebPluginListener calls openWebPage again on a "smsFinish" result. The helper is
 * created on the first call and reused, so later calls reopen the same Uri in the same container.
 */
package app.ticket.webview;

import app.databinding.ThumbnailGridBindingBase;
import app.databinding.ToolbarWebBindingBase;

import app.home.BaseFragment3;
import logging.AppLogger;
import app.util.DeviceIdentity;

import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import jp.soltara.tixpluslib.helper.SoltaraHelper;

public class WebPageFragment extends BaseFragment3 {
    public Uri pageUri;
    public SoltaraHelper soltaraHelper;
    public ToolbarWebBindingBase binding;

    public final void openWebPage() {
        if (soltaraHelper == null) {
            soltaraHelper = new SoltaraHelper(this.getParentFragmentManager());
            soltaraHelper.setOnLoadInterface(new EmptyLoadListener());
            soltaraHelper.setPluginInterface(new WebPluginListener(this));
        }
        DeviceIdentity deviceIdentity = DeviceIdentity.instance;
        SoltaraHelper soltaraHelper = this.soltaraHelper;
        LinearLayout container = binding.container;
        StringBuilder sb = new StringBuilder();
        Uri uri = this.pageUri;
        // A null Uri opens the empty string.
        if (uri == null) {
            uri = Uri.parse("");
        }
        sb.append(uri);
        Point point = new Point(0, 0);
        // The ticket host setting; fetching the context only fails if the fragment is detached
        // from its activity.
        String sdkHost = TicketWebFragment.sdkHost(getActivity().getApplicationContext());
        soltaraHelper.openWebView(container, null, sb.toString(), 1.0f,
                point, sdkHost, "ja", "1.9.0",
                "notequalme", null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ToolbarWebBindingBase.inflate(inflater, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skipped when restoring, so a restored fragment whose pageUri is null opens the empty
        // URL.
        if (savedInstanceState == null && pageUri == null) {
            if (getArguments() != null) {
                String openUrl = getArguments().getString("initial_url_string");
                if (!TextUtils.isEmpty(openUrl)) {
                    AppLogger.tree.d("url = " + openUrl, new Object[0]);
                    pageUri = Uri.parse(openUrl);
                }
            }
        }

        ThumbnailGridBindingBase webViewToolBar = binding.toolbar.getViewWebFragmentToolBar();
        webViewToolBar.backButton.setVisibility(View.VISIBLE);
        // These listeners read soltaraHelper at click time; openWebPage at the end of this method
        // sets it before any click can arrive.
        webViewToolBar.backButton.setOnClickListener(v -> soltaraHelper.getCordovaWebView().goBack());
        webViewToolBar.forwardButton.setOnClickListener(v -> soltaraHelper.getCordovaWebView().goForward());
        webViewToolBar.extraButton.setVisibility(View.GONE);
        webViewToolBar.menuButton.setOnClickListener(v -> soltaraHelper.getCordovaWebView().reload());
        openWebPage();
    }
}
