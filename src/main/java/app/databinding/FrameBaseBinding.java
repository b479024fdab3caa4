/*
 * Base for bindings whose root is one FrameLayout, kept in frameRoot; it reports a local field
 * count of 0 to ViewDataBinding, the same value as LOCAL_FIELD_COUNT.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final FrameLayout frameRoot;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public FrameBaseBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frameRoot) {
        super((Object) _bindingComponent, _root, 0);
        this.frameRoot = frameRoot;
    }
}
