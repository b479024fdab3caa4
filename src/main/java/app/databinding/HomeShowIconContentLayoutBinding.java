/*
 * Binds a home item layout made of a RelativeLayout root at slot 0, an included dummy thumbnail
 * layout at slot 1, and three views at slots 2 to 4. The thumbnail binding is registered as a
 * contained child, and every pending check, invalidation, execution and lifecycle owner is passed
 * on to it. The only state is one dirty flag under the instance lock, set when the binding is
 * invalidated and cleared when it executes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.views.custom.HomeItemIconView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class HomeShowIconContentLayoutBinding extends SimpleRelativeBinding {
	
	public static final IncludedLayouts includes;
	public static final SparseIntArray viewIndexes;
	/**
	 * Starts at -1 and becomes 1 when the constructor calls invalidateAll.
	 */
	public long dirtyFlags = -1;
	public final DummyThumbnailBinding thumbnailBinding;
	
	static {
		// Five slots: root 0, include 1, and mapped views 2, 3 and 4.
		includes = new IncludedLayouts(5);
		// The root at slot 0 holds the dummy thumbnail include, whose binding lands at slot 1.
		includes.setIncludes(0, new String[]{"empty_dummy_thumbnail_layout"}, new int[]{1}, new int[]{2131624050});
		viewIndexes = new SparseIntArray();
		viewIndexes.put(2131427922, 2);
		viewIndexes.put(2131427997, 3);
		viewIndexes.put(2131428120, 4);
	}
	
	public HomeShowIconContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings resolves both the include, as a child binding object, and the plain views
		// into one array of size 5.
		Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIndexes);
		RelativeLayout rootView = (RelativeLayout)bindings[0];
		// Views without own fields, cast only to check their types
		TopCropImageView thumbnailImage = (TopCropImageView)bindings[2];
		HomeItemIconView iconView = (HomeItemIconView)bindings[3];
		ImageView playIcon = (ImageView)bindings[4];
		super(bindingComponent, root, rootView);
		rootLayout.setTag(null);
		// Slot 1 holds the include's binding object, not a view, because it was declared in
		// includes.
		this.thumbnailBinding = (DummyThumbnailBinding)bindings[1];
		// Registers this binding as the child's container, so rebind requests from the child go
		// through this binding.
		setContainedBinding(this.thumbnailBinding);
		setRootTag(root);
		// Invalidates both this binding and the child, then schedules the first pass.
		invalidateAll();
	}
	
	/**
	 * Own flags are checked under the lock; the child is asked afterwards, outside the lock.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (thumbnailBinding.hasPendingBindings()) {
			return true;
		}
		return false;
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
		thumbnailBinding.invalidateAll();
		requestRebind();
	}
	
	/**
	 * Clears own flags first, then runs the child's pending bindings; there is nothing of its own
	 * to evaluate.
	 */
	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		executeBindingsOn(thumbnailBinding);
	}
	
	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		thumbnailBinding.setLifecycleOwner(lifecycleOwner);
	}
	
	/**
	 * No fields are observed, so a change never requests a rebind from here.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
