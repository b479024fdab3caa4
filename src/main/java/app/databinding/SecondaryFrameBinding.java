/*
 * Keeps pending-rebind state for a frame item layout with no bound expressions, while
 * FrameBindingBase holds its views. invalidateAll sets the dirty word to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it; all three lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import jp.co.jalmevel.emtgapp.R;

public final class SecondaryFrameBinding extends FrameBindingBase {
    /**
     * Assigns the item view id to slot 1 and the category view id to slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_list_item_view, 1);
        sViewsWithIds.put(R.id.menu_list_other_item_category, 2);
    }
    
    public SecondaryFrameBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout) {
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
        // Requested after the lock is released; the resulting executeBindings resets the flag.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Any variable id is reported as set, and the value is dropped.
        return true;
    }
}
