package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class FrameListBinding extends FrameBindingBase  {

    /**
     * Ten views mapped to slots 1 through 10; slot 0 stays for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public  long mDirtyFlags ;

    static {
        sViewsWithIds.put(2131428642, 1);
        // Shares ids with MenuBinding, so these two layouts contain views with the same ids.
        sViewsWithIds.put(2131428017, 2);
        sViewsWithIds.put(2131428019, 3);
        sViewsWithIds.put(2131428555, 4);
        sViewsWithIds.put(2131428726, 5);
        sViewsWithIds.put(2131428591, 6);
        sViewsWithIds.put(2131428723, 7);
        sViewsWithIds.put(2131427749, 8);
        sViewsWithIds.put(2131428690, 9);
        sViewsWithIds.put(2131428211, 10);
    }

    public FrameListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout container) {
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
                // Sets the one dirty bit; any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Requested outside the lock so the scheduling code does not run while this monitor is
        // held.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock sees the latest value written by another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
