/*
 * Binding whose content is a plain view, with three ids in its static table and no variables, so
 * its binding work is only setting and clearing a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import jp.co.jalmevel.emtgapp.R;

public final class MenuItemContainerBinding extends BindingContainer  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public  long mDirtyFlags ;

    static {
        // Three view ids map to slots 1, 2 and 3.
        sViewsWithIds.put(R.id.tv_area_item, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.iconArrow, 3);
    }

    /**
     * A plain view goes to the base, which then reserves no local fields; this fits onFieldChange
     * always returning false.
     */
    public MenuItemContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View content) {
        super(bindingComponent, root, content);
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
                // invalidateAll and executeBindings are the only writers of this flag.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, though nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
