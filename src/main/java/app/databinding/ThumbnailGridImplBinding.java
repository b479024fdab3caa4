/*
 * Binds a thumbnail layout from four views that are already found, passed straight to
 * ThumbnailGridBinding. It has no variables or observed fields, so executeBindings,
 * hasPendingBindings and invalidateAll only clear, test and set a single flag bit. The flags stay
 * zero until invalidateAll is first called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class ThumbnailGridImplBinding extends ThumbnailGridBinding {


    /**
     * Maps ten badge and label view ids to slots 1 to 10.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.badgeIcon, 1);
        viewIdMap.put(R.id.badgeNumberLayout, 2);
        viewIdMap.put(R.id.thumbnailLabelText, 3);
        viewIdMap.put(R.id.badge1Layout, 4);
        viewIdMap.put(R.id.badge1Icon, 5);
        viewIdMap.put(R.id.badge1LabelText, 6);
        viewIdMap.put(R.id.badge2Layout, 7);
        viewIdMap.put(R.id.badgeMainText, 8);
        viewIdMap.put(R.id.badge2Icon, 9);
        viewIdMap.put(R.id.badge2LabelText, 10);
    }

    public ThumbnailGridImplBinding(DataBindingComponent bindingComponent, View root, RelativeLayout thumbnailLayout, ImageView thumbnailImage, RelativeLayout badgeLayout, FrameLayout frameLayout) {
        super(bindingComponent, root, thumbnailLayout, thumbnailImage, badgeLayout, frameLayout);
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
                // There are no observed fields, so every id returns false.
                return false;
        }
    }
}
