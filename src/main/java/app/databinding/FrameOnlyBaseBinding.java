/*
 * Abstract binding base that holds one FrameLayout container and passes 0 up, so no local fields
 * are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameOnlyBaseBinding extends ViewDataBinding  {

    public  final FrameLayout mContainer;

    public FrameOnlyBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout container) {
        super((Object) bindingComponent, root, 0);
        this.mContainer = container;
    }
}
