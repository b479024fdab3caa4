/*
 * Concrete binding for the photo grid cell, which has no variables or observed fields.
 * invalidateAll sets dirtyFlags to 1 and requests a rebind, and executeBindings only clears it, so
 * hasPendingBindings is true between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;
import jp.co.jalmevel.emtgapp.R;

public final class PhotoGridBinding extends BasePhotoGridBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Ten view ids take binding indexes 1 through 10, the positions their views would occupy
        // in a mapBindings result array.
        VIEWS_WITH_IDS.put(R.id.image_full, 1);
        VIEWS_WITH_IDS.put(R.id.layout_images, 2);
        VIEWS_WITH_IDS.put(R.id.layout_image_small, 3);
        VIEWS_WITH_IDS.put(R.id.image_small_above, 4);
        VIEWS_WITH_IDS.put(R.id.image_small_below, 5);
        VIEWS_WITH_IDS.put(R.id.image_large, 6);
        VIEWS_WITH_IDS.put(R.id.mask, 7);
        VIEWS_WITH_IDS.put(R.id.txt_title, 8);
        VIEWS_WITH_IDS.put(R.id.txt_time, 9);
        VIEWS_WITH_IDS.put(R.id.separator, 10);
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags under the lock is the whole
        // rebind.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Value 1 is the only bit this binding uses, since there are no fields to mark
                // separately.
                this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        	return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Hands the ten views to BasePhotoGridBinding, which assigns them by position.
     */
    public PhotoGridBinding(DataBindingComponent bindingComponent, View root, TopCropImageView topCropImageView, TopCropImageView topCropImageView2, TopCropImageView topCropImageView3, TopCropImageView topCropImageView4, LinearLayout linearLayout, LinearLayout linearLayout2, View view, View view2, CustomTextView customTextView, CustomTextView customTextView2) {
        super(bindingComponent, root, topCropImageView, topCropImageView2, topCropImageView3, topCropImageView4, linearLayout, linearLayout2, view, view2, customTextView, customTextView2);
    }
}
