/*
 * Concrete FrameBinding2 that takes its rootLayout from the caller and keeps only a dirty flag.
 * invalidateAll sets the flag to 1 and requests a rebind, hasPendingBindings reports whether it is
 * non-zero, and executeBindings resets it to 0 with nothing else to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameLayoutBinding extends FrameBinding2 {

    /**
     * Starts at 0, so no bind is pending after construction until invalidateAll runs.
     */
    public long mDirtyFlags;

    public FrameLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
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
        // Runs under the same lock as invalidateAll, so a concurrent invalidate is never half
        // applied.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
