/*
 * Binding that scans its root with mapBindings, keeps slot 0 as rootLayout and reads slot 1, the
 * view with id progressBar, as a ProgressBar. The constructor clears rootLayout's tag, links the
 * binding to the root and requests a first bind. A dirty flag records pending work: invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package app.databinding;

import android.view.View;
import jp.co.jalmevel.emtgapp.R;

public final class ProgressLayoutBinding extends BindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
    }
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    public long mDirtyFlags = -1;

    public ProgressLayoutBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the root at 0 and progressBar at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ProgressLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a field count of 0 to BindingBase, so nothing observable is tracked.
        super(bindingComponent, root, 0);
        // The mapped progress bar is only type-checked; the base binding keeps no reference to it.
        android.widget.ProgressBar progressBar = (android.widget.ProgressBar) bindings[1];
        // Slot 0 must be a FrameLayout; any other root type throws here.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the scheduled bind belongs to a binding already linked to its
        // root.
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
