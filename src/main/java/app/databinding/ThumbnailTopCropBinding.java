/*
 * Binds a RelativeLayout that holds a photo_detail_image TopCropImageView and an included
 * empty_dummy_thumbnail_layout, passing the root up to RelativeFrameBinding. The included binding,
 * mboundView1, is made a contained child. It receives every invalidate, lifecycle owner and
 * execute call, and it counts toward hasPendingBindings. The binding sets no values, so its flag
 * only tracks requested rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;
import jp.co.jalmevel.emtgapp.R;

public final class ThumbnailTopCropBinding extends RelativeFrameBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final DummyThumbnailBinding mboundView1;

    static {
        // Three slots: the root at 0, the included binding at 1 and photo_detail_image at 2.
        ViewDataBinding.IncludedLayouts sIncludes2 = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = sIncludes2;
        sIncludes2.setIncludes(0, new String[]{"empty_dummy_thumbnail_layout"}, new int[]{1}, new int[]{R.layout.empty_dummy_thumbnail_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.photo_detail_image, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the child's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With this binding's flag at 0, the result is whatever the child reports.
        return this.mboundView1.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as its parent.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    public ThumbnailTopCropBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views collected by mapBindings
    private ThumbnailTopCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        // All bits are set during construction; invalidateAll below resets the flag to 1, so the
        // binding reports pending work until its first executeBindings.
        this.mDirtyFlags = -1L;
        TopCropImageView topCropImageView = (TopCropImageView) bindings[2];
        this.rootLayout.setTag(null);
        this.mboundView1 = (DummyThumbnailBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }
}
