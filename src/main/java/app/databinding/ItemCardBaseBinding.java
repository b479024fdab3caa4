/*
 * Abstract binding base for a card layout: it keeps references to the root and content layouts, a
 * title text view and an icon image, all fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class ItemCardBaseBinding extends ViewDataBinding  {

    public  final RelativeLayout mRootLayout;
    public  final CustomTextView mTitleView;
    public  final RelativeLayout mContentLayout;
    public  final ImageView mIconView;

    public ItemCardBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout, CustomTextView titleView, RelativeLayout contentLayout, ImageView iconView) {
        // Zero local fields, so changes on these views are not observed through the binding.
        super((Object) bindingComponent, root, 0);
        // Each reference is stored as given, with no null check.
        this.mRootLayout = rootLayout;
        this.mTitleView = titleView;
        this.mContentLayout = contentLayout;
        this.mIconView = iconView;
    }
}
