/*
 * Binding for a screen with back and close controls and a swipe-refreshed recycler view; it has no
 * variables, so invalidateAll sets the dirty flag and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import jp.co.jalmevel.emtgapp.R;

public final class MenuBinding extends BaseLayoutBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public  long mDirtyFlags ;

    static {
        // Four view ids map to slots 1 to 4, filled once at class load.
        sViewsWithIds.put(R.id.layout_back, 1);
        sViewsWithIds.put(R.id.layout_close, 2);
        sViewsWithIds.put(R.id.recycler_swipe_refresh, 3);
        sViewsWithIds.put(R.id.member_recycler_view, 4);
    }

    /**
     * The local field count goes up unchanged; because onFieldChange returns false, observed
     * fields never mark this binding dirty.
     */
    public MenuBinding(Object bindingComponent, View root, int localFieldCount) {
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
                // A single bit covers the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
