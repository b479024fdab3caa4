/*
 * Base for bindings whose root is a RelativeLayout, held in rootLayout; it passes a local field
 * count of 0 to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeRootBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    public RelativeRootBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout rootLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
