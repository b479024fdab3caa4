/*
 * Binds a frame-rooted item layout without expressions. FrameBindingBase2 holds the root frame,
 * and this class only tracks whether a rebind is pending. invalidateAll sets the flag and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it, each under this
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import jp.co.jalmevel.emtgapp.R;

public final class FrameContentBinding extends FrameBindingBase2 {
    /**
     * Assigns three item view ids to slots 1 to 3; slot 0 has no id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_list_main_item_image, 1);
        sViewsWithIds.put(R.id.menu_list_main_item_category, 2);
        sViewsWithIds.put(R.id.menu_list_main_item_new_arrivals, 3);
    }
    
    public FrameContentBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout) {
        // Maps no views, clears no tags and does not invalidate; the caller supplies a frame that
        // has already been found.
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
        // The requested rebind later reaches executeBindings, which resets the flag to 0.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Reports success for any variable id, but nothing is stored and no rebind is triggered.
        return true;
    }
}
