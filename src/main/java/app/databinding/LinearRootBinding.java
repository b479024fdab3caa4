/*
 * Abstract base that stores one LinearLayout as container and reserves no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearRootBinding extends ViewDataBinding {
	public final LinearLayout container;
	
	public LinearRootBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout container) {
		// The 0 local field count means no observable slots are tracked.
		super((Object)_bindingComponent, _root, 0);
		this.container = container;
	}
}
