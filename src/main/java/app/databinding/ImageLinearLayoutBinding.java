/*
 * Concrete ImageLinearBinding that can be built from views it is given or by scanning the root
 * with mapBindings. The scan puts the root in slot 0, which becomes the container, and the view
 * with id closeBtn in slot 1, which becomes the image. The scanning path then clears the
 * container's tag, links the binding to the root and requests the first bind. A dirty flag alone
 * records whether a bind is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import jp.co.jalmevel.emtgapp.R;

public final class ImageLinearLayoutBinding extends ImageLinearBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeBtn, 1);
    }
    /**
     * Starts at 0; only the scanning constructor's invalidateAll makes a bind pending at creation.
     */
    public long mDirtyFlags;

    public ImageLinearLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imageView, LinearLayout container) {
        super(bindingComponent, root, imageView, container);
    }

    public ImageLinearLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 2 covers slot 0 for the root and slot 1 for closeBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ImageLinearLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: the image comes from slot 1 and the
        // container from slot 0. Either cast throws if the view type does not match.
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[0]);
        // The container is the root here, so clearing its tag removes the scan marker before
        // setRootTag attaches this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
