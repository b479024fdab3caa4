/*
 * Abstract base for a thumbnail layout, holding a TopCropImageView and two plain Views supplied by
 * the subclass. It reserves no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public abstract class ThumbnailLayoutBinding extends ViewDataBinding {
	public final TopCropImageView image;
	public final View firstView;
	public final View secondView;
	
	public ThumbnailLayoutBinding(DataBindingComponent _bindingComponent, View _root, TopCropImageView image, View firstView, View secondView) {
		// The 0 local field count means no observable slots, so the subclass never handles a field
		// change.
		super((Object)_bindingComponent, _root, 0);
		this.image = image;
		this.firstView = firstView;
		this.secondView = secondView;
	}
}
