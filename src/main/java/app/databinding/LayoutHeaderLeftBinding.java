/*
 * Binds the left side of the home header, taking the container and three CustomTextViews already
 * resolved by the caller. It keeps one dirty flag under the instance lock and has no variables,
 * includes or child bindings. Because no constructor calls invalidateAll, the binding reports no
 * pending work until a caller invalidates it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.R;

public final class LayoutHeaderLeftBinding extends HeaderLeftBinding {
	
	public static final SparseIntArray viewIndexes;
	/**
	 * Defaults to 0, unlike the bindings here that start at -1, so a new instance has nothing
	 * pending.
	 */
	public long dirtyFlags;
	
	static {
		// Four header ids mapped to slots 1 to 4; the constructor shown here does not read them,
		// since the views arrive as arguments.
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.home_header_left_item_image, 1);
		viewIndexes.put(R.id.home_header_left_item_text_prev, 2);
		viewIndexes.put(R.id.home_header_left_item_text, 3);
		viewIndexes.put(R.id.home_header_left_item_text_next, 4);
	}
	
	public LayoutHeaderLeftBinding(DataBindingComponent bindingComponent, View root, LinearLayout container, CustomTextView titleView, CustomTextView subtitleView, CustomTextView detailView) {
		// The four views are passed through to the base class without any lookup or type check
		// here.
		super(bindingComponent, root, container, titleView, subtitleView, detailView);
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
	 * Only sets the flag and schedules a pass; there is no child to cascade to.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
	
	/**
	 * Clears the flag and evaluates nothing else.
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
