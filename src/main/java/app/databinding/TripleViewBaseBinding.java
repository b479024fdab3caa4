/*
 * Abstract base that stores three plain Views exactly as given and reserves no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TripleViewBaseBinding extends ViewDataBinding {
	public final View firstView;
	public final View secondView;
	public final View thirdView;
	
	public TripleViewBaseBinding(DataBindingComponent _bindingComponent, View _root, View firstView, View secondView, View thirdView) {
		// The 0 local field count means no observable slots are tracked for subclasses.
		super((Object)_bindingComponent, _root, 0);
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
	}
}
