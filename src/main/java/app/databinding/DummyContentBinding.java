/*
 * Abstract binding for a layout that exposes one RelativeLayout, contentLayout. It observes no
 * local fields, so it always passes zero to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DummyContentBinding extends ViewDataBinding {

    public final RelativeLayout contentLayout;

    public DummyContentBinding(DataBindingComponent bindingComponent, View root, RelativeLayout contentLayout) {
        super((Object) bindingComponent, root, 0);
        this.contentLayout = contentLayout;
    }

}
