/*
 * Binds an image pager layout. The public constructor maps the root into three slots using only a
 * view-id map. It hands the image view (slot 2) and the pager (slot 1) to ImagePagerBinding and
 * keeps the root FrameLayout (slot 0). The layout has no variables, observed fields or includes.
 * The flag word only records a pending rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.jalmevel.emtgapp.R;

public final class ImagePagerImplBinding extends ImagePagerBinding {


    /**
     * Maps the pager to slot 1 and the image view to slot 2. Slot 0 is the root, which is not in
     * this map.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Only bit 0 is used. The -1 from the constructor is overwritten by invalidateAll before
     * construction ends.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imagePager, 1);
        viewIdMap.put(R.id.imageView, 2);
    }

    public final FrameLayout rootFrame;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = (long)1;
        }
        // Schedules a pass that only clears the flag, because there is nothing to bind.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    public ImagePagerImplBinding(DataBindingComponent bindingComponent, View root) {
        // No include map is passed, because the layout includes no other layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ImagePagerImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is 2 then 1, because the superclass takes the image view before the
        // pager.
        super(bindingComponent, root, (ImageView) bindings[2], (ViewPager) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root frame before setRootTag
        // records this binding on the root.
        this.rootFrame.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // There are no observed fields, so every id returns false.
                return false;
        }
    }
}
