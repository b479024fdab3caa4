/*
 * Binding for a layout with no variables: the constructor finds the four views by id through
 * mapBindings, hands them to the base and marks itself dirty. Rebinding only clears the flags, as
 * there are no expressions. hasPendingBindings is true from construction until executeBindings
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

/**
 * Binding of the home coach marks layout (home_coach_layout): the overlay, its close button, the
 * mark over the menu tab and the strip over the bottom bar. No variables or expressions.
 */
public final class HomeCoachLayoutBindingImpl extends ThumbnailGridBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        // Each id maps to the index of the bindings array that mapBindings fills; indices 1 to 4
        // are the ones the private constructor casts.
        sViewsWithIds.put(R.id.coach_base_layout, 1);
        sViewsWithIds.put(R.id.coach_close_icon, 2);
        sViewsWithIds.put(R.id.coach_menu_layout, 3);
        sViewsWithIds.put(R.id.coach_bottom_layout, 4);
    }

    public HomeCoachLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private HomeCoachLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[3], (FrameLayout) bindings[4]);
        root.setTag(null);
        // Stores this binding on the root so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
