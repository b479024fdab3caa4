/*
 * Binding with no variables or expressions: its dirty flag only records that a rebind was asked
 * for, and executing bindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import jp.co.jalmevel.emtgapp.R;

public final class ButtonBarAltBinding extends FrameBindingBase  {

    /**
     * Static id-to-slot table, filled once when the class loads; two ids map to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 means a full rebind is pending; 0 means nothing is left to bind.
     */
    public  long mDirtyFlags ;

    static {
        sViewsWithIds.put(R.id.menu_list_item_view, 1);
        sViewsWithIds.put(R.id.menu_list_link_item_category, 2);
    }

    public ButtonBarAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass, which reaches executeBindings and resets the flag to 0.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as accepted, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
