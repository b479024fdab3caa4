/*
 * Binds a news cell: a RelativeLayout root at slot 0, a thumbnail include at slot 1, an empty
 * dummy thumbnail include at slot 2, and six views at slots 3 to 8. The two included bindings are
 * contained children, and every pending check, invalidation, execution and lifecycle owner goes to
 * the thumbnail first and the dummy second. Its own state is one dirty flag under the instance
 * lock; there are no variables and no observed fields. Construction maps the whole tree once,
 * clears the root tag, registers both children, stores this binding on the root and schedules the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class RecyclerViewCellNewsBinding extends BindingContainer {
	
	public static final IncludedLayouts includes;
	public static final SparseIntArray viewIndexes;
	/**
	 * Starts at -1 and becomes 1 in the constructor through invalidateAll.
	 */
	public long dirtyFlags = -1;
	public final ThumbnailLayoutBinding thumbnailBinding;
	public final DummyThumbnailBinding emptyThumbnailBinding;
	
	static {
		// Nine slots: the root, two includes and six mapped views.
		includes = new IncludedLayouts(9);
		// The root holds both includes; the two layout names and resources are paired by position
		// with slots 1 and 2.
		includes.setIncludes(0, new String[]{"thumbnail_layout", "empty_dummy_thumbnail_layout"}, new int[]{1, 2}, new int[]{2131624295, 2131624050});
		viewIndexes = new SparseIntArray();
		// View slots start at 3 because slots 1 and 2 hold the includes.
		viewIndexes.put(2131428037, 3);
		viewIndexes.put(2131428629, 4);
		viewIndexes.put(2131428530, 5);
		viewIndexes.put(2131428528, 6);
		viewIndexes.put(2131428018, 7);
		viewIndexes.put(2131427585, 8);
	}
	
	public RecyclerViewCellNewsBinding(DataBindingComponent bindingComponent, View root) {
		// A count of 9 makes mapBindings return an array covering indexes 0 to 8.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIndexes));
	}
	
	private RecyclerViewCellNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (RelativeLayout)bindings[0]);
		// Views without own fields, cast only to check their types
		CustomTextView captionText = (CustomTextView)bindings[8];
		LinearLayout captionLayout = (LinearLayout)bindings[7];
		RelativeLayout contentLayout = (RelativeLayout)bindings[3];
		CustomTextView dateText = (CustomTextView)bindings[6];
		RelativeLayout categoryLayout = (RelativeLayout)bindings[5];
		CustomTextView titleText = (CustomTextView)bindings[4];
		((RelativeLayout)mContent).setTag(null);
		// Slot 1 holds a binding object for the include, so the cast is to a binding type rather
		// than a view.
		this.thumbnailBinding = (ThumbnailLayoutBinding)bindings[1];
		setContainedBinding(this.thumbnailBinding);
		this.emptyThumbnailBinding = (DummyThumbnailBinding)bindings[2];
		// Both children are registered so that a rebind request from either goes through this
		// binding.
		setContainedBinding(this.emptyThumbnailBinding);
		setRootTag(root);
		// Invalidates this binding and both children, then schedules a pass.
		invalidateAll();
	}
	
	/**
	 * Checks own flags, then the thumbnail, then the dummy thumbnail, returning at the first one
	 * with pending work.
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
		if (emptyThumbnailBinding.hasPendingBindings()) {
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
		emptyThumbnailBinding.invalidateAll();
		requestRebind();
	}
	
	/**
	 * Clears own flags first, then runs each child's pending bindings in a fixed order.
	 */
	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		executeBindingsOn(thumbnailBinding);
		executeBindingsOn(emptyThumbnailBinding);
	}
	
	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		thumbnailBinding.setLifecycleOwner(lifecycleOwner);
		emptyThumbnailBinding.setLifecycleOwner(lifecycleOwner);
	}
	
	/**
	 * Nothing is observed, so this always returns false.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
