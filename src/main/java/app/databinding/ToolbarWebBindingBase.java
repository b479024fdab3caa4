/*
 * Abstract binding base for a web toolbar layout, holding a LinearLayout container and a
 * WebViewToolBar. It also offers a static inflate helper for the fragment_web_view_music layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class ToolbarWebBindingBase extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final LinearLayout container;

  public final WebViewToolBar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public ToolbarWebBindingBase(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, WebViewToolBar toolbar) {
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * Inflates that layout through ViewDataBinding.inflateInternal, attaching it to root only when
   * attachToRoot is true, and returns the binding as this base type.
   */
  public static ToolbarWebBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.fragment_web_view_music, root, attachToRoot, component);
  }
}
