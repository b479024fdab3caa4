/*
 * Tracks pending-rebind state for a ListView layout with no bound expressions, while
 * ListBindingBase holds the list itself. invalidateAll sets the dirty word to 1 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import jp.co.jalmevel.emtgapp.R;

public final class ListContentBinding extends ListBindingBase {
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;
    
    static {
        // Gives the list view id slot 1 and the close icon id slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 1);
        sViewsWithIds.put(R.id.sort_category_close_ic, 2);
    }
    
    public ListContentBinding(final DataBindingComponent bindingComponent, final View root, final ListView listView) {
        super(bindingComponent, root, listView);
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
            // Read under the same lock as the writers, because Java does not guarantee atomic
            // reads or writes of a non-volatile long.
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
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        return true;
    }
}
