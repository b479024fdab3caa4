/*
 * Binds a FrameLayout-rooted layout that holds one id-only text view and no expressions. The
 * constructor scans the view tree once with mapBindings, keeps the root frame, records this
 * binding on the root and then invalidates, so a rebind is pending from the start. executeBindings
 * only clears that pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.R;

public final class EmptyStateBinding2 extends BaseLayoutBinding {
    /**
     * Starts at -1, so hasPendingBindings is already true before the constructor's invalidateAll
     * sets it to 1. executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;
    
    public final FrameLayout rootLayout;
    
    /**
     * Places the list item view id in slot 1 of the two-slot array built in the constructor.
     */
    public static final SparseIntArray viewIdMap;
    
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.blog_sort_category_list_item, 1);
    }
    
    public EmptyStateBinding2(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        // Returns two slots. Slot 0 is read as the root FrameLayout and slot 1 holds the view
        // matched through viewIdMap.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, EmptyStateBinding2.viewIdMap);
        final CustomTextView emptyLabel = (CustomTextView)mapBindings[1];
        this.rootLayout = (FrameLayout)mapBindings[0];
        // Clears the frame's tag once mapping is done. setRootTag then stores this binding on the
        // root view so the binding can be looked up from the view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        // Must come last, after rootLayout is assigned, because it schedules a rebind of this
        // instance.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        return true;
    }
}
