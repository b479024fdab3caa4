/*
 * Concrete binding for the search category item layout. mapBindings walks the tree once and fills
 * a nine-slot array from the id table; the private constructor casts each slot to the type the
 * parent expects. A single dirty flag under the object's lock tracks pending work: invalidateAll
 * sets it and requests a rebind, executeBindings clears it. Because the constructor calls
 * invalidateAll last, hasPendingBindings is true until the first executeBindings.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.quatedor.emtgecmodule.R;

public class EcModuleItemSearchCategoryItemBindingImpl extends EcModuleItemSearchCategoryItemBinding  {

    /**
     * Ids take slots 1 to 8; slot 0 stays for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.expand_arrow, 2);
        sViewsWithIds.put(R.id.search_category_item_text, 3);
        sViewsWithIds.put(R.id.search_category_radio_button, 4);
        sViewsWithIds.put(R.id.search_category_radio_outer_circle_image, 5);
        sViewsWithIds.put(R.id.search_category_radio_inner_circle_image, 6);
        sViewsWithIds.put(R.id.search_category_item_underline, 7);
        sViewsWithIds.put(R.id.child_container, 8);
    }

    public EcModuleItemSearchCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = the root plus the eight ids above; the null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private EcModuleItemSearchCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two ConstraintLayouts are in play: parentLayout takes bindings[1], while the root at
        // bindings[0] only has its tag cleared below. childContainer takes bindings[8] although it
        // is the first argument.
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding findable from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops the all-bits initial value to a single bit; any non-zero value counts as
                // pending.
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
        // No observable fields exist, so change notifications never dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag under the lock is the full rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
