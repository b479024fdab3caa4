/*
 * Tracks rebind state for a frame layout that has no bound expressions. invalidateAll marks a
 * rebind as pending and requests it, executeBindings clears the mark, and hasPendingBindings
 * reports it. FrameOnlyBaseBinding holds the views and receives the constructor arguments
 * unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import jp.co.jalmevel.emtgapp.R;

public final class ContentFrameBinding extends FrameOnlyBaseBinding {
    /**
     * Maps three item view ids to slots 1, 2 and 3 of a binding slot array, leaving slot 0 without
     * an id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Stays 0 after construction until the first invalidateAll sets it to 1.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_list_main_item_image, 1);
        sViewsWithIds.put(R.id.menu_list_main_item_category, 2);
        sViewsWithIds.put(R.id.menu_list_main_item_new_arrivals, 3);
    }
    
    public ContentFrameBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout) {
        super(bindingComponent, root, frameLayout);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The rebind is requested outside the lock, so the monitor is not held during the request.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Returns true for any id even though no variable is kept.
        return true;
    }
}
