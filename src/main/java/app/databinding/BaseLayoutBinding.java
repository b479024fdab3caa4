/*
 * Abstract binding base that passes its component, root view and observed-field count straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class BaseLayoutBinding extends androidx.databinding.ViewDataBinding {
    public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
