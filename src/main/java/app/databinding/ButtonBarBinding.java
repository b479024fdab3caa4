/*
 * Binding without variables or expressions, so its work is only flag keeping: invalidateAll sets
 * the dirty bit and schedules a pass, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import jp.co.jalmevel.emtgapp.R;

public final class ButtonBarBinding extends FrameBindingBase  {

    /**
     * Static table pairing two view ids with slots 1 and 2, filled at class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero while a requested rebind has not yet run.
     */
    public  long mDirtyFlags ;

    static {
        sViewsWithIds.put(R.id.menu_list_item_view, 1);
        sViewsWithIds.put(R.id.menu_list_link_item_category, 2);
    }

    public ButtonBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
    }
    @Override
    public final void executeBindings() {
        // Locked like the other flag accesses, so a concurrent invalidateAll is not half-seen.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set, so hasPendingBindings already reports true.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
