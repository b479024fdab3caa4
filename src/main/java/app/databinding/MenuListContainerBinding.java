/*
 * Wraps one included binding and keeps it in step: executing, invalidating, pending checks and
 * lifecycle owner changes on this binding are passed on to the held content, which is cast to
 * FrameOnlyBaseBinding each time. A change the content reports for local field 0 sets bit 0x1 of
 * the dirty flags, and invalidateAll sets bit 0x2.
 */
package app.databinding;

import android.view.View;

public final class MenuListContainerBinding extends SingleViewBinding  {

    /**
     * Three binding slots.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);

    public  long mDirtyFlags ;

    static {
        String[] layouts = {"menu_list_main_item_view"};
        // The view in slot 1 includes one layout, and its binding goes into slot 2.
        sIncludes.setIncludes(1, layouts, new int[]{2}, new int[]{2131624186});
    }

    public MenuListContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, androidx.databinding.ViewDataBinding content) {
        super(bindingComponent, root, content);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The content's pending work runs in the same pass, right after this binding's flags are
        // cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn((FrameOnlyBaseBinding) mContent);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Example: invalidateAll leaves 0x2; a later content change ORs in 0x1, giving
                // 0x3, and executeBindings brings it back to 0.
                mDirtyFlags = 0x2L;
        }
        ((FrameOnlyBaseBinding) mContent).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Work pending in the content counts as pending for this binding as well.
        if (((FrameOnlyBaseBinding) mContent).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the content binding, is handled; other ids return false.
                return onChangeBinderViewDataBinding((FrameOnlyBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBinderViewDataBinding(FrameOnlyBaseBinding ViewDataBinding, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // ORed, so a bit already set by invalidateAll is kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The content is given the same owner, so both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((FrameOnlyBaseBinding) mContent).setLifecycleOwner(lifecycleOwner);
    }

}
