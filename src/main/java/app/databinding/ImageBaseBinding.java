/*
 * Abstract base that stores one ImageView as icon and reserves no observed fields for its
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
	public final ImageView icon;
	
	public ImageBaseBinding(DataBindingComponent _bindingComponent, View _root, ImageView icon) {
		// 0 local fields: no observable slots, so onFieldChange is never called for one.
		super((Object)_bindingComponent, _root, 0);
		this.icon = icon;
	}
	
	public static final int defaultFlag = 0;
}
