/*
 * Abstract binding that exposes an ImageView and a LinearLayout container, both non-null and set
 * once in the constructor, with no observed fields.
 */
package app.databinding;

public abstract class ImageLinearBinding extends androidx.databinding.ViewDataBinding {
    public ImageLinearBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , android.widget.ImageView imageView
        , android.widget.LinearLayout container
        ) {
        super((Object) bindingComponent, root_, 0);
        this.imageView = imageView;
        this.container = container;
    }
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
}
