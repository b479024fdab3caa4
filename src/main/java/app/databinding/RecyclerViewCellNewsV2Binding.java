package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Cell binding over three generic views, with no variables or included layouts.
 */
public final class RecyclerViewCellNewsV2Binding extends TripleViewBaseBinding {
	
	public static final SparseIntArray viewIndexes;
	/**
	 * Starts at 0, and the constructor never calls invalidateAll. hasPendingBindings stays false
	 * until invalidateAll sets it to 1.
	 */
	public long dirtyFlags;
	
	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(2131428026, 1);
		viewIndexes.put(2131428031, 2);
		viewIndexes.put(2131428447, 3);
		viewIndexes.put(2131427668, 4);
		viewIndexes.put(2131427585, 5);
		viewIndexes.put(2131427584, 6);
		viewIndexes.put(2131428629, 7);
		viewIndexes.put(2131427939, 8);
	}
	
	public RecyclerViewCellNewsV2Binding(DataBindingComponent bindingComponent, View root, View firstView, View secondView, View thirdView) {
		super(bindingComponent, root, firstView, secondView, thirdView);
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
