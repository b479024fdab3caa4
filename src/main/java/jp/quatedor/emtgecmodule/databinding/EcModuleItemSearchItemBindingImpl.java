/*
 * Binds the search category item layout. A static table gives each of five view ids a slot, the
 * public constructor maps the inflated tree into a six-slot array, and the private constructor
 * hands the typed views to the parent and marks all bindings dirty. The layout has no variables,
 * so the dirty flag only tracks whether a pass is pending, and executeBindings just clears it.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.quatedor.emtgecmodule.ResourceIds;

public class EcModuleItemSearchItemBindingImpl extends EcModuleItemSearchItemBinding  {

    /**
     * Slot numbers start at 1 because mapBindings keeps slot 0 for the root view, so the six-slot
     * array holds the root plus these five ids.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.search_category_item_text, 1);
        sViewsWithIds.put(ResourceIds.id.search_category_radio_button, 2);
        sViewsWithIds.put(ResourceIds.id.search_category_radio_outer_circle_image, 3);
        sViewsWithIds.put(ResourceIds.id.search_category_radio_inner_circle_image, 4);
        sViewsWithIds.put(ResourceIds.id.search_category_item_underline, 5);
    }

    public EcModuleItemSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private EcModuleItemSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: the underline View is
        // slot 5 but the second argument. A layout view of another type fails the cast.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
