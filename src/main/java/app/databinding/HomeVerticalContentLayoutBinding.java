/*
 * Binds a vertical home layout whose LinearLayout root at slot 0 contains two includes of the same
 * item layout, at slots 1 and 2. Neither include is given an own view id, so viewIndexes is null.
 * Both child bindings are registered as contained children. Pending checks, invalidation,
 * execution and the lifecycle owner go to the first item and then the second, always in that
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public final class HomeVerticalContentLayoutBinding extends LinearRootBinding {
	
	public static final IncludedLayouts includes;
	public long dirtyFlags = -1;
	/**
	 * Typed as the item base class; the same layout resource produces both items.
	 */
	public final SimpleRelativeBinding firstItem;
	public final SimpleRelativeBinding secondItem;
	
	static {
		// Three slots: the root and the two includes.
		includes = new IncludedLayouts(3);
		// Both names and both layout resources repeat because the same layout is included twice,
		// once at slot 1 and once at slot 2.
		includes.setIncludes(0, new String[]{"home_show_icon_content_layout", "home_show_icon_content_layout"}, new int[]{1, 2}, new int[]{2131624122, 2131624122});
	}
	
	public HomeVerticalContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
		// Passing null for the view-id map means only the root and the includes are resolved.
		Object[] bindings = mapBindings(bindingComponent, root, 3, includes, null);
		super(bindingComponent, root, (LinearLayout)bindings[0]);
		container.setTag(null);
		this.firstItem = (SimpleRelativeBinding)bindings[1];
		// Each child must be registered so that its rebind requests go through this binding.
		setContainedBinding(this.firstItem);
		this.secondItem = (SimpleRelativeBinding)bindings[2];
		setContainedBinding(this.secondItem);
		setRootTag(root);
		invalidateAll();
	}
	
	/**
	 * Short-circuits in order: own flags, then the first item, then the second; the first hit
	 * returns true.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (firstItem.hasPendingBindings()) {
			return true;
		}
		if (secondItem.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}
	
	/**
	 * Invalidating the parent also invalidates both items, so a single call refreshes all three
	 * bindings.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		firstItem.invalidateAll();
		secondItem.invalidateAll();
		requestRebind();
	}
	
	/**
	 * Clears own flags and then runs the items one after the other, first before second.
	 */
	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		executeBindingsOn(firstItem);
		executeBindingsOn(secondItem);
	}
	
	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		firstItem.setLifecycleOwner(lifecycleOwner);
		secondItem.setLifecycleOwner(lifecycleOwner);
	}
	
	/**
	 * No local fields are observed, so this always returns false.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
