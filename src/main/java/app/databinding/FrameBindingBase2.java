/*
 * Base binding that stores the root FrameLayout passed by a subclass; the 0 given to
 * ViewDataBinding means it tracks no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase2 extends ViewDataBinding {
    public final FrameLayout rootLayout;
    
    public FrameBindingBase2(final DataBindingComponent bindingComponent, final View root, final FrameLayout rootLayout) {
        super((Object)bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
