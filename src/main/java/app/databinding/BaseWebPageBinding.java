/*
 * Abstract binding holder for a web page screen: a nested web view in a scroll view, a toolbar, an
 * action button, and frame containers above and below. Its static inflate helper takes the binding
 * component from the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomButton;
import jp.co.jalmevel.emtgapp.views.custom.NestedWebView;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class BaseWebPageBinding extends ViewDataBinding {
    public static final int NO_TAG = 0;

    public final CustomButton actionButton;
    public final FrameLayout bottomContainer;
    public final NestedScrollView scrollView;
    public final WebViewToolBar toolbar;
    public final FrameLayout topContainer;
    public final NestedWebView webView;

    /**
     * Arguments are stored by position: scroll view, top frame, bottom frame, toolbar, button, web
     * view. WebPageBinding fills them from its mapped view array.
     */
    public BaseWebPageBinding(DataBindingComponent _bindingComponent, View _root, NestedScrollView nestedScrollView, FrameLayout frameLayout, FrameLayout frameLayout2, WebViewToolBar webViewToolBar, CustomButton customButton, NestedWebView nestedWebView) {
        super((Object) _bindingComponent, _root, 0);
        this.scrollView = nestedScrollView;
        this.topContainer = frameLayout;
        this.bottomContainer = frameLayout2;
        this.toolbar = webViewToolBar;
        this.actionButton = customButton;
        this.webView = nestedWebView;
    }

    /**
     * The component argument is typed Object and goes straight to inflateInternal.
     */
    public static BaseWebPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.fragment_emtg_web_view, root, attachToRoot, component);
    }
}
