/*
 * Concrete DualFrameBinding that takes both frames from its caller instead of scanning the root.
 * Its only state is a dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings clears it. Its id table puts layout_tv, menu_list_item_view and
 * menu_list_link_item_category in slots 1 to 3.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import jp.co.jalmevel.emtgapp.R;

public final class DualFrameLayoutBinding extends DualFrameBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_tv, 1);
        sViewsWithIds.put(R.id.menu_list_item_view, 2);
        sViewsWithIds.put(R.id.menu_list_link_item_category, 3);
    }
    public long mDirtyFlags;

    /**
     * Does not tag the root or request a bind, and mDirtyFlags starts at 0, so nothing is pending
     * until invalidateAll is called.
     */
    public DualFrameLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout leftFrame, FrameLayout rightFrame) {
        super(bindingComponent, root, leftFrame, rightFrame);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No views take bound values, so resetting the flag to 0 is all the bind does.
            mDirtyFlags = 0;
        }
    }
}
