/*
 * Concrete LinearBinding that scans its root with mapBindings. The view with id
 * emtghelperlibWebviewMYPAGE fills slot 1 and becomes the container, and slot 0 becomes
 * rootLayout. The constructor then clears rootLayout's tag, links the binding to the root and
 * requests a bind. The dirty flag is the only state that later calls read or change.
 */
package app.databinding;

import android.view.View;
import jp.co.jalmevel.emtgapp.R;

public final class LinearFrameBinding extends LinearBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emtghelperlibWebviewMYPAGE, 1);
    }
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll sets the flag to 1; executeBindings
     * later drops it to 0.
     */
    public long mDirtyFlags = -1;

    public LinearFrameBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the root at 0 and the container at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private LinearFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
        );
        // Slot 0 must be a FrameLayout and slot 1 a LinearLayout, or a cast throws before the
        // binding is usable.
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
