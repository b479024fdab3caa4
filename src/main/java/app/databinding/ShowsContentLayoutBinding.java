/*
 * Binds a show content card: a FrameLayout root at slot 0, a dummy thumbnail include at slot 1,
 * and ten views at slots 2 to 11. The thumbnail binding is a contained child, and pending checks,
 * invalidation, execution and the lifecycle owner are all forwarded to it. Its own state is one
 * dirty flag under the instance lock; the layout declares no variables and observes no fields.
 * Construction maps the tree once, clears the root tag, registers the child, stores this binding
 * on the root and schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class ShowsContentLayoutBinding extends FrameBindingBase {
	
	public static final IncludedLayouts includes;
	public static final SparseIntArray viewIndexes;
	/**
	 * Starts at -1; the constructor's invalidateAll sets it to 1.
	 */
	public long dirtyFlags = -1;
	public final DummyThumbnailBinding thumbnailBinding;
	
	static {
		// Twelve slots: root 0, include 1, and views 2 to 11.
		includes = new IncludedLayouts(12);
		// The include belongs to the root at slot 0, and its binding lands at slot 1.
		includes.setIncludes(0, new String[]{"empty_dummy_thumbnail_layout"}, new int[]{1}, new int[]{2131624050});
		viewIndexes = new SparseIntArray();
		// View slots start at 2 because the include takes slot 1.
		viewIndexes.put(2131428473, 2);
		viewIndexes.put(2131428629, 3);
		viewIndexes.put(2131428275, 4);
		viewIndexes.put(2131428303, 5);
		viewIndexes.put(2131427751, 6);
		viewIndexes.put(2131427889, 7);
		viewIndexes.put(2131427750, 8);
		viewIndexes.put(2131428416, 9);
		viewIndexes.put(2131428606, 10);
		viewIndexes.put(2131428201, 11);
	}
	
	public ShowsContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
		// A count of 12 makes the returned array cover indexes 0 to 11; a view of another type in
		// any slot fails with a ClassCastException in the private constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIndexes));
	}
	
	private ShowsContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (FrameLayout)bindings[0]);
		// Views without own fields, cast only to check their types
		CustomTextView titleText = (CustomTextView)bindings[8];
		CustomTextView runtimeText = (CustomTextView)bindings[6];
		CustomTextView runtimeLabel = (CustomTextView)bindings[7];
		TopCropImageView thumbnailImage = (TopCropImageView)bindings[11];
		CustomTextView episodeText = (CustomTextView)bindings[4];
		LinearLayout episodeContainer = (LinearLayout)bindings[5];
		CustomTextView hotLabelText = (CustomTextView)bindings[9];
		LinearLayout thumbnailContainer = (LinearLayout)bindings[2];
		LinearLayout labelContainer = (LinearLayout)bindings[10];
		CustomTextView tagText = (CustomTextView)bindings[3];
		container.setTag(null);
		// Slot 1 is the include's binding object, so it is cast to a binding type.
		this.thumbnailBinding = (DummyThumbnailBinding)bindings[1];
		// Registration makes the child route its rebind requests through this binding.
		setContainedBinding(this.thumbnailBinding);
		setRootTag(root);
		invalidateAll();
	}
	
	/**
	 * Own flags are checked under the lock, then the child is checked outside it.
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
	 * Clears own flags, then runs the child; nothing else is evaluated.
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
	 * No observed fields, so this always returns false.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
