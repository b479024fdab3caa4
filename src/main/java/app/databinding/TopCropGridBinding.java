/*
 * Binds a grid whose root FrameLayout includes an empty dummy thumbnail layout and holds five
 * cells found by id. The constructor maps twelve slots: slot 0 is the root, slot 1 is the included
 * thumbnail binding, and slots 2 to 11 are cell roots, crop views and a caption. Only the root
 * frame and the thumbnail binding are kept. The other slots are cast to check their view types and
 * then dropped. The flag word marks a pending rebind, and every lifecycle call is forwarded to the
 * thumbnail binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class TopCropGridBinding extends BindingBase {

    /**
     * Slot 0 holds one include of empty_dummy_thumbnail_layout, which goes into slot 1. A size of
     * 12 covers slots 0 to 11.
     */
    public static final ViewDataBinding.IncludedLayouts includeIdMap;

    static {
        String[] dummyThumbnailLayouts = new String[1];
        dummyThumbnailLayouts[0] = "empty_dummy_thumbnail_layout";
        includeIdMap = new ViewDataBinding.IncludedLayouts(12);
        includeIdMap.setIncludes(0, dummyThumbnailLayouts, new int[]{1}, new int[]{2131624050});
    }

    /**
     * Views found by id fill slots 2 to 11. Cell 0 has a RelativeLayout root and a caption. Cells
     * 1 to 4 each have a ConstraintLayout root and a TopCropImageView.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cellRoot_0, 2);
        viewIdMap.put(R.id.captionText_0, 3);
        viewIdMap.put(R.id.cellRoot_1, 4);
        viewIdMap.put(R.id.cropView_1, 5);
        viewIdMap.put(R.id.cellRoot_2, 6);
        viewIdMap.put(R.id.cropView_2, 7);
        viewIdMap.put(R.id.cellRoot_3, 8);
        viewIdMap.put(R.id.cropView_3, 9);
        viewIdMap.put(R.id.cellRoot_4, 10);
        viewIdMap.put(R.id.cropView_4, 11);
    }

    public final DummyThumbnailBinding dummyThumbnailBinding;
    public final FrameLayout rootFrame;
    /**
     * Only bit 0 is used. The -1 from the constructor is overwritten by invalidateAll before
     * construction ends.
     */
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the thumbnail child from this pass after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(dummyThumbnailBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The grid counts as pending while the thumbnail child still has work.
        if (dummyThumbnailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = (long)1;
        }
        // The child is invalidated before the rebind request, so one scheduled pass refreshes
        // both.
        dummyThumbnailBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dummyThumbnailBinding.setLifecycleOwner(lifecycleOwner);
    }

    public TopCropGridBinding(DataBindingComponent bindingComponent, View root) {
        // Maps twelve slots using both the include map and the view-id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includeIdMap, viewIdMap));
    }

    private TopCropGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Goes through BindingBase, which passes zero local fields straight to ViewDataBinding.
        super(bindingComponent, root, 0);
        // Type checks on views that this binding does not keep
        RelativeLayout cellRoot0 = (RelativeLayout) bindings[2];
        // Each cast throws ClassCastException if the layout has a different view type in that
        // slot. For example, if cell 1's root were a RelativeLayout, the cast of slot 4 would
        // throw.
        ConstraintLayout cellRoot1 = (ConstraintLayout) bindings[4];
        ConstraintLayout cellRoot2 = (ConstraintLayout) bindings[6];
        ConstraintLayout cellRoot3 = (ConstraintLayout) bindings[8];
        ConstraintLayout cellRoot4 = (ConstraintLayout) bindings[10];
        TopCropImageView cropView1 = (TopCropImageView) bindings[5];
        TopCropImageView cropView2 = (TopCropImageView) bindings[7];
        TopCropImageView cropView3 = (TopCropImageView) bindings[9];
        TopCropImageView cropView4 = (TopCropImageView) bindings[11];
        CustomTextView captionText0 = (CustomTextView) bindings[3];
        this.dirtyFlags = -1L;
        this.dummyThumbnailBinding = (DummyThumbnailBinding) bindings[1];
        // Links the thumbnail as a contained binding, so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.dummyThumbnailBinding);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root frame before setRootTag
        // records this binding on the root.
        this.rootFrame.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 with 1, invalidates the thumbnail child and queues the first bind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
