package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binding that only builds through the base class; its own sViewsWithIds is not read by this
 * constructor.
 */
public final class RelativeLayoutBinding extends RelativeBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131427575, 1);
        sViewsWithIds.put(2131428040, 2);
        sViewsWithIds.put(2131427444, 3);
        sViewsWithIds.put(2131428681, 4);
        sViewsWithIds.put(2131428677, 5);
        sViewsWithIds.put(2131428072, 6);
        sViewsWithIds.put(2131428666, 7);
        sViewsWithIds.put(2131427576, 8);
        sViewsWithIds.put(2131427947, 9);
        sViewsWithIds.put(2131427949, 10);
        sViewsWithIds.put(2131428682, 11);
        sViewsWithIds.put(2131428668, 12);
        sViewsWithIds.put(2131428669, 13);
        sViewsWithIds.put(2131428036, 14);
        sViewsWithIds.put(2131428678, 15);
        sViewsWithIds.put(2131428671, 16);
    }
    /**
     * Starts at 0, so hasPendingBindings stays false until invalidateAll is called.
     */
    public long mDirtyFlags;

    public RelativeLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RelativeLayout layout) {
        super(bindingComponent, root, layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
