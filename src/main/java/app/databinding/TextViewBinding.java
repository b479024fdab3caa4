/*
 * Tracks only whether a rebind is pending for a single-text-view layout held by
 * TextViewBindingBase; no view ids are mapped and no expressions are bound. invalidateAll sets the
 * dirty word to 1 and schedules a rebind, and executeBindings sets it back to 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class TextViewBinding extends TextViewBindingBase {
    /**
     * Stays 0 until the first invalidateAll, so a freshly built instance reports no pending
     * bindings.
     */
    public long mDirtyFlags;
    
    public TextViewBinding(final DataBindingComponent bindingComponent, final View root, final CustomTextView customTextView) {
        super(bindingComponent, root, customTextView);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Accepts any id, and nothing is kept.
        return true;
    }
}
