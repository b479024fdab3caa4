/*
 * Binds the product list screen's inflated views to typed fields and keeps one computed value, the
 * background of the swipe refresh layout, up to date. The constructor resolves the views into a
 * nine-slot array using sIncludes and sViewsWithIds. It passes them to the base class, registers
 * the included network error binding and calls invalidateAll. mDirtyFlags, guarded by
 * synchronizing on this, ties the methods together: invalidateAll and child changes set bits,
 * hasPendingBindings reads them, and executeBindings clears and acts on them before running the
 * child's bindings.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.quatedor.emtgecmodule.BR;
import jp.quatedor.emtgecmodule.ResourceIds;
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration;
import jp.quatedor.emtgecmodule.utility.BindingAdapter;
import jp.quatedor.emtgecmodule.view.component.custom.CustomRecyclerView;
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar;

public class EcModuleFragmentProductListBindingImpl extends EcModuleFragmentProductListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the swipe refresh layout, 2 the frame hosting the include,
        // 3 the included binding, and 4 to 8 the views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside slot 2, and its binding is stored in slot 3, which the
        // constructor casts to EcModuleItemNetworkErrorBinding.
        sIncludes.setIncludes(2,
            new String[] {"ec_module_item_network_error"},
            new int[] {3},
            new int[] {ResourceIds.layout.ec_module_item_network_error});
        // Each id maps to the slot index the constructor reads, so changing an index here requires
        // changing the matching cast as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.tool_bar, 4);
        sViewsWithIds.put(ResourceIds.id.product_recycler_view, 5);
        sViewsWithIds.put(ResourceIds.id.product_no_data, 6);
        sViewsWithIds.put(ResourceIds.id.product_no_data_text, 7);
        sViewsWithIds.put(ResourceIds.id.list_progress, 8);
    }
    public final FrameLayout frameContainer;

    public EcModuleFragmentProductListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 2 have no entry in sViewsWithIds and are found through their data binding tags.
     * Those tags are set to null once the views are resolved.
     */
    private EcModuleFragmentProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ContentLoadingProgressBar) bindings[8]
            , (EcModuleItemNetworkErrorBinding) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (CustomRecyclerView) bindings[5]
            , (CustomToolBar) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.frameContainer = (FrameLayout) bindings[2];
        this.frameContainer.setTag(null);
        // Registers the included binding as local field 0, so its changes arrive through
        // onFieldChange.
        setContainedBinding(this.productListCommError);
        this.productListSwipeRefresh.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this drops mDirtyFlags from all bits set to 0x2,
        // and the first executeBindings applies the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set here; the child is invalidated directly on the next line
                // rather than through bit 0.
                mDirtyFlags = 0x2L;
        }
        productListCommError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so pending work in the included layout also counts even when
        // this binding's own flags are clear.
        if (productListCommError.hasPendingBindings()) {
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
        // Forwards the owner so the included binding observes the same lifecycle.
        productListCommError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductListCommError((EcModuleItemNetworkErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductListCommError(EcModuleItemNetworkErrorBinding ProductListCommError, int fieldId) {
        // Only a whole-binding change sets bit 0 and returns true; any other field id leaves the
        // flags alone and returns false.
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
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so a change arriving later in this
        // method sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int productListSwipeRefreshProductListBackgroundBackgroundImageDrawableJavaLangObjectNullEcModuleFragmentProductListProductListBackgroundBackgroundImageDrawable = 0;

        // Example: after invalidateAll the flags are 0x2, so the drawable id is fetched and
        // applied. After only a child change they are 0x1, both blocks are skipped and the
        // background stays as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            productListSwipeRefreshProductListBackgroundBackgroundImageDrawableJavaLangObjectNullEcModuleFragmentProductListProductListBackgroundBackgroundImageDrawable = LayoutConfiguration.INSTANCE.getBackgroundImageDrawable();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapter.setBackgroundResourceId(this.productListSwipeRefresh, productListSwipeRefreshProductListBackgroundBackgroundImageDrawableJavaLangObjectNullEcModuleFragmentProductListProductListBackgroundBackgroundImageDrawable);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(productListCommError);
    }
    /**
     * Bit 0 (0x1) marks a change in the included binding, and bit 1 (0x2) a request to reapply the
     * background.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productListCommError
        flag 1 (0x2L): jp.quatedor.emtgecmodule.configuration.LayoutConfiguration.INSTANCE.getBackgroundImageDrawable()
    flag mapping end*/
}
