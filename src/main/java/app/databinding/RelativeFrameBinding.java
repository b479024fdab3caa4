/*
 * Abstract binding that exposes one RelativeLayout, rootLayout, and passes zero observed local
 * fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeFrameBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public RelativeFrameBinding(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout) {
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

}
