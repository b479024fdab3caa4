/*
 * Shows a WebView's fullscreen custom view in the fragment's fullscreen container, hiding the
 * WebView and, under MainActivity, the bottom navigation. It restores both when the view is
 * hidden. The fragment's customView field holds the view being shown and also marks that
 * fullscreen is active.
 */
package app.ticket.webview;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

public final class FullscreenChromeClient extends WebChromeClient {

    public final UrlHandler fragment;
    public final WebView webView;

    public FullscreenChromeClient(UrlHandler fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        fragment.fullscreenContainer.removeView(fragment.customView);
        if (fragment.getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) fragment.getActivity();
            mainActivity.binding.bottomNavigation.setVisibility(View.VISIBLE);
        }
        fragment.customView = null;
        webView.setVisibility(View.VISIBLE);
        // Leaving fullscreen locks portrait; this step runs last, and an IllegalStateException
        // from the orientation request is ignored.
        try {
            fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        // Only one custom view can be shown at a time, so a second request is refused at once by
        // reporting it hidden.
        if (fragment.customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        try {
            // Sensor orientation lets the fullscreen content rotate.
            fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } catch (IllegalStateException ignored) {
        }
        // The values -1, -1 are MATCH_PARENT for both sides, and 17 is Gravity.CENTER.
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1, 17));
        fragment.customView = view;
        fragment.fullscreenContainer.bringToFront();
        if (fragment.getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) fragment.getActivity();
            mainActivity.binding.bottomNavigation.setVisibility(View.GONE);
        }
        webView.setVisibility(View.GONE);
        fragment.fullscreenContainer.setVisibility(View.VISIBLE);
        fragment.fullscreenContainer.addView(view);
    }
}
