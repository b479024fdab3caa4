/*
 * Binds the shop screen's views to typed fields and applies the configured background image to its
 * swipe refresh layout. The constructor maps a seven-slot view array, passes the views to the base
 * class, registers the included network error binding and invalidates. Changes are recorded in
 * mDirtyFlags under a lock on this. executeBindings clears the flags, sets the background only
 * when bit 1 was set, and then refreshes the included layout.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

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

public class EcModuleFragmentShopBindingImpl extends EcModuleFragmentShopBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the swipe refresh layout, 2 the frame hosting the include,
        // 3 the error binding, and 4 to 6 the toolbar, recycler view and progress bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The error layout included in slot 2 is bound into slot 3.
        sIncludes.setIncludes(2,
            new String[] {"ec_module_item_network_error"},
            new int[] {3},
            new int[] {ResourceIds.layout.ec_module_item_network_error});
        // These slot numbers must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.tool_bar, 4);
        sViewsWithIds.put(ResourceIds.id.shop_recycler_view, 5);
        sViewsWithIds.put(ResourceIds.id.list_progress, 6);
    }
    public final FrameLayout frameContainer;

    public EcModuleFragmentShopBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 2 have no id entry and are found through data binding tags, which are then set to
     * null.
     */
    private EcModuleFragmentShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ContentLoadingProgressBar) bindings[6]
            , (EcModuleItemNetworkErrorBinding) bindings[3]
            , (CustomRecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[1]
            , (CustomToolBar) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.frameContainer = (FrameLayout) bindings[2];
        this.frameContainer.setTag(null);
        // Makes the included binding local field 0 for onFieldChange.
        setContainedBinding(this.shopCommError);
        this.shopSwipeRefresh.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass applies the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set; the child is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        shopCommError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also makes this binding report pending.
        if (shopCommError.hasPendingBindings()) {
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
        // The included binding observes the same lifecycle owner.
        shopCommError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShopCommError((EcModuleItemNetworkErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopCommError(EcModuleItemNetworkErrorBinding ShopCommError, int fieldId) {
        // Only a whole-binding change marks bit 0 and returns true; other field ids leave the
        // flags untouched.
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
        // Reading and clearing together under the lock keeps a concurrent change for the next pass
        // instead of dropping it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int shopSwipeRefreshShopBackgroundBackgroundImageDrawableJavaLangObjectNullEcModuleFragmentShopShopBackgroundBackgroundImageDrawable = 0;

        // Example: with flags 0x2 the drawable id comes from LayoutConfiguration and is applied to
        // the swipe refresh layout. With only 0x1 set, both blocks are skipped and the background
        // is unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            shopSwipeRefreshShopBackgroundBackgroundImageDrawableJavaLangObjectNullEcModuleFragmentShopShopBackgroundBackgroundImageDrawable = LayoutConfiguration.INSTANCE.getBackgroundImageDrawable();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapter.setBackgroundResourceId(this.shopSwipeRefresh, shopSwipeRefreshShopBackgroundBackgroundImageDrawableJavaLangObjectNullEcModuleFragmentShopShopBackgroundBackgroundImageDrawable);
        }
        // Always runs, so the error layout refreshes with every pass of this binding.
        executeBindingsOn(shopCommError);
    }
    /**
     * Bit 0 (0x1) is a change in the included binding; bit 1 (0x2) is a request to reapply the
     * background.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopCommError
        flag 1 (0x2L): jp.quatedor.emtgecmodule.configuration.LayoutConfiguration.INSTANCE.getBackgroundImageDrawable()
    flag mapping end*/
}
