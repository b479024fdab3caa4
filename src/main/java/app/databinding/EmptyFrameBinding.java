/*
 * Binding for a layout whose only view is the FrameLayout root held by FrameBaseBinding. It
 * declares no variables or observed fields, so its only state is a dirty flag that invalidateAll
 * sets to 1 and executeBindings clears.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class EmptyFrameBinding extends FrameBaseBinding {
    /**
     * Zero means nothing is pending. The constructor leaves it at 0, so hasPendingBindings stays
     * false until invalidateAll runs.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public EmptyFrameBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameRoot) {
        super(bindingComponent, root, frameRoot);
    }
}
