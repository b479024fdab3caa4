/*
 * Concrete binding for the product info content layout. Its constructor collects the id'd views
 * once through mapBindings into an array and passes them to the parent constructor in that
 * constructor's parameter order. A single dirty flag, read and written under the object's lock,
 * stands in for binding state: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is set. Because the constructor ends with
 * invalidateAll, a rebind is pending from construction until the first executeBindings.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.quatedor.emtgecmodule.R;

public class EcModuleItemProductInfoContentBindingImpl extends EcModuleItemProductInfoContentBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_thumbnail, 1);
        sViewsWithIds.put(R.id.shop_flag_background_image, 2);
        sViewsWithIds.put(R.id.shop_flag_text_image, 3);
        sViewsWithIds.put(R.id.shop_status_list, 4);
        sViewsWithIds.put(R.id.shop_favorite, 5);
        sViewsWithIds.put(R.id.shop_title, 6);
        sViewsWithIds.put(R.id.shop_price, 7);
        sViewsWithIds.put(R.id.shop_base_price, 8);
    }

    public EcModuleItemProductInfoContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root ConstraintLayout at 0 plus the eight ids above; the null means there
        // are no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private EcModuleItemProductInfoContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: shopBasePrice gets
        // bindings[8] because shop_base_price was put at 8, and shopThumbnail gets bindings[1].
        super(bindingComponent, root
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view, so a lookup by that view can return this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer already set every bit before this body runs; narrowing to
                // one bit still makes hasPendingBindings true until executeBindings.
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
        // No observable fields are tracked, so a change notification never marks this binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag under the lock is the
            // entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
