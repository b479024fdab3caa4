/*
 * Binds the web view fragment layout: a root FrameLayout at slot 0, a LinearLayout at slot 1 and a
 * WebViewToolBar at slot 2, with the last two handed to the base class. The layout has no
 * variables, so binding only tracks a dirty flag that the constructor sets and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;
import jp.co.jalmevel.emtgapp.R;

public final class FragmentWebViewBinding extends LinearToolbarBinding {
	
	public static final SparseIntArray viewIndexes;
	public long dirtyFlags = -1;
	
	static {
		viewIndexes = new SparseIntArray();
		// Slot numbers here must match the order of the casts in the private constructor: index 1
		// is the LinearLayout and index 2 is the toolbar.
		viewIndexes.put(R.id.emtghelperlib_webview, 1);
		viewIndexes.put(R.id.toolbar, 2);
	}
	
	public FragmentWebViewBinding(DataBindingComponent bindingComponent, View root) {
		// A count of 3 covers the root plus the two mapped views; a view with a different type in
		// any slot fails with a ClassCastException in the private constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexes));
	}

	private FragmentWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (LinearLayout)bindings[1], (WebViewToolBar)bindings[2]);
		// Kept in its own field because the base class receives only the two inner views.
		rootLayout = (FrameLayout)bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		// Sets the flag to 1 and schedules the first pass.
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
	 * Returns true for any id while storing nothing.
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
	
	public final FrameLayout rootLayout;
}
