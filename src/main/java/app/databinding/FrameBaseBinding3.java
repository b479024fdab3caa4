/*
 * Abstract base that stores one FrameLayout for the bindings extending it, and tells the library
 * to observe no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding3 extends ViewDataBinding {
	public final FrameLayout root;
	
	public FrameBaseBinding3(DataBindingComponent _bindingComponent, View _root, FrameLayout root) {
		// The 0 is the local field count, so onFieldChange is never called for an observed slot.
		super((Object)_bindingComponent, _root, 0);
		this.root = root;
	}
	
	public static final int defaultFlag = 0;
}
