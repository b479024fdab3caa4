/*
 * Abstract binding that exposes two FrameLayouts, leftFrame and rightFrame, both set once in the
 * constructor and declared non-null.
 */
package app.databinding;

public abstract class DualFrameBinding extends androidx.databinding.ViewDataBinding {
    public DualFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , android.widget.FrameLayout leftFrame
        , android.widget.FrameLayout rightFrame
        ) {
        // A field count of 0 means no observable field is tracked.
        super((Object) bindingComponent, root_, 0);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout leftFrame;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rightFrame;
}
