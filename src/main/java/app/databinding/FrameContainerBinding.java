/*
 * Abstract binding that holds a rootLayout FrameLayout and a container ViewGroup that may be null.
 * Its two constructors take these in opposite order: the first accepts any ViewGroup as the
 * container, and the second accepts only FrameLayouts, with rootLayout first.
 */
package app.databinding;

public abstract class FrameContainerBinding extends androidx.databinding.ViewDataBinding {
    public FrameContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , android.view.ViewGroup container
        , android.widget.FrameLayout rootLayout
        ) {
        super((Object) bindingComponent, root_, 0);
        this.container = container;
        this.rootLayout = rootLayout;
    }

    /**
     * A call with two FrameLayouts matches both constructors, but Java picks this more specific
     * one, so the first argument becomes rootLayout.
     */
    public FrameContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , android.widget.FrameLayout rootLayout
        , android.widget.FrameLayout container
        ) {
        super((Object) bindingComponent, root_, 0);
        this.rootLayout = rootLayout;
        this.container = container;
    }
    /**
     * Nullable, unlike rootLayout, so callers must check it before use.
     */
    @androidx.annotation.Nullable
    public final android.view.ViewGroup container;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;
}
