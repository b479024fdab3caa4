/*
 * Abstract binding base that exposes one FrameLayout container and passes 0 up, so it observes no
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding2 extends ViewDataBinding  {

    public  final FrameLayout mContainer;

    public FrameBaseBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout container) {
        super((Object) bindingComponent, root, 0);
        this.mContainer = container;
    }
}
