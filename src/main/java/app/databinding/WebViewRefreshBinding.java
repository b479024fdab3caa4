/*
 * Abstract base that keeps three views: a SwipeRefreshLayout, a WebViewToolBar and a
 * CustomWebView. The constructor stores each of them once and reports 0 local fields to
 * ViewDataBinding, the same value as LOCAL_FIELD_COUNT.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.jalmevel.emtgapp.views.custom.CustomWebView;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class WebViewRefreshBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final SwipeRefreshLayout refreshLayout;
    public final WebViewToolBar toolBar;
    public final CustomWebView webView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public WebViewRefreshBinding(DataBindingComponent _bindingComponent, View _root, SwipeRefreshLayout refreshLayout, WebViewToolBar toolBar, CustomWebView webView) {
        super((Object) _bindingComponent, _root, 0);
        this.refreshLayout = refreshLayout;
        this.toolBar = toolBar;
        this.webView = webView;
    }
}
