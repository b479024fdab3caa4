/*
 * Binds the maintenance fragment layout: a root FrameLayout at slot 0 and one ImageView at slot 1,
 * which the base class keeps as icon. The layout has no variables or expressions, so only the
 * dirty flag changes, set at construction and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public final class FragmentMaintenanceBinding extends ImageBaseBinding {
	
	public static final SparseIntArray viewIndexes;
	public long dirtyFlags = -1;
	
	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(2131428085, 1);
	}
	
	public FragmentMaintenanceBinding(DataBindingComponent bindingComponent, View root) {
		// Passing a count of 2 makes mapBindings return the root at index 0 and the view mapped
		// through viewIndexes at index 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexes));
	}
	
	private FragmentMaintenanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (ImageView)bindings[1]);
		// this.root is the FrameLayout field, while the bare root below is the constructor's View
		// parameter; setRootTag stores this binding on that parameter.
		this.root = (FrameLayout)bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		// Leaves dirtyFlags at 1 and schedules a pass, replacing the initial -1.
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
