/*
 * Base binding that exposes a LinearLayout root and a WebViewToolBar, with a static inflate for
 * the fragment_web_view layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class LinearToolbarBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final LinearLayout linearRoot;
    public final WebViewToolBar toolBar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LinearToolbarBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout linearRoot, WebViewToolBar toolBar) {
        super((Object) _bindingComponent, _root, 0);
        this.linearRoot = linearRoot;
        this.toolBar = toolBar;
    }

    public static LinearToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates through ViewDataBinding.inflateInternal with the fragment_web_view layout.
        // component is passed on as the binding component, and attachToRoot decides whether the
        // new view is added to root.
        return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.fragment_web_view, root, attachToRoot, component);
    }
}
