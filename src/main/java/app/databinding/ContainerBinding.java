/*
 * Binds a layout that has no bound expressions, so its only state is a dirty-flag word.
 * invalidateAll sets the word to 1 and requests a rebind, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is nonzero. FrameContainerBinding holds the views and
 * receives the constructor arguments unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import jp.co.jalmevel.emtgapp.R;

public final class ContainerBinding extends FrameContainerBinding {
    /**
     * Pairs two view ids with binding slots 1 and 2, the form the data binding runtime uses to
     * place id-only views into its slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Zero means nothing is owed and nonzero means a rebind is pending. It is read and written
     * only inside synchronized(this), so checks and updates do not interleave across threads.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sort_category_List_base, 1);
        sViewsWithIds.put(R.id.sort_category_close_ic, 2);
    }
    
    public ContainerBinding(final DataBindingComponent bindingComponent, final View root, final ViewGroup viewGroup, final FrameLayout frameLayout) {
        super(bindingComponent, root, viewGroup, frameLayout);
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
        // Called after the lock is released. requestRebind schedules a pass that ends in
        // executeBindings, which resets the flag.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Returning false tells the runtime that no observed field change needs a rebind.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Reports every variable id as accepted while storing nothing, so setting a variable never
        // marks this binding dirty.
        return true;
    }
}
