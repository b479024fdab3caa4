/*
 * Abstract binding that exposes one non-null FrameLayout, rootLayout, fixed at construction, and
 * tracks no observed fields.
 */
package app.databinding;

public abstract class FrameBinding2 extends androidx.databinding.ViewDataBinding {
    public FrameBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , android.widget.FrameLayout rootLayout
        ) {
        super((Object) bindingComponent, root_, 0);
        this.rootLayout = rootLayout;
    }
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;
}
