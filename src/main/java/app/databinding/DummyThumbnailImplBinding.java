/*
 * Concrete thumbnail binding built from a FrameLayout that is already found. It has no variables
 * or observed fields, so its methods only set, test and clear one flag bit. executeBindings binds
 * nothing and only resets that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class DummyThumbnailImplBinding extends DummyThumbnailBinding {


    public static final SparseIntArray viewIdMap;
    /**
     * Starts at zero, because the constructor does not call invalidateAll. hasPendingBindings
     * reports false until invalidateAll sets the value to 1.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.thumbnailFrame, 1);
    }

    public DummyThumbnailImplBinding(DataBindingComponent bindingComponent, View root, FrameLayout thumbnailFrame) {
        super(bindingComponent, root, thumbnailFrame);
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

        // Schedules a later pass instead of running executeBindings now. That pass only clears the
        // flag set just above.
        this.requestRebind();
    }

    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * There are no observed fields, so any local field id returns false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
