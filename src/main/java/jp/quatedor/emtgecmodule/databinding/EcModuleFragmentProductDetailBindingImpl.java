/*
 * Concrete product detail binding: it maps the layout's seven slots, sets the swipe container's
 * background from LayoutConfiguration, and keeps the included network error binding in step with
 * its own state. Bit 0x2 marks a full rebind and bit 0x1 marks a change reported by the included
 * binding. Invalidation, pending checks, the lifecycle owner and each execution pass are forwarded
 * to the included binding. The static block builds the include and id tables that mapBindings
 * reads, and class initialisation runs it before any instance exists.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.quatedor.emtgecmodule.BR;
import jp.quatedor.emtgecmodule.ResourceIds;
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration;
import jp.quatedor.emtgecmodule.utility.BindingAdapter;
import jp.quatedor.emtgecmodule.view.component.custom.CustomRecyclerView;
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar;

public class EcModuleFragmentProductDetailBindingImpl extends EcModuleFragmentProductDetailBinding {
  public static final IncludedLayouts sIncludes;

  public EcModuleFragmentProductDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slots: 0 root ConstraintLayout, 1 swipe container, 2 error FrameLayout, 3 included error
    // binding, 4 toolbar, 5 recycler view, 6 bottom button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public final FrameLayout errorContainer;

  private EcModuleFragmentProductDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[6]
        , (EcModuleItemNetworkErrorBinding) bindings[3]
        , (CustomRecyclerView) bindings[5]
        , (SwipeRefreshLayout) bindings[1]
        , (CustomToolBar) bindings[4]
        );
    // -1 marks every bit until invalidateAll below replaces it with 0x2.
    mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    errorContainer = (FrameLayout) bindings[2];
    this.errorContainer.setTag(null);
    setContainedBinding(this.productDetailCommError);
    productDetailSwipeRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    productDetailCommError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work even when only the included binding has unapplied changes.
    if (productDetailCommError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // No variable is stored; any id and value are ignored and true is returned.
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.productDetailCommError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProductDetailCommError((EcModuleItemNetworkErrorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProductDetailCommError(EcModuleItemNetworkErrorBinding ProductDetailCommError, int fieldId) {
    // Only a whole-object change of the included binding sets bit 0x1; any other field id returns
    // false and leaves the flags alone.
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
    int backgroundResourceId = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: the first pass after construction sees 0x2, then reads and applies the background
    // id; a pass triggered only by bit 0x1 skips both steps.
    if ((dirtyFlags & 0x2L) != 0) {
        backgroundResourceId = LayoutConfiguration.INSTANCE.getBackgroundImageDrawable();
    }
    if ((dirtyFlags & 0x2L) != 0) {
        BindingAdapter.setBackgroundResourceId(this.productDetailSwipeRefresh, backgroundResourceId);
    }
    executeBindingsOn(productDetailCommError);
  }
  static {
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(2,
            new String[] {"ec_module_item_network_error"},
            new int[] {3},
            new int[] {ResourceIds.layout.ec_module_item_network_error});
    sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.tool_bar, 4);
        sViewsWithIds.put(ResourceIds.id.product_detail_recycler_view, 5);
        sViewsWithIds.put(ResourceIds.id.product_detail_bottom_button, 6);
    }
}
