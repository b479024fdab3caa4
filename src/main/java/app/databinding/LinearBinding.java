/*
 * Abstract binding that exposes a non-null LinearLayout container, plus a static inflate that
 * builds the binding from fragment_redirect_web_view.
 */
package app.databinding;

public abstract class LinearBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public LinearBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , android.widget.LinearLayout container
        ) {
        super((Object) bindingComponent, root_, 0);
        this.container = container;
    }

    /**
     * The caller supplies the binding component as a plain Object, which is passed unchanged to
     * inflateInternal; the result is cast to LinearBinding on return.
     */
    public static LinearBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.fragment_redirect_web_view, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
}
