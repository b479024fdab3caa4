/*
 * Abstract base binding that holds the toolbar's eight views as public final fields, set once
 * through the constructor by a subclass that found them in the inflated layout. The static inflate
 * inflates the toolbar layout through ViewDataBinding's inflateInternal and returns the binding;
 * the caller gives the parent, whether to attach, and the binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the web pages' toolbar (view_web_fragment_tool_bar): back, forward, an extra and
 * a menu button, the header and main rows, and the "more" button with its layout.
 */
public abstract class ThumbnailGridBindingBase extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView forwardButton;
    public final ImageView extraButton;
    public final ImageView menuButton;
    public final LinearLayout headerLayout;
    public final LinearLayout mainLayout;
    public final RelativeLayout moreButton;
    public final RelativeLayout moreLayout;

    /**
     * Each view argument goes to the field in the same place, so a subclass must pass them in this
     * order.
     */
    public ThumbnailGridBindingBase(DataBindingComponent _bindingComponent, View _root, ImageView backButton, ImageView forwardButton, ImageView extraButton, ImageView menuButton, LinearLayout headerLayout, LinearLayout mainLayout, RelativeLayout moreButton, RelativeLayout moreLayout) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.extraButton = extraButton;
        this.menuButton = menuButton;
        this.headerLayout = headerLayout;
        this.mainLayout = mainLayout;
        this.moreButton = moreButton;
        this.moreLayout = moreLayout;
    }

    public static ThumbnailGridBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.view_web_fragment_tool_bar, root, attachToRoot, component);
    }
}
