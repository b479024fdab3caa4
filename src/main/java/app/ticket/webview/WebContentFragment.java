/*
 * Page fragment built on UrlHandler. Its view puts the WebView in a scroll view between a top and
 * a bottom container, and an action button reloads it; newInstance packs the URL, title and
 * allowed URLs into arguments through createArgs.
 */
package app.ticket.webview;

import app.databinding.BaseWebPageBinding;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class WebContentFragment extends UrlHandler {
    public BaseWebPageBinding binding;
    public final boolean showToolBar;

    public WebContentFragment() {
        // This is the only constructor, so the toolbar is always shown.
        showToolBar = true;
    }


    public static WebContentFragment newInstance(String url, String title, ArrayList<String> allowedUrls) {
        WebContentFragment fragment = new WebContentFragment();
        fragment.setArguments(createArgs(url, allowedUrls, true, 1, title));
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BaseWebPageBinding.inflate(inflater, container, false, null);
        contentView = binding.bottomContainer;
        setupWebView(savedInstanceState, binding.topContainer, binding.webView, binding.scrollView, binding.toolbar);
        binding.actionButton.setOnClickListener(v -> webView.reload());
        binding.toolbar.setVisibility(showToolBar ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
