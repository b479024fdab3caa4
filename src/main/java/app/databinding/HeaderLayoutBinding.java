/*
 * Binds a header whose root FrameLayout wraps a RelativeLayout header bar, and the bar includes a
 * left and a right header layout. The constructor maps eleven slots and passes the views and both
 * child bindings to ToolbarBaseBinding. It keeps the root frame and links the children as
 * contained bindings. Reports on local field 0 (a HeaderLeftBinding) and local field 1 (a
 * HeaderBindingBase) set bits 0 and 1, and invalidateAll sets bit 2. executeBindings clears every
 * bit and then runs both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.IndicatorView;

public final class HeaderLayoutBinding extends ToolbarBaseBinding {

    /**
     * The view in slot 1 (the header bar) holds two includes, placed in slots 2 and 3 with the
     * given layout ids. The size of 11 is one more than the highest slot, 10.
     */
    public static final ViewDataBinding.IncludedLayouts includeIdMap;
    /**
     * Views found by id fill slots 4 to 10. Slot 0 (the root frame) and slots 1 to 3 come from the
     * include map.
     */
    public static final SparseIntArray viewIdMap;
    public final FrameLayout rootFrame;
    /**
     * Bit values are 1 for the left child's field change, 2 for the right child's, and 4 for a
     * full invalidate. All three together give 7.
     */
    public long dirtyFlags;

    static {
        String[] headerLayouts = new String[2];
        headerLayouts[0] = "layout_header_left";
        headerLayouts[1] = "layout_header_right";
        includeIdMap = new ViewDataBinding.IncludedLayouts(11);
        includeIdMap.setIncludes(1, headerLayouts, new int[]{2, 3}, new int[]{2131624149, 2131624150});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.headerBottomView, 4);
        viewIdMap.put(R.id.header, 5);
        viewIdMap.put(R.id.headerTextLayout, 6);
        viewIdMap.put(R.id.titleText, 7);
        viewIdMap.put(R.id.subText, 8);
        viewIdMap.put(R.id.descText, 9);
        viewIdMap.put(R.id.progress, 10);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every bit at once, including any bit that onFieldChange set since the last
            // pass.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(headerLeft);
        ViewDataBinding.executeBindingsOn(headerRight);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The header counts as pending while either included header still has work.
        if (headerLeft.hasPendingBindings()) {
            return true;
        }
        if (headerRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, so straight after invalidateAll the value is exactly 4, not 7.
            dirtyFlags = (long)4;
        }
        headerLeft.invalidateAll();
        headerRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLeft.setLifecycleOwner(lifecycleOwner);
        headerRight.setLifecycleOwner(lifecycleOwner);
    }

    public HeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Maps eleven slots using both the include map and the view-id map, then passes the array
        // to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includeIdMap, viewIdMap));
    }

    private HeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots in its own parameter order: 1, 6, 5, 8, 9, 7, 10, 2, 3, 4.
        // Reordering these casts would put views into the wrong fields or throw
        // ClassCastException.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (LinearLayout) bindings[6], (FrameLayout) bindings[5], (CustomTextView) bindings[8], (CustomTextView) bindings[9], (CustomTextView) bindings[7], (IndicatorView) bindings[10], (HeaderLeftBinding) bindings[2], (HeaderBindingBase) bindings[3], (FrameLayout) bindings[4]);
        this.dirtyFlags = -1L;
        // headerBar is the slot-1 RelativeLayout as the superclass stored it. Its layout tag is
        // cleared here.
        this.headerBar.setTag(null);
        this.setContainedBinding(this.headerLeft);
        this.setContainedBinding(this.headerRight);
        // The root frame in slot 0 is not passed to the superclass, so this class keeps it itself.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 with 4, invalidates both children and queues the first bind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Example: from flags 0, a report on local field 0 with fieldId 0 makes the flags 1
            // and returns true, so ViewDataBinding schedules a rebind. Any other fieldId returns
            // false and leaves the flags alone.
            case 0: {
                HeaderLeftBinding HeaderLeft = (HeaderLeftBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
            // Same rule for local field 1 with bit value 2. If both children report, the flags
            // become 3.
            case 1: {
                HeaderBindingBase HeaderBase = (HeaderBindingBase) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
            default:
                return false;
        }
    }
}
