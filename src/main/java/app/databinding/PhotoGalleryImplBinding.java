/*
 * Binds a gallery layout by mapping nine slots from the root. Slot 0 is the content frame. Slot 1
 * is a photo frame holding an empty dummy thumbnail include (slot 7). Slot 2 is a LinearLayout
 * holding the left thumbnail include (slot 4). Slot 3 is the thumbnail row holding the center and
 * right includes (slots 5 and 6). Slot 8 is a caption view found by id. All four child bindings
 * are contained, and executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner
 * forward to each of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class PhotoGalleryImplBinding extends PhotoGalleryBinding {

    /**
     * Each setIncludes call names the parent slot first, then the include tags, their target slots
     * and their layout ids. The tag array must match both int arrays in length.
     */
    public static final ViewDataBinding.IncludedLayouts includeIdMap;
    public static final SparseIntArray viewIdMap;

    static {
        String[] dummyThumbnailLayouts = new String[1];
        dummyThumbnailLayouts[0] = "empty_dummy_thumbnail_layout";
        includeIdMap = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1 gets one include of empty_dummy_thumbnail_layout, which goes into slot 7.
        includeIdMap.setIncludes(1, dummyThumbnailLayouts, new int[]{7}, new int[]{2131624050});
        String[] photoThumbnailLayouts = new String[1];
        photoThumbnailLayouts[0] = "photo_thumbnail_layout";
        // Slot 2 gets one photo_thumbnail_layout in slot 4, which becomes leftThumbnail.
        includeIdMap.setIncludes(2, photoThumbnailLayouts, new int[]{4}, new int[]{R.layout.photo_thumbnail_layout});
        String[] photoThumbnailPairLayouts = new String[2];
        photoThumbnailPairLayouts[0] = "photo_thumbnail_layout";
        photoThumbnailPairLayouts[1] = "photo_thumbnail_layout";
        // Slot 3 gets two photo_thumbnail_layout includes in slots 5 and 6, which become
        // centerThumbnail and rightThumbnail.
        includeIdMap.setIncludes(3, photoThumbnailPairLayouts, new int[]{5, 6}, new int[]{R.layout.photo_thumbnail_layout, R.layout.photo_thumbnail_layout});
        viewIdMap = new SparseIntArray();
        // The caption is the only view found by id. It takes slot 8, the last of the nine.
        viewIdMap.put(R.id.captionText, 8);
    }

    public final FrameLayout photoFrame;
    public final DummyThumbnailBinding dummyThumbnailBinding;
    /**
     * Bit values are 1, 2 and 4 from onFieldChange for local fields 0, 1 and 2, and 8 from
     * invalidateAll. All four bits together give 15.
     */
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // All four children run in this pass after the parent's flags are cleared.
        ViewDataBinding.executeBindingsOn(leftThumbnail);
        ViewDataBinding.executeBindingsOn(centerThumbnail);
        ViewDataBinding.executeBindingsOn(rightThumbnail);
        ViewDataBinding.executeBindingsOn(dummyThumbnailBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The gallery counts as pending while any of the four children still has work. The first
        // child with work ends the checks.
        if (leftThumbnail.hasPendingBindings()) {
            return true;
        }
        if (centerThumbnail.hasPendingBindings()) {
            return true;
        }
        if (rightThumbnail.hasPendingBindings()) {
            return true;
        }
        if (dummyThumbnailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 3, so straight after this the value is exactly 8 and no field bit is
            // set.
            dirtyFlags = (long)8;
        }
        leftThumbnail.invalidateAll();
        centerThumbnail.invalidateAll();
        rightThumbnail.invalidateAll();
        dummyThumbnailBinding.invalidateAll();
        // All four children are invalidated before the rebind request, so one scheduled pass
        // refreshes everything.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftThumbnail.setLifecycleOwner(lifecycleOwner);
        centerThumbnail.setLifecycleOwner(lifecycleOwner);
        rightThumbnail.setLifecycleOwner(lifecycleOwner);
        dummyThumbnailBinding.setLifecycleOwner(lifecycleOwner);
    }

    public PhotoGalleryImplBinding(DataBindingComponent bindingComponent, View root) {
        // Maps nine slots using both the include map and the view-id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includeIdMap, viewIdMap));
    }

    private PhotoGalleryImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 4, 5, 6 and 3 fill contentFrame, the left, center and right thumbnails, and
        // thumbnailRow, in the superclass's parameter order.
        super(bindingComponent, root, (FrameLayout) bindings[0], (PlainFrameBinding) bindings[4], (PlainFrameBinding) bindings[5], (PlainFrameBinding) bindings[6], (LinearLayout) bindings[3]);
        // Type check on a view that this binding does not keep
        CustomTextView captionText = (CustomTextView) bindings[8];
        // The -1 is temporary. invalidateAll at the end of construction replaces it with 8.
        this.dirtyFlags = -1L;
        this.contentFrame.setTag(null);
        // Each child is linked once as a contained binding, so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.leftThumbnail);
        // The photo frame in slot 1 is kept here because the superclass does not take it.
        this.photoFrame = (FrameLayout) bindings[1];
        this.photoFrame.setTag(null);
        this.dummyThumbnailBinding = (DummyThumbnailBinding) bindings[7];
        this.setContainedBinding(this.dummyThumbnailBinding);
        ((LinearLayout) bindings[2]).setTag(null);
        this.setContainedBinding(this.centerThumbnail);
        this.setContainedBinding(this.rightThumbnail);
        this.thumbnailRow.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 8, invalidates all four children and queues the first bind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Example: from flags 0 after a pass, a fieldId 0 report on local field 0 makes the
            // flags 1 and returns true, so a rebind is scheduled. A non-zero fieldId returns false
            // and changes nothing.
            case 0: {
                PlainFrameBinding RightThumbnail = (PlainFrameBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
            // Same rule for local field 1, with bit value 2.
            case 1: {
                PlainFrameBinding RightThumbnail = (PlainFrameBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
            // Same rule for local field 2, with bit value 4. If all three fields report, the flags
            // become 7.
            case 2: {
                PlainFrameBinding RightThumbnail = (PlainFrameBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
            default:
                return false;
        }
    }
}
