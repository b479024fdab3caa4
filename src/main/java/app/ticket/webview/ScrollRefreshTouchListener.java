/*
 * On every touch, enables pull-to-refresh only while the WebView is at scroll position 0;
 * returning false leaves the touch itself to the WebView.
 */
package app.ticket.webview;

import app.databinding.BaseSwipeWebBinding;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollRefreshTouchListener implements View.OnTouchListener {

    public final BaseWebFragment fragment;

    public ScrollRefreshTouchListener(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BaseSwipeWebBinding binding = fragment.binding;
        binding.swipeRefresh.setEnabled(binding.webView.getScrollY() == 0);
        return false;
    }
}
