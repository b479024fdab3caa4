/*
 * Binds a layout whose FrameLayout root holds a TopCropImageView with id thumbnail. The public
 * constructor walks the view tree through mapBindings and the private one takes the collected
 * views, then invalidateAll marks the binding dirty and schedules a rebind. executeBindings only
 * clears the flag, because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;
import jp.co.jalmevel.emtgapp.R;

public final class FrameTopCropBinding extends PlainFrameBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * thumbnail lands in slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.thumbnail, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FrameTopCropBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 2 sizes the array: slot 0 for the root FrameLayout and slot 1 for
        // thumbnail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views collected by mapBindings
    private FrameTopCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll at the end overwrites it with 1, which is still
        // non-zero.
        this.mDirtyFlags = -1L;
        TopCropImageView topCropImageView = (TopCropImageView) bindings[1];
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        // Clears the bound FrameLayout's tag before setRootTag stores this binding on root.
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
