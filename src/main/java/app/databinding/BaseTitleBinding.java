/*
 * Abstract binding holder for a title and a subtitle text view, with a static inflate helper that
 * uses the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class BaseTitleBinding extends ViewDataBinding {
    public static final int NO_TAG = 0;

    public final CustomTextView titleView;
    public final CustomTextView subtitleView;

    public BaseTitleBinding(DataBindingComponent _bindingComponent, View _root, CustomTextView customTextView, CustomTextView customTextView2) {
        super((Object) _bindingComponent, _root, 0);
        this.titleView = customTextView;
        this.subtitleView = customTextView2;
    }

    /**
     * Returns the binding that inflateInternal builds for the layout with the default component.
     * When attachToRoot is false, the view is created but not added to root.
     */
    public static BaseTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.cell_cal_header_time, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
