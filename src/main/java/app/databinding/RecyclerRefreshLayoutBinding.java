/*
 * Concrete RecyclerRefreshBinding that takes its four views from the caller in the superclass's
 * order. It keeps only a dirty flag: invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings reports whether it is non-zero, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import jp.co.jalmevel.emtgapp.R;

public final class RecyclerRefreshLayoutBinding extends RecyclerRefreshBinding {

    /**
     * Maps btn_back, recycler_swipe_refresh, recycler_view and categoryContainer to slots 1 to 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.recycler_swipe_refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.categoryContainer, 4);
    }
    /**
     * Starts at 0; no bind is pending after construction until invalidateAll runs.
     */
    public long mDirtyFlags;

    public RecyclerRefreshLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout container, FrameLayout frameLayout,
            SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // The arguments go up unchanged: container, frameLayout, refreshLayout, then recyclerView.
        super(bindingComponent, root, container, frameLayout, refreshLayout, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The bind runs later, so hasPendingBindings stays true in the meantime.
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
            mDirtyFlags = 0;
        }
    }
}
