/*
 * Concrete binding for the banner item. mapBindings fills a four-slot array from the root, and the
 * private constructor hands those slots to the base fields in parameter order, then schedules a
 * rebind. No expressions are bound, so the dirty flag only records a pending pass. invalidateAll
 * sets it and executeBindings clears it, both under the instance lock.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.quatedor.emtgecmodule.ResourceIds;
import jp.quatedor.emtgecmodule.view.component.custom.IndicatorView;
import jp.quatedor.emtgecmodule.view.component.custom.SmoothScrollViewPager;

public class EcModuleItemBannerContentBindingImpl extends EcModuleItemBannerContentBinding {


  /**
   * Overwritten with 1L by the constructor's invalidateAll.
   */
  public long bannerContentDirtyFlags = -1L;

  /**
   * Id-to-slot table, with slot 0 left for the root ConstraintLayout.
   */
  public static final SparseIntArray bannerContentViewIndexes = new SparseIntArray();

  static {
    bannerContentViewIndexes.put(ResourceIds.id.pager_banner, 1);
    bannerContentViewIndexes.put(ResourceIds.id.indicator_layout, 2);
    bannerContentViewIndexes.put(ResourceIds.id.out_indicator_layout, 3);
  }

  @SuppressWarnings("unchecked")
  public EcModuleItemBannerContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the root plus the three ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
        null, bannerContentViewIndexes));
  }

  private EcModuleItemBannerContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to fit the parameter order: 2 goes to indicatorLayout, 0 to
    // layoutPagerBanner, 3 to outIndicatorLayout and 1 to pagerBanner.
    super(bindingComponent, root, (IndicatorView) bindings[2], (ConstraintLayout) bindings[0],
        (IndicatorView) bindings[3], (SmoothScrollViewPager) bindings[1]);
    // layoutPagerBanner is the root, so this clears the tag that mapBindings matched on it.
    this.layoutPagerBanner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      bannerContentDirtyFlags = 1L;
    }
    // Runs after the lock is released.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (bannerContentDirtyFlags != 0) {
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
    synchronized (this) {
      // Clearing the flag is the entire pass, after which hasPendingBindings reports false.
      bannerContentDirtyFlags = 0;
    }
  }
}
