/*
 * Concrete binding for the refresh list layout: the two-argument constructor scans the root once
 * with mapBindings, then hands the found views, by slot, to the base fields and schedules a first
 * binding pass. It has no variables, so that pass only clears the dirty flag that invalidateAll
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import jp.co.jalmevel.emtgapp.R;

public final class RefreshListBinding extends RefreshListBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public  long mDirtyFlags ;

    static {
        // Slots 1 to 6; the array size 7 passed to mapBindings must stay above the highest slot.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.recycler_parent_layout, 2);
        sViewsWithIds.put(R.id.recycler_swipe_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.footer_layout, 5);
        sViewsWithIds.put(R.id.list_over_layer, 6);
    }

    public RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout header, FrameLayout footer, RelativeLayout emptyView, FrameLayout container, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, header, footer, emptyView, container, refreshLayout, recyclerView);
    }

    public RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Example: the view with id footer_layout lands in bindings[5] and becomes the footer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: header 1, footer 5, empty view 6, container 2,
        // refresh layout 3, recycler view 4.
        this(bindingComponent, root, (FrameLayout) bindings[1], (FrameLayout) bindings[5], (RelativeLayout) bindings[6], (FrameLayout) bindings[2], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3], (RecyclerView) bindings[4]);
        // Clears the tag on the root, then setRootTag links the root view to this binding.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings is true until the first pass runs.
        invalidateAll();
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
                // One bit covers the whole binding.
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
        boolean variableSet = true;
        // Every variable id is accepted and nothing is stored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
