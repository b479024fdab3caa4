/*
 * Binding with no views or variables of its own. It passes its constructor arguments up unchanged
 * and tracks pending work with one dirty flag, which invalidateAll sets before it requests a
 * rebind and executeBindings clears.
 */
package app.databinding;

import android.view.View;

public final class EmptyBinding extends BindingBase {

    /**
     * Starts at 0, so hasPendingBindings is false until the first invalidateAll.
     */
    public long mDirtyFlags;

    public EmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit this binding uses to mark work as pending.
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
