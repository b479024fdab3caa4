/*
 * Hosts a WebView under a swipe-to-refresh layout and takes the page URL from the "load_url"
 * argument. A touch listener turns the pull gesture on only while the page is scrolled to the top.
 * A pull reloads the inherited webView, and stopRefreshing ends the spinner; nothing in this class
 * stops it by itself.
 */
package app.ticket.webview;

import app.databinding.BaseSwipeWebBinding;

import app.navigation.WebFragmentCallbacks;

import android.annotation.SuppressLint;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.jalmevel.emtgapp.R;

public class BaseWebFragment extends UrlHandler implements WebFragmentCallbacks {
    public BaseSwipeWebBinding binding;
    public String loadUrl = "";

    /**
     * This only reloads; the spinner keeps turning until stopRefreshing is called.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = () -> webView.reload();

    @Override
    public final void onPageReady() {
    }

    @Override
    public final void stopRefreshing() {
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (getArguments() != null) {
            getArguments().getString("title_name");
        }

        if (args != null) {
            // Bundle.getString returns null for a missing key, so loadUrl becomes null instead of
            // staying empty; the empty bundle from initArguments gives that result.
            loadUrl = args.getString("load_url");
        }
        initialized = true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BaseSwipeWebBinding.inflate(inflater, container, false, null);

        binding.contentLayout.findViewById(R.id.web_gesture).setVisibility(View.GONE);

        // スクロールトップ検出用リスナー
        binding.webView.setOnTouchListener(new ScrollRefreshTouchListener(this));

        contentView = binding.container;

        // WebViewのセットアップ
        setupWebView(savedInstanceState, null, binding.webView, binding.rootLayout, binding.toolbar);

        // Swipe Refresh のセットアップ
        binding.swipeRefresh.setOnRefreshListener(refreshListener);
        binding.swipeRefresh.setEnabled(false); // 初期状態では無効

        return binding.getRoot();
    }

    @Override
    public final void initArguments() {
        setArguments(new Bundle());
    }
}
