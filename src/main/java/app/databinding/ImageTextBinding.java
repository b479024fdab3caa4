/*
 * Abstract binding that exposes an ImageView, a TextView title and a divider View, all non-null
 * and assigned once in the constructor; no observable fields are tracked.
 */
package app.databinding;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
    public ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , android.widget.ImageView imageView
        , android.widget.TextView titleView
        , android.view.View divider
        ) {
        // A count of 0 tells ViewDataBinding to keep no observed-field listeners.
        super((Object) bindingComponent, root_, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.divider = divider;
    }
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    public final android.view.View divider;
}
