/*
 * Abstract web view binding base holding the LinearLayout container, the FrameLayout content area,
 * a SwipeRefreshLayout, the WebViewToolBar and the WebView, all assigned once from the subclass
 * constructor.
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

public abstract class WebViewBindingBase extends ViewDataBinding {

  /**
   * Public constant set to 0 in the static block below.
   */
  public static final int DEFAULT_VALUE;

  public final LinearLayout container;

  public final FrameLayout contentFrame;

  public final SwipeRefreshLayout refreshLayout;

  public final WebViewToolBar toolbar;

  public final WebView webView;

  static {
    DEFAULT_VALUE = 0;
  }

  public WebViewBindingBase(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, FrameLayout contentFrame, SwipeRefreshLayout refreshLayout,
      WebViewToolBar toolbar, WebView webView) {
    // Registers no observed local fields, so no property change triggers a rebind at this level.
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.contentFrame = contentFrame;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
