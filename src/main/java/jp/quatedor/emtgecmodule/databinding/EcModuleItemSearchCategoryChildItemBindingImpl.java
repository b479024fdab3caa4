/*
 * Concrete binding for the search category child item layout. mapBindings fills a seven-slot array
 * from the id table below in one pass over the view tree, and the private constructor casts each
 * slot to its field type. A single dirty flag, guarded by the object's lock, tracks pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. The constructor calls invalidateAll last, so a rebind is pending right after
 * construction.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.quatedor.emtgecmodule.R;

public class EcModuleItemSearchCategoryChildItemBindingImpl extends EcModuleItemSearchCategoryChildItemBinding  {

    /**
     * Slot numbers start at 1 because slot 0 of the bindings array holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expand_arrow, 1);
        sViewsWithIds.put(R.id.search_category_item_text, 2);
        sViewsWithIds.put(R.id.search_category_radio_button, 3);
        sViewsWithIds.put(R.id.search_category_radio_outer_circle_image, 4);
        sViewsWithIds.put(R.id.search_category_radio_inner_circle_image, 5);
        sViewsWithIds.put(R.id.search_category_item_underline, 6);
    }

    public EcModuleItemSearchCategoryChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = the root at slot 0 plus the six ids above; the null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private EcModuleItemSearchCategoryChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: searchCategoryRadioInnerCircleImage takes
        // bindings[5] before the outer circle's bindings[4], and the underline takes bindings[6].
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so a later lookup by that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits initial value with one bit; any non-zero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No binding expressions exist, so resetting the flag is all that a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
