/*
 * Binds a layout containing one included child; BindingContainer keeps the child's binding as
 * mContent, which is cast here to FrameBindingBase2. Every lifecycle call reaches the child too.
 * executeBindings runs the child's bindings after clearing this object's flag, hasPendingBindings
 * checks both, invalidateAll dirties both, and setLifecycleOwner propagates the owner. Bit 0x1 of
 * the dirty word records a child change and bit 0x2 records a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import jp.co.jalmevel.emtgapp.R;

public final class MemberMenuDrawerBinding extends BindingContainer {
    /**
     * Three slots in total: slot 1 holds the view that contains the include, and the include's
     * binding is placed in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    
    public long mDirtyFlags;
    
    static {
        // Registers the included member item layout
        String[] layouts = { "menu_list_member_item_view" };
        // The name array, the slot array {2} and the layout id array must stay parallel, one entry
        // per include.
        sIncludes.setIncludes(1, layouts, new int[] { 2 }, new int[] { R.layout.menu_list_member_item_view });
    }
    
    /**
     * Only forwards the already created included binding; no view scan is done here.
     */
    public MemberMenuDrawerBinding(final DataBindingComponent bindingComponent, final View view, final ViewDataBinding includedBinding) {
        super(bindingComponent, view, includedBinding);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The cast throws ClassCastException if mContent is not a FrameBindingBase2.
        ViewDataBinding.executeBindingsOn((FrameBindingBase2) super.mContent);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The child is queried outside this object's lock, avoiding a nested lock.
        if (((FrameBindingBase2) super.mContent).hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, which replaces any earlier 0x1 bit, because a full invalidation
            // covers it.
            this.mDirtyFlags = 2L;
        }
        ((FrameBindingBase2) super.mContent).invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Local field 0 is the included child; any other id is ignored.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                FrameBindingBase2 frameBindingBase2 = (FrameBindingBase2)o;
                // Field id 0 is the only change on the child that dirties this binding.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    // Adds bit 0x1 without clearing 0x2. For example, a pending value of 2 becomes
                    // 3.
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Sets the parent's owner before the child's, so both share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((FrameBindingBase2) super.mContent).setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        return true;
    }
}
