/*
 * Binds the second news cell layout, whose three views are passed in by the caller and stored by
 * the base class. It keeps one dirty flag under the instance lock and has no variables, includes
 * or child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import jp.co.jalmevel.emtgapp.R;

public final class RecyclerViewCellNewsV2Binding extends TripleViewBaseBinding {
	
	public static final SparseIntArray viewIndexes;
	/**
	 * Defaults to 0, so nothing is pending until invalidateAll sets it to 1.
	 */
	public long dirtyFlags;
	
	static {
		// Eight view ids mapped to slots 1 to 8; the constructor shown here does not read them,
		// since the views are supplied directly.
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.layout_header, 1);
		viewIndexes.put(R.id.layout_item, 2);
		viewIndexes.put(R.id.separator, 3);
		viewIndexes.put(R.id.date, 4);
		viewIndexes.put(R.id.category_name, 5);
		viewIndexes.put(R.id.category_border, 6);
		viewIndexes.put(R.id.title, 7);
		viewIndexes.put(R.id.image_dummy, 8);
	}
	
	public RecyclerViewCellNewsV2Binding(DataBindingComponent bindingComponent, View root, View firstView, View secondView, View thirdView) {
		// The three views are forwarded unchanged to the base class.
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
	
	/**
	 * Only clears the flag; there are no expressions or children to run.
	 */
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
