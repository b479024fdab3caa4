/*
 * Abstract binding that holds a divider view and a CustomTextView title, both assigned once in the
 * constructor and declared non-null. A static inflate builds it from menu_header_item_layout with
 * the default binding component.
 */
package app.databinding;

public abstract class CustomTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public CustomTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , android.view.View divider
        , jp.co.jalmevel.emtgapp.views.custom.CustomTextView titleView
        ) {
        // A local field count of 0 means no observable is tracked, so no field change can trigger
        // a rebind.
        super((Object) bindingComponent, root_, 0);
        this.divider = divider;
        this.titleView = titleView;
    }
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final jp.co.jalmevel.emtgapp.views.custom.CustomTextView titleView;

    public static CustomTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers need not supply one; attachToRoot
        // decides whether the inflated view is added to root.
        return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.menu_header_item_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
