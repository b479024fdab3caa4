/*
 * Abstract binding holder for a title and a subtitle text view, with a static inflate helper that
 * builds the binding from a layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class BaseSubtitleBinding extends ViewDataBinding {
    public static final int NO_TAG = 0;

    public final CustomTextView subtitleView;
    public final CustomTextView titleView;

    public BaseSubtitleBinding(DataBindingComponent _bindingComponent, View _root, CustomTextView customTextView, CustomTextView customTextView2) {
        super((Object) _bindingComponent, _root, 0);
        this.titleView = customTextView;
        this.subtitleView = customTextView2;
    }

    /**
     * Inflates through inflateInternal with the default DataBindingComponent, so the layout must
     * be a data-binding layout. attachToRoot decides whether the new view is added to root.
     */
    public static BaseSubtitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.cell_cal_my_event, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
