/*
 * Holds only pending-rebind state for a layout with a back button and a list and no expressions.
 * BaseLayoutBinding receives the constructor arguments unchanged. invalidateAll sets the dirty
 * word and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import jp.co.jalmevel.emtgapp.R;

public final class SimpleBinding extends BaseLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;
    
    static {
        // Pairs the back button id with slot 1 and the list id with slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.recv_locations, 2);
    }
    
    /**
     * localFieldCount is forwarded as given, so the caller chooses it rather than a fixed 0.
     */
    public SimpleBinding(final Object o, final View root, final int localFieldCount) {
        super(o, root, localFieldCount);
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
        // Called outside the lock, once the flag is already 1.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        return true;
    }
}
