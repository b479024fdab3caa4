/*
 * Concrete FrameContainerBinding that receives both frames from its caller and looks up no views
 * itself. Its only state is a dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it. Its id table sends wide_over_layer
 * to slot 1.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import jp.co.jalmevel.emtgapp.R;

public final class FrameContainerLayoutBinding extends FrameContainerBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wide_over_layer, 1);
    }
    public long mDirtyFlags;

    public FrameContainerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout rootLayout, FrameLayout container) {
        // Both arguments are FrameLayouts, so this call resolves to the superclass overload that
        // takes rootLayout first.
        super(bindingComponent, root, rootLayout, container);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled for later; the flag stays 1 until then.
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
