/*
 * Binds a location list item whose views are resolved by the caller; the local field count is
 * taken as given from the constructor. It keeps one dirty flag under the instance lock and has no
 * variables or child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import jp.co.jalmevel.emtgapp.R;

public final class ItemLocationBinding extends BindingBase {
	
	public static final SparseIntArray viewIndexes;
	/**
	 * Left at its default of 0, so hasPendingBindings returns false until invalidateAll sets it to
	 * 1.
	 */
	public long dirtyFlags;
	
	static {
		viewIndexes = new SparseIntArray();
		// Three view ids mapped to slots 1 to 3; the constructor shown here does not read them.
		viewIndexes.put(R.id.item, 1);
		viewIndexes.put(R.id.tv_region_name, 2);
		viewIndexes.put(R.id.icon_right, 3);
	}
	
	public ItemLocationBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}
	
	/**
	 * Sets the flag to 1 and schedules a pass that only clears it again.
	 */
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
	
	/**
	 * Returns false for every field, so no change requests a rebind.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
