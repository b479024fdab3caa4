/*
 * Binds the search category screen's views to typed fields and forwards refreshes to its included
 * network error layout. No expression is computed in this screen, so the dirty flags only decide
 * whether work is pending. The constructor resolves an eight-slot view array, registers the
 * included binding and invalidates. Later changes flow from onFieldChange or invalidateAll into
 * mDirtyFlags, and executeBindings clears them and runs the child's bindings.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.quatedor.emtgecmodule.BR;
import jp.quatedor.emtgecmodule.ResourceIds;
import jp.quatedor.emtgecmodule.view.component.custom.CustomRecyclerView;
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar;

public class EcModuleFragmentSearchCategoryBindingImpl extends EcModuleFragmentSearchCategoryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the frame hosting the include, 2 the included binding, and
        // 3 to 7 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include inside slot 1 is bound into slot 2, which the constructor casts to
        // EcModuleItemNetworkErrorBinding.
        sIncludes.setIncludes(1,
            new String[] {"ec_module_item_network_error"},
            new int[] {2},
            new int[] {ResourceIds.layout.ec_module_item_network_error});
        // The swipe refresh layout is looked up by id here, so unlike the product list and shop
        // screens, its tag is not cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.tool_bar, 3);
        sViewsWithIds.put(ResourceIds.id.search_category_underline, 4);
        sViewsWithIds.put(ResourceIds.id.search_category_swipe_refresh, 5);
        sViewsWithIds.put(ResourceIds.id.search_category_recycler, 6);
        sViewsWithIds.put(ResourceIds.id.search_category_bottom_button, 7);
    }
    public final FrameLayout frameContainer;

    public EcModuleFragmentSearchCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 and 1 are found through data binding tags, which are set to null after lookup.
     */
    private EcModuleFragmentSearchCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[7]
            , (EcModuleItemNetworkErrorBinding) bindings[2]
            , (CustomRecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            , (View) bindings[4]
            , (CustomToolBar) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        // Makes the included binding local field 0, the one onFieldChange handles.
        setContainedBinding(this.searchCategoryCommError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 drives no expression here; it only makes hasPendingBindings report true
                // until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        searchCategoryCommError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, even when this binding's own flags are
        // zero.
        if (searchCategoryCommError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding.
        searchCategoryCommError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any local field id other than 0 falls through and returns false.
                return onChangeSearchCategoryCommError((EcModuleItemNetworkErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchCategoryCommError(EcModuleItemNetworkErrorBinding SearchCategoryCommError, int fieldId) {
        // Only a whole-binding change marks bit 0 and returns true; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No value depends on the flags, so they are cleared without being read.
            mDirtyFlags = 0;
        }
        // The only real work in a pass is refreshing the included error layout.
        executeBindingsOn(searchCategoryCommError);
    }
    /**
     * The all-ones starting value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchCategoryCommError
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
