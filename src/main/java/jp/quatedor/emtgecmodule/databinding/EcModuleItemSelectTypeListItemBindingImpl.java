/*
 * Concrete binding for the select type list item layout. A static table gives ten view ids slots 1
 * to 10, and the public constructor asks mapBindings for an eleven-slot array over the inflated
 * tree. The private constructor casts each slot to the view type the parent expects, clears the
 * root tag, stores the binding on the root and requests a first rebind. The layout declares no
 * variables, so executeBindings only clears the dirty flag.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.quatedor.emtgecmodule.ResourceIds;

public class EcModuleItemSelectTypeListItemBindingImpl extends EcModuleItemSelectTypeListItemBinding  {

    /**
     * Slot 0 is left for the root ConstraintLayout, hence eleven slots for ten ids.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.select_type_category_class_1_layout, 1);
        sViewsWithIds.put(ResourceIds.id.select_type_category_class_1, 2);
        sViewsWithIds.put(ResourceIds.id.select_type_category_name_1, 3);
        sViewsWithIds.put(ResourceIds.id.select_type_price, 4);
        sViewsWithIds.put(ResourceIds.id.select_type_base_price, 5);
        sViewsWithIds.put(ResourceIds.id.select_type_stock, 6);
        sViewsWithIds.put(ResourceIds.id.select_type_sold_out_text, 7);
        sViewsWithIds.put(ResourceIds.id.select_type_cart_in, 8);
        sViewsWithIds.put(ResourceIds.id.select_type_short_separator, 9);
        sViewsWithIds.put(ResourceIds.id.select_type_long_separator, 10);
    }

    public EcModuleItemSelectTypeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private EcModuleItemSelectTypeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: the cart button is slot 8 but the second argument,
        // and stock is slot 6 but the last. Changing the id table means updating these indexes.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to one and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        // Returns false for every field change, as no local fields are observed.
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
