/*
 * Binds the main container fragment layout, whose root FrameLayout sits at slot 0 and whose
 * sub_contents FrameLayout sits at slot 1 and is handed to the base class. The layout has no
 * variables or expressions, so binding only sets a dirty flag at construction and clears it when
 * executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import jp.co.jalmevel.emtgapp.R;

public final class FragmentMainContainerBinding extends FrameBaseBinding3 {
	
	public static final SparseIntArray viewIndexes;
	/**
	 * Starts at -1, with every bit set; the constructor's invalidateAll then sets it to 1, and
	 * executeBindings sets it to 0.
	 */
	public long dirtyFlags = -1;
	
	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.sub_contents, 1);
	}
	
	public FragmentMainContainerBinding(DataBindingComponent bindingComponent, View root) {
		// Passing a count of 2 makes mapBindings return a two-element array: the root at 0 and the
		// view found through viewIndexes at 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexes));
	}

	private FragmentMainContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (FrameLayout)bindings[1]);
		root2 = (FrameLayout)bindings[0];
		// Clears the tag the root view carried, then setRootTag stores this binding on the root.
		root2.setTag(null);
		setRootTag(root);
		// Leaves the binding dirty and schedules the first pass, so hasPendingBindings reports
		// true until that pass runs.
		invalidateAll();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags == 0) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Stores nothing and returns true for any id and value.
	 */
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
	
	public final FrameLayout root2;
}
