/*
 * Base binding that keeps two LinearLayouts and two toolbars of a web-view layout, supplied
 * already cast by a subclass. It also offers a static inflate for fragment_modal_ticket_web_view.
 * It registers no observable local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class WebViewBottomBarBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final WebViewToolBar bottomToolBar;
    public final WebViewToolBar topToolBar;

    static {
        DEFAULT_VALUE = 0;
    }
    
    /**
     * Header comes before footer and top toolbar before bottom. Because each pair shares a type,
     * swapped arguments still compile but bind the wrong views.
     */
    public WebViewBottomBarBindingBase(final DataBindingComponent bindingComponent, final View root, final LinearLayout headerLayout, final LinearLayout footerLayout, final WebViewToolBar topToolBar, final WebViewToolBar bottomToolBar) {
        super((Object)bindingComponent, root, 0);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.topToolBar = topToolBar;
        this.bottomToolBar = bottomToolBar;
    }

    /**
     * The caller supplies the binding component, which goes to inflateInternal unchanged. With
     * attachToRoot false, root only supplies layout parameters.
     */
    public static WebViewBottomBarBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.fragment_modal_ticket_web_view, root, attachToRoot, component);
    }
}
