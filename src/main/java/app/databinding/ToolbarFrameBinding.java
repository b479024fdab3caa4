/*
 * Holds only a pending-rebind flag for a frame item layout without expressions, while
 * FrameBaseBinding2 stores the views. invalidateAll raises the flag and requests a rebind,
 * executeBindings lowers it, and hasPendingBindings tells whether it is raised.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import jp.co.jalmevel.emtgapp.R;

public final class ToolbarFrameBinding extends FrameBaseBinding2 {
    /**
     * The item view id goes to slot 1 and the category view id to slot 2; slot 0 is left unmapped.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_list_item_view, 1);
        sViewsWithIds.put(R.id.menu_list_other_item_category, 2);
    }
    
    public ToolbarFrameBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout) {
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
            // Read under the lock because Java does not guarantee atomic access to a non-volatile
            // long field.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        return true;
    }
}
