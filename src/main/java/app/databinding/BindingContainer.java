/*
 * Base binding that holds one piece of content, either a plain view or a nested binding; which
 * constructor is called sets the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingContainer extends ViewDataBinding  {

    public final Object mContent;

    public BindingContainer(androidx.databinding.DataBindingComponent bindingComponent, View root, View content) {
        super((Object) bindingComponent, root, 0);
        mContent = content;
    }
    /**
     * Reserves one observed local field, which subclasses handle as localFieldId 0.
     */
    public BindingContainer(androidx.databinding.DataBindingComponent bindingComponent, View root, ViewDataBinding content) {
        super((Object) bindingComponent, root, 1);
        mContent = content;
    }
}
