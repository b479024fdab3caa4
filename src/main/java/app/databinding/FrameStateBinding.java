/*
 * Binding with no variables or observed fields over a FrameLayout handed to FrameBindingBase. Its
 * only state is mDirtyFlags, which invalidateAll sets to 1 and executeBindings resets to 0.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class FrameStateBinding extends FrameBindingBase {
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

    /**
     * The caller supplies the FrameLayout already located. No views are mapped here and
     * mDirtyFlags starts at 0, so nothing is pending until invalidateAll is called.
     */
    public FrameStateBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameRoot) {
        super(bindingComponent, root, frameRoot);
    }
}
