/*
 * Declares the view fields shared by bindings of a layout with a separator and two
 * CustomTextViews, and inflates the cell_cal_artist_event layout through the default binding
 * component. The zero passed to ViewDataBinding means no observable local fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class TwoTextBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;

    @androidx.annotation.NonNull
    public final jp.co.jalmevel.emtgapp.views.custom.CustomTextView subtitleView;
    @androidx.annotation.NonNull
    public final View separator;
    @androidx.annotation.NonNull
    public final jp.co.jalmevel.emtgapp.views.custom.CustomTextView titleView;

    static {
        INITIAL_VALUE = 0;
    }

    public TwoTextBinding(DataBindingComponent _bindingComponent, View _root
        , View separator
        , CustomTextView titleView
        , CustomTextView subtitleView
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.separator = separator;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Inflates that fixed layout; attachToRoot decides whether the new view is added to root.
     */
    public static TwoTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.cell_cal_artist_event, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
