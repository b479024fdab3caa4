/*
 * Binds a single-view layout from a content View that is already found. The View overload applies,
 * so the local field count is zero. There are no variables or observed fields, so its methods only
 * set, test and clear one flag bit. The flags start at zero because the constructor does not call
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class SingleViewImplBinding extends SingleViewBinding {


    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layoutHolder, 1);
        viewIdMap.put(R.id.holderScroll, 2);
        viewIdMap.put(R.id.holder, 3);
        viewIdMap.put(R.id.navigationLayout, 4);
        viewIdMap.put(R.id.bottomBar, 5);
    }

    public SingleViewImplBinding(DataBindingComponent bindingComponent, View root, View contentView) {
        // Because the argument's static type is View, this resolves to the superclass overload
        // that passes zero local fields.
        super(bindingComponent, root, contentView);
    }

    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // Schedules a pass that only clears the flag, because executeBindings binds nothing.
        this.requestRebind();
    }

    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
