/*
 * Fragment that shows a web page in a swipe-to-refresh WebView under a toolbar and hands two
 * custom-scheme links to an AR SDK with device IDs added. onCreateView inflates the binding, wires
 * the refresh listener, the web client, the scroll listener and the toolbar buttons, and then
 * loads the page. A swipe shows the spinner and locks swiping until onPageFinished undoes both.
 * Back presses return to the activity's AR tab when one exists, and onDestroy disposes the
 * subscriptions.
 */
package web.fragment;

import app.camera.ScrollHost;

import app.databinding.ThumbnailGridBindingBase;
import app.databinding.WebViewRefreshBinding;

import app.home.BaseFragment2;
import app.home.CloseClickListener;
import app.home.TakeClickListener;

import app.util.DeviceIdentity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.views.custom.CustomWebView.ScrollListener;

import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QrCheckLogBuilder;

import studio.gallatec.kudanar.config.EtgmARSDK;

public class ToolBarBinding extends BaseFragment2 implements ScrollListener {
    /**
     * Set in onCreateView; the refresh listener and the web client both read it, so they depend on
     * the view having been created.
     */
    public WebViewRefreshBinding binding;
    /**
     * onDestroy disposes this and then nulls it, and its null check keeps a repeat call harmless.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
        public final void onRefresh() {
            ToolBarBinding.this.binding.refreshLayout.setRefreshing(true);
            // Disabling the layout blocks another swipe while this load runs; onPageFinished turns
            // swiping back on.
            ToolBarBinding.this.binding.refreshLayout.setEnabled(false);
            ToolBarBinding.this.binding.webView.loadUrl(DeviceIdentity.appendAppSuffix("https://sp.fanclub.example/feature/ar"));
        }
    };

    public final void applyPendingRequest(int request) {
    }

    public final void onVisibilityChanged(boolean visible) {
    }

    public final void onSelectedChanged(boolean selected) {
    }

    @Override
    public final boolean onBackPressed() {
        // The press counts as handled in every case, because the method returns true even when the
        // activity is not MainActivity or has no AR tab.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            if (mainActivity.arTab != null) {
                // The back stack is emptied before the AR tab is swapped in without a new stack
                // entry.
                mainActivity.popAllBackStack();
                mainActivity.replaceFragmentNoStack(mainActivity.arTab);
            }
        }
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the root view is returned below for the fragment to
        // attach.
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_ar, viewGroup, false, null);
        this.binding.refreshLayout.setOnRefreshListener(this.refreshListener);
        this.binding.webView.setWebViewClient(new ArWebViewClient());
        // The page needs JavaScript, so it is enabled before the first load.
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.setScrollListener(new ScrollHost(this, 3));
        ThumbnailGridBindingBase viewWebFragmentToolBar = this.binding.toolBar.getViewWebFragmentToolBar();
        // The take button is shown on this page.
        viewWebFragmentToolBar.moreButton.setVisibility(View.VISIBLE);
        viewWebFragmentToolBar.moreButton.setOnClickListener(new TakeClickListener(this, 1));
        viewWebFragmentToolBar.extraButton.setOnClickListener(new CloseClickListener(this, 1));
        // The trailing view is gone, so it takes no space.
        viewWebFragmentToolBar.moreLayout.setVisibility(View.GONE);
        // Uses the same suffixed address as the refresh listener, so the first load and every
        // refresh fetch the same page.
        this.binding.webView.loadUrl(DeviceIdentity.appendAppSuffix("https://sp.fanclub.example/feature/ar"));
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            this.disposables = null;
        }
    }

    public final class ArWebViewClient extends WebViewClient {
        @Override // android.webkit.WebViewClient
        public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
            // Every HTTP auth request gets the same fixed user name and password, whatever the
            // host and realm.
            httpAuthHandler.proceed("<USERNAME>", "<PASSWORD>");
        }

        @Override // android.webkit.WebViewClient
        public final void onPageFinished(WebView webView, String url) {
            // Runs after the first load and after each refresh, hiding the spinner and allowing
            // swipes again.
            ToolBarBinding.this.binding.refreshLayout.setRefreshing(false);
            ToolBarBinding.this.binding.refreshLayout.setEnabled(true);
        }

        // Starts the AR SDK for its own links; every navigation stays handled here.
        @Override // android.webkit.WebViewClient
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Only exact matches count, so either link with any extra text does not start the SDK.
            if (url.equals("fanappbrowsingutil://showARSDK") || url.equals("fanappbrowsingutil://showARSDKToMarkerless")) {
                StringBuilder withUid = QrCheckLogBuilder.builder(url, "?uid=");
                withUid.append(DeviceIdentity.instance.uid);
                StringBuilder withAid = QrCheckLogBuilder.builder(withUid.toString(), "&aid=");
                withAid.append(DeviceIdentity.getAid());
                // The link is extended with the uid and the aid, then with the fixed status and
                // scale parameters.
                String productUrl = withAid.toString() + "&status=product" + "&stampmaxscale=5.0";
                // The markerless link gets the same URL plus a flag to skip to the markerless
                // list.
                String launchUrl = url.equals("fanappbrowsingutil://showARSDKToMarkerless")
                        ? productUrl + "&skiptomarkerlesslist=1" : productUrl;
                // Uses the host activity, so it depends on the fragment being attached when a link
                // is tapped.
                EtgmARSDK.startUrl(ToolBarBinding.this.getActivity(), 1000, launchUrl);
            }
            return true;
        }
    }
}
