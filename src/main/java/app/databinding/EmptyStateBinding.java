/*
 * Binding with no variables whose only state is a dirty flag: invalidateAll sets it and schedules
 * a pass, executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import jp.co.jalmevel.emtgapp.R;

public final class EmptyStateBinding extends BaseLayoutBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public  long mDirtyFlags ;

    static {
        // One view id, stored in slot 1.
        sViewsWithIds.put(R.id.tv_area_item, 1);
    }

    /**
     * The local field count is passed up unchanged; since onFieldChange always returns false, no
     * observed field marks this binding dirty.
     */
    public EmptyStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs: there is only one dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
