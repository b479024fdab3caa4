/*
 * Concrete binding for the select type title layout. Two view ids take slots 1 and 2, mapBindings
 * fills a three-slot array with the root in slot 0, and the private constructor passes them to the
 * parent and marks a rebind. executeBindings only clears the dirty flag, since nothing is bound.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.quatedor.emtgecmodule.ResourceIds;

public class EcModuleItemSelectTypeTitleBindingImpl extends EcModuleItemSelectTypeTitleBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.select_type_category_class_2, 1);
        sViewsWithIds.put(ResourceIds.id.select_type_category_name_2, 2);
    }

    public EcModuleItemSelectTypeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private EcModuleItemSelectTypeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout in slot 0 doubles as the container field, unlike the other
        // item layouts, whose root is not kept.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the root's tag through the field works because that field is the same slot-0
        // view.
        this.selectTypeCategoryClass2Layout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction so the next frame runs a pass.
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
