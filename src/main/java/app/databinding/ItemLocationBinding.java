package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Location item binding with no variables. setVariable returns true for any id, and
 * executeBindings only clears the flag.
 */
public final class ItemLocationBinding extends BindingBase {
	
	public static final SparseIntArray viewIndexes;
	/**
	 * Starts at 0 and the constructor skips invalidateAll, so nothing is pending until
	 * invalidateAll runs.
	 */
	public long dirtyFlags;
	
	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(2131427982, 1);
		viewIndexes.put(2131428665, 2);
		viewIndexes.put(2131427934, 3);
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
}
