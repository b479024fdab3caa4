/*
 * Implements the toolbar binding by locating each view through a static table of view ids, then
 * handing the views to the base constructor. The table maps each id to a slot, mapBindings walks
 * the root and fills a 16-slot array, and the private constructor casts each slot to its field
 * type. The layout has no variables and no observable fields, so the dirty flags only record
 * whether a bind pass is pending. executeBindings clears those flags without touching any view.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.quatedor.emtgecmodule.ResourceIds;

public class EcModuleViewCustomToolBarBindingImpl extends EcModuleViewCustomToolBarBinding  {

    /**
     * Slots 1 to 15 hold the toolbar views; slot 0 is reserved for the root ConstraintLayout,
     * which mapBindings fills itself.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.left_button, 1);
        sViewsWithIds.put(ResourceIds.id.title_text, 2);
        sViewsWithIds.put(ResourceIds.id.title_icon, 3);
        sViewsWithIds.put(ResourceIds.id.center_right_image_button_area, 4);
        sViewsWithIds.put(ResourceIds.id.center_right_image_button, 5);
        sViewsWithIds.put(ResourceIds.id.filter_button, 6);
        sViewsWithIds.put(ResourceIds.id.filter_image, 7);
        sViewsWithIds.put(ResourceIds.id.filter_badge, 8);
        sViewsWithIds.put(ResourceIds.id.right_image_button_area, 9);
        sViewsWithIds.put(ResourceIds.id.right_image_button, 10);
        sViewsWithIds.put(ResourceIds.id.cart_in_button, 11);
        sViewsWithIds.put(ResourceIds.id.cart_image, 12);
        sViewsWithIds.put(ResourceIds.id.cart_in_badge, 13);
        sViewsWithIds.put(ResourceIds.id.cart_in_quantity_label, 14);
        sViewsWithIds.put(ResourceIds.id.reset_text, 15);
    }

    // State tracking
    public long mDirtyFlags = -1L;
    public EcModuleViewCustomToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 equals fifteen id slots plus the root slot, and null means there are
        // no included-layout entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private EcModuleViewCustomToolBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root links it to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a bind pass, so hasPendingBindings reports true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1L is the only flag; the field starts at -1L with all bits set, so the
                // binding counts as pending even before this call.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, either -1L or 1L, means executeBindings has not yet run since the
            // last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is stored, and the call reports success for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the base constructor received 0, so no
        // change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the pending state is reset here; there are no expressions to evaluate and no
            // views to update.
            mDirtyFlags = 0;
        }
    }
}
