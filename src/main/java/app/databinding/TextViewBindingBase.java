/*
 * Base binding that stores one CustomTextView passed by its subclass; through the 0 argument it
 * tells ViewDataBinding that no observable local fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class TextViewBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CustomTextView textView;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public TextViewBindingBase(final DataBindingComponent bindingComponent, final View root, final CustomTextView textView) {
        super((Object)bindingComponent, root, 0);
        this.textView = textView;
    }
}
