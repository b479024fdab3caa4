/*
 * Binds the thumbnail layout: a FrameLayout root at slot 0, a TopCropImageView at slot 1 and two
 * plain views at slots 2 and 3, with the last three stored by the base class. The layout has no
 * variables, so binding only tracks a dirty flag that the constructor sets and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class ThumbnailLayoutBinding2 extends ThumbnailLayoutBinding {
	
	public static final SparseIntArray viewIndexes;
	/**
	 * Starts at -1; invalidateAll in the constructor sets it to 1.
	 */
	public long dirtyFlags = -1;
	
	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(2131428601, 1);
		viewIndexes.put(2131428607, 2);
		viewIndexes.put(2131428608, 3);
	}
	
	public ThumbnailLayoutBinding2(DataBindingComponent bindingComponent, View root) {
		// A count of 4 covers the root plus the three mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
	}
	
	private ThumbnailLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slot order must match viewIndexes: 1 is the image, and 2 and 3 are the plain views.
		super(bindingComponent, root, (TopCropImageView)bindings[1], (View)bindings[2], (View)bindings[3]);
		// this.root is the FrameLayout field, while setRootTag below receives the constructor's
		// View parameter of the same name.
		this.root = (FrameLayout)bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	/**
	 * True for any nonzero value, including the initial -1.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags == 0) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
	
	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	public final FrameLayout root;
}
