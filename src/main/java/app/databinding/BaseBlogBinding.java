/*
 * Abstract data-binding holder for a blog card that keeps a header container, an included header
 * binding and a title text view, all set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class BaseBlogBinding extends ViewDataBinding {
    public static final int NO_TAG = 0;

    public final RelativeLayout headerContainer;
    public final ItemCardBaseBinding headerLayout;
    public final CustomTextView titleView;

    public BaseBlogBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout relativeLayout, ItemCardBaseBinding itemCardBaseBinding, CustomTextView customTextView) {
        // The local field count of 1 lets ViewDataBinding observe one field, which BlogBinding
        // uses for the included header binding.
        super((Object) _bindingComponent, _root, 1);
        this.headerContainer = relativeLayout;
        this.headerLayout = itemCardBaseBinding;
        this.titleView = customTextView;
    }
}
