/*
 * Binding whose root, found in slot 0 of a mapBindings scan, is kept as rootLayout. The views with
 * ids photo_detail_fullscreen_base and toolbar fill slots 1 and 2 and are cast to ViewPager and
 * MovieToolBar. The constructor clears rootLayout's tag, links the binding to the root and
 * schedules a bind. Only a dirty flag records pending work, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.view.View;
import jp.co.jalmevel.emtgapp.R;

public final class MovieViewPagerBinding extends BaseLayoutBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo_detail_fullscreen_base, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;
    /**
     * All ones from field initialisation until the constructor's invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1;

    public MovieViewPagerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Size 3 holds the root at slot 0 and the two mapped views at slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MovieViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 passed to BaseLayoutBinding means onFieldChange is never given a
        // field to report.
        super(bindingComponent, root, 0);
        // The mapped pager and tool bar are only type-checked; the base binding keeps no reference to them.
        androidx.viewpager.widget.ViewPager viewPager = (androidx.viewpager.widget.ViewPager) bindings[1];
        // A view of any other type in slot 2 throws ClassCastException and aborts construction.
        jp.co.jalmevel.emtgapp.views.custom.MovieToolBar toolBar = (jp.co.jalmevel.emtgapp.views.custom.MovieToolBar) bindings[2];
        // Kept as a field, unlike the two locals above, so callers can reach the root frame.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
