/*
 * Holds the data binding for a menu row's right-side layout, built straight from a given root and
 * container. Its dirty flag is set by invalidateAll and cleared by executeBindings, and
 * hasPendingBindings reads it. No variables are stored, so rebinding only resets that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class MenuListOtherItemRightLayoutBinding extends FrameBaseBinding2 {
    /**
     * Pairs the right text view and image view ids with slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.right_text_view, 1);
        sViewsWithIds.put(R.id.right_image_view, 2);
    }

    public MenuListOtherItemRightLayoutBinding(DataBindingComponent bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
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
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id, with nothing stored.
        return true;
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
