/*
 * Wraps one included binding held in mContent and keeps it in step with this one: executing,
 * invalidating, pending checks and lifecycle owner changes are passed to it after a cast to
 * FrameOnlyBaseBinding. Its reports for local field 0 set bit 0x1 of the dirty flags;
 * invalidateAll sets bit 0x2.
 */
package app.databinding;

import android.view.View;
import jp.co.jalmevel.emtgapp.R;

public final class MenuListItemContainerBinding extends BindingContainer  {

    /**
     * Room for three binding slots.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);

    public  long mDirtyFlags ;

    static {
        String[] layouts = {"menu_list_main_item_view"};
        // Slot 1 holds the view that includes the layout; the included binding lands in slot 2.
        sIncludes.setIncludes(1, layouts, new int[]{2}, new int[]{R.layout.menu_list_main_item_view});
    }

    /**
     * Passing a binding makes the base reserve one local field, which onFieldChange handles as
     * localFieldId 0; the casts below throw ClassCastException unless the content is a
     * FrameOnlyBaseBinding.
     */
    public MenuListItemContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, androidx.databinding.ViewDataBinding content) {
        super(bindingComponent, root, content);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the content's pending bindings right after this binding's flags are cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn((FrameOnlyBaseBinding) mContent);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Example: 0x2 here, then a content change ORs 0x1 to make 0x3; executeBindings
                // resets it to 0.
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

        // If the content still has work, this binding reports pending work too.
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
                // Any other localFieldId falls through and returns false.
                return onChangeBinderViewDataBinding((FrameOnlyBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBinderViewDataBinding(FrameOnlyBaseBinding ViewDataBinding, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a 0x2 bit already set by invalidateAll.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the content the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        ((FrameOnlyBaseBinding) mContent).setLifecycleOwner(lifecycleOwner);
    }

}
