/*
 * Binds a pager fragment layout that holds an included header layout and four further views, all
 * stored through the pager base class. The caller passes the views in already resolved, so this
 * class keeps only its own dirty-flag word, guarded by the instance lock. It treats the header
 * binding as a child and forwards pending-state checks, invalidation, execution and the lifecycle
 * owner to it. When the header reports a whole-binding change through onFieldChange, bit 0x1 is
 * set so the next pass runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentLoopViewPageBinding extends HomePagerBaseBinding {
	
	/**
	 * Shared description of the included layouts, in the form the library's mapBindings expects
	 * when it walks the view tree.
	 */
	public static final IncludedLayouts includes;
	public static final SparseIntArray viewIndexes;
	/**
	 * Holds 0x2 after invalidateAll and gains 0x1 when the header reports a change;
	 * executeBindings clears it back to 0.
	 */
	public long dirtyFlags;
	
	static {
		// Six slots in total: the root at 0, the header include at 1, and the mapped views at 2 to
		// 5.
		includes = new IncludedLayouts(6);
		// Slot 0, the root, contains one include, the header layout, which is placed at slot 1 of
		// the mapped array and inflated from the given layout resource.
		includes.setIncludes(0, new String[]{"home_header_layout"}, new int[]{1}, new int[]{2131624117});
		// Maps a view id to its slot in the mapped array; these start at 2 because slot 1 is taken
		// by the include.
		viewIndexes = new SparseIntArray();
		viewIndexes.put(2131428248, 2);
		viewIndexes.put(2131427857, 3);
		viewIndexes.put(2131427565, 4);
		viewIndexes.put(2131427556, 5);
	}
	
	public FragmentLoopViewPageBinding(DataBindingComponent bindingComponent, View root, ImageView firstIcon, ImageView secondIcon, LinearLayout container, HomeHeaderLayoutBinding headerBinding, ViewPager2 pager) {
		super(bindingComponent, root, firstIcon, secondIcon, container, headerBinding, pager);
	}
	
	/**
	 * Checks this binding's own flags under the lock first, then asks the header outside the lock,
	 * so queued work in the child also counts as pending.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (headerBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}
	
	/**
	 * Marks this binding dirty, cascades the invalidation to the header, then schedules a rebind
	 * pass.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		headerBinding.invalidateAll();
		requestRebind();
	}
	
	/**
	 * Clears the flags before running the child, so a change the header reports during its pass
	 * sets a fresh bit rather than being wiped; there are no expressions of its own to evaluate.
	 */
	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		executeBindingsOn(headerBinding);
	}
	
	/**
	 * Gives the header the same owner so any lifecycle-aware observers in the child follow this
	 * fragment's lifecycle.
	 */
	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		headerBinding.setLifecycleOwner(lifecycleOwner);
	}
	
	/**
	 * Local field 0 is the only observed slot, the one reserved by the base constructor's count of
	 * 1; every other id returns false, which requests no rebind.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeHeaderBinding((HomeHeaderLayoutBinding)object, fieldId);
		}
		return false;
	}
	
	private boolean onChangeHeaderBinding(HomeHeaderLayoutBinding HeaderBinding, int fieldId) {
		switch (fieldId) {
			// 0 marks a change of the whole included binding
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		// Field ids other than 0 leave the flags untouched and request no rebind.
		return false;
	}
}
