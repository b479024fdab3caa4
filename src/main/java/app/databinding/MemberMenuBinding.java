/*
 * Binds a layout that includes one child layout; SingleViewBinding holds the child's binding, and
 * this class casts it to FrameBindingBase2. Each lifecycle call is passed on to that child.
 * executeBindings runs the child's pending bindings, hasPendingBindings is true if either this
 * object or the child is dirty, invalidateAll dirties both, and setLifecycleOwner hands the owner
 * down. In the dirty word, bit 0x1 marks a change reported by the child and bit 0x2 marks a full
 * invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import jp.co.jalmevel.emtgapp.R;

public final class MemberMenuBinding extends SingleViewBinding {
    /**
     * Describes three binding slots. The static block records that the view in slot 1 contains the
     * include, whose binding goes into slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    
    public long mDirtyFlags;
    
    static {
        // Registers the included member item layout
        String[] layouts = { "menu_list_member_item_view" };
        // Arguments are the container slot 1, the include's layout name, its slot 2 and its layout
        // resource id; the three arrays must have the same length.
        sIncludes.setIncludes(1, layouts, new int[] { 2 }, new int[] { R.layout.menu_list_member_item_view });
    }
    
    /**
     * Receives the included binding from the caller and passes it up; no tree mapping happens
     * here.
     */
    public MemberMenuBinding(final DataBindingComponent bindingComponent, final View view, final ViewDataBinding includedBinding) {
        super(bindingComponent, view, includedBinding);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs after this object's flag is cleared, so the child's bindings execute in the same
        // pass. The cast requires the included binding to be a FrameBindingBase2.
        ViewDataBinding.executeBindingsOn((FrameBindingBase2) super.contentView);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after this object's lock is released, so this monitor is not held while the
        // child takes its own.
        if (((FrameBindingBase2) super.contentView).hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 (bit 0x2) marks a full invalidation, separate from the child-change bit 0x1
            // set in onFieldChange.
            this.mDirtyFlags = 2L;
        }
        ((FrameBindingBase2) super.contentView).invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Only local field 0, the included binding, is handled; every other id returns false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                FrameBindingBase2 frameBindingBase2 = (FrameBindingBase2)o;
                // Only field id 0 counts, so other changes on the child leave this binding clean.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    // The OR keeps any pending 0x2 bit, and returning true asks the runtime to
                    // rebind.
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Sets this binding's owner first and then the child's, so both observe the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((FrameBindingBase2) super.contentView).setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        return true;
    }
}
