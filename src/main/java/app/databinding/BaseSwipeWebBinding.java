/*
 * Abstract binding holder for a WebView inside a swipe-to-refresh layout, with a toolbar, footer,
 * divider and frame container around it. Besides the views it is given, it keeps the root view
 * itself.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class BaseSwipeWebBinding extends ViewDataBinding {
    public static final int NO_TAG = 0;

    public final FrameLayout container;
    public final View divider;
    public final LinearLayout footerLayout;
    public final LinearLayout rootLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final WebViewToolBar toolbar;
    public final WebView webView;
    /** The layout that holds the page (the root). */
    public final View contentLayout;

    /**
     * The seven views are stored by position, so a subclass must pass them as root layout,
     * container, swipe layout, toolbar, web view, footer and divider.
     */
    public BaseSwipeWebBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout linearLayout, FrameLayout frameLayout, SwipeRefreshLayout swipeRefreshLayout, WebViewToolBar webViewToolBar, WebView webView2, LinearLayout linearLayout2, View view) {
        // Zero observable local fields are registered for this layout.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = linearLayout;
        this.container = frameLayout;
        this.swipeRefresh = swipeRefreshLayout;
        this.toolbar = webViewToolBar;
        this.webView = webView2;
        this.footerLayout = linearLayout2;
        this.divider = view;
        this.contentLayout = _root;
    }

    /**
     * The caller supplies the binding component, and inflateInternal receives it unchanged.
     */
    public static BaseSwipeWebBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.fragment_nf_tube_web, root, attachToRoot, component);
    }
}
