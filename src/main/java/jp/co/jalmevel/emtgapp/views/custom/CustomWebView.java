/*
 * Web view that reports each scroll change to a pull-to-refresh layout so refreshing is allowed
 * only while the page sits at its top. The layout is reached through the scroll listener field,
 * which is cast to ScrollHost and its screen to ToolBarBinding. With no listener set, scrolling
 * changes nothing.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import app.camera.ScrollHost;
import web.fragment.ToolBarBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    /**
     * Stays null until setScrollListener is called, and a null value turns off the refresh
     * toggling in onScrollChanged.
     */
    public ScrollListener mScrollListener;

    /* ================================================= Constructor ================================================= */

    public CustomWebView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /* ================================================= Listener ================================================= */

    public void setScrollListener(final ScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        // t is the new vertical scroll offset, so 0 means the page is at its top. The superclass
        // runs first so the web view's own scroll handling is never skipped.
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener must be a ScrollHost whose screen is the AR page, or the casts throw
        // ClassCastException.
        if (mScrollListener != null) {
            // 一番上までスクロールしている時だけ有効にする
            ((ToolBarBinding) ((ScrollHost) mScrollListener).screen).binding.refreshLayout.setEnabled(t == 0);
        }
    }

    /* ================================================= interface ================================================= */

    public interface ScrollListener {
    }
}
