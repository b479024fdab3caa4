/*
 * Abstract binding holding one content object typed as Object. The overload picked by the
 * argument's static type sets the local field count passed up: 1 for a ViewDataBinding and 0 for a
 * plain View. Callers must cast contentView back to whichever type was stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    public final Object contentView;

    public SingleViewBinding(DataBindingComponent bindingComponent, View root, ViewDataBinding contentView) {
        super((Object) bindingComponent, root, 1);
        this.contentView = contentView;
    }

    public SingleViewBinding(DataBindingComponent bindingComponent, View root, View contentView) {
        super((Object) bindingComponent, root, 0);
        this.contentView = contentView;
    }

}
