/*
 * Concrete favorite list binding: it maps the layout's ten slots, sets the swipe container's
 * background from LayoutConfiguration, and keeps the included network error binding in step. Two
 * dirty bits are kept: 0x2 means a full rebind and 0x1 means the included binding reported a
 * change. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act
 * on the included binding, so it rebinds, reports pending work and follows the lifecycle together
 * with this one. The static block fills the tables that mapBindings reads, and class
 * initialisation runs it before any instance is built.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.quatedor.emtgecmodule.BR;
import jp.quatedor.emtgecmodule.ResourceIds;
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration;
import jp.quatedor.emtgecmodule.utility.BindingAdapter;
import jp.quatedor.emtgecmodule.view.component.custom.CustomRecyclerView;
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar;

public class EcModuleFragmentFavoriteListBindingImpl extends EcModuleFragmentFavoriteListBinding {
  public static final IncludedLayouts sIncludes;

  public EcModuleFragmentFavoriteListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slot order: 0 root ConstraintLayout, 1 swipe container, 2 error FrameLayout, 3 included
    // error binding, and 4 to 9 the id-only views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public final FrameLayout errorContainer;

  private EcModuleFragmentFavoriteListBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (EcModuleItemNetworkErrorBinding) bindings[3]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (CustomRecyclerView) bindings[5]
        , (SwipeRefreshLayout) bindings[1]
        , (ContentLoadingProgressBar) bindings[9]
        , (CustomToolBar) bindings[4]
        );
    mDirtyFlags = -1L;
    // Registers the included binding as local field 0 so its changes reach onFieldChange.
    setContainedBinding(this.favoriteCommError);
    favoriteSwipeRefresh.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    errorContainer = (FrameLayout) bindings[2];
    this.errorContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops a pending 0x1, but every pass still runs the included
        // binding through executeBindingsOn.
        mDirtyFlags = 0x2L;
    }
    favoriteCommError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (favoriteCommError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.favoriteCommError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFavoriteCommError((EcModuleItemNetworkErrorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFavoriteCommError(EcModuleItemNetworkErrorBinding FavoriteCommError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              // Sets only bit 0x1, which executeBindings does not test, so the background is not
              // reapplied; the pass still reaches the included binding.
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
    // Example: flags 0x3 apply the background and then run the included binding; flags 0x1 skip
    // the background and only run the included binding.
    if ((dirtyFlags & 0x2L) != 0) {
        backgroundResourceId = LayoutConfiguration.INSTANCE.getBackgroundImageDrawable();
    }
    if ((dirtyFlags & 0x2L) != 0) {
        BindingAdapter.setBackgroundResourceId(this.favoriteSwipeRefresh, backgroundResourceId);
    }
    executeBindingsOn(favoriteCommError);
  }
  static {
    sIncludes = new IncludedLayouts(10);
    // The view at slot 2 holds one include, whose binding fills slot 3.
    sIncludes.setIncludes(2,
            new String[] {"ec_module_item_network_error"},
            new int[] {3},
            new int[] {ResourceIds.layout.ec_module_item_network_error});
    // Views with ids but no expressions are located by id into slots 4 to 9.
    sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.tool_bar, 4);
        sViewsWithIds.put(ResourceIds.id.favorite_recycler_view, 5);
        sViewsWithIds.put(ResourceIds.id.favorite_no_data, 6);
        sViewsWithIds.put(ResourceIds.id.favorite_no_data_text_1, 7);
        sViewsWithIds.put(ResourceIds.id.favorite_no_data_text_2, 8);
        sViewsWithIds.put(ResourceIds.id.list_progress, 9);
    }
}
