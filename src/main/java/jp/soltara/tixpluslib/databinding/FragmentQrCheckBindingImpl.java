/*
 * Maps seven view slots for the QR check layout, passes the view model into the stamp check footer
 * and drives the three included bindings. State is a bit set in mDirtyFlags guarded by the
 * instance lock. setViewModel and the field-change callbacks set bits, and executeBindings takes
 * and clears them before forwarding. Invalidation, pending checks and lifecycle owner changes are
 * all forwarded to the navigation bar, view pager and footer includes.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel;
import jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView;

public class FragmentQrCheckBindingImpl extends FragmentQrCheckBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are seven slots. The root at 0 holds the navigation bar at 1, the view pager at 2 and
    // the footer at 3. Slots 4 to 6 are views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    int[] indexes = new int[] {1, 2, 3};
    String[] layouts = new String[] {"include_navigation_bar_tix", "fragment_view_pager_tix", "include_stamp_check_footer"};
    int[] layoutIds = new int[] {ResourceIds.layout.include_navigation_bar_tix, ResourceIds.layout.fragment_view_pager_tix, ResourceIds.layout.include_stamp_check_footer};
    sIncludes.setIncludes(0, layouts, indexes, layoutIds);
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(ResourceIds.id.enter_message, 4);
    sViewsWithIds.put(ResourceIds.id.vaccine_view_frame, 5);
    sViewsWithIds.put(ResourceIds.id.vaccine_view, 6);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Bits are 1 footer, 2 navigation bar, 4 view pager, 8 view model and 16 invalidate all.
   */
  private long mDirtyFlags;

  public FragmentQrCheckBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentQrCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of tracked local fields, ids 0 to 2, which onFieldChange handles.
    super(bindingComponent, root, 3, (TextViewWrap) bindings[4], (IncludeStampCheckFooterBinding) bindings[3], (IncludeNavigationBarTixBinding) bindings[1], (FragmentViewPagerTixBinding) bindings[2], (VaccineCertificateView) bindings[6], (FrameLayout) bindings[5]);
    // Starts fully dirty. invalidateAll at the end narrows this to 16 and requests the first pass.
    this.mDirtyFlags = -1;
    this.setContainedBinding(this.includeEnterFooter);
    this.setContainedBinding(this.includeNavigationBar);
    this.setContainedBinding(this.includeViewPager);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag((Object) null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    QRCheckViewModel mViewModel = this.mViewModel;
    // 24 is 16 and 8, so the footer gets the view model only after invalidateAll or setViewModel.
    // Changes reported by the includes (bits 1, 2 and 4) only rerun the includes below.
    if ((dirtyFlags & 24) != 0) {
      this.includeEnterFooter.setViewModel(mViewModel);
    }
    ViewDataBinding.executeBindingsOn(this.includeNavigationBar);
    ViewDataBinding.executeBindingsOn(this.includeViewPager);
    ViewDataBinding.executeBindingsOn(this.includeEnterFooter);
  }

  /**
   * Checks this binding's own bits first, then each include, and stops at the first one with work
   * pending.
   */
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.includeNavigationBar.hasPendingBindings()) {
      return true;
    }
    if (this.includeViewPager.hasPendingBindings()) {
      return true;
    }
    return this.includeEnterFooter.hasPendingBindings();
  }

  public void invalidateAll() {
    synchronized (this) {
      // This is assigned, not ORed. 16 is in the 24 mask, so the next pass sends the view model
      // again.
      this.mDirtyFlags = 16;
    }
    this.includeNavigationBar.invalidateAll();
    this.includeViewPager.invalidateAll();
    this.includeEnterFooter.invalidateAll();
    this.requestRebind();
  }

  /**
   * Id 2 is the view pager and 1 the navigation bar. Id 0 falls out of the switch to the footer
   * handler below, and any other id returns false.
   */
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: {
        return false;
      }
      case 2: {
        return this.onChangeIncludeViewPager((FragmentViewPagerTixBinding) object, fieldId);
      }
      case 1: {
        return this.onChangeIncludeNavigationBar((IncludeNavigationBarTixBinding) object, fieldId);
      }
      case 0:
    }
    return this.onChangeIncludeEnterFooter((IncludeStampCheckFooterBinding) object, fieldId);
  }

  private boolean onChangeIncludeEnterFooter(IncludeStampCheckFooterBinding binding,
      int fieldId) {
    // Only whole-object changes of the footer binding mark it dirty. Returning true lets
    // ViewDataBinding schedule a rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }

    return false;
  }

  private boolean onChangeIncludeNavigationBar(
      IncludeNavigationBarTixBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }

    return false;
  }

  private boolean onChangeIncludeViewPager(FragmentViewPagerTixBinding binding,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 4L;
        return true;
      }
    }

    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includeNavigationBar.setLifecycleOwner(lifecycleOwner);
    this.includeViewPager.setLifecycleOwner(lifecycleOwner);
    this.includeEnterFooter.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only the viewModel id is accepted, and any other id returns false.
   */
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      this.setViewModel((QRCheckViewModel)variable);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void setViewModel(QRCheckViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 8 is inside the 24 mask, so the next executeBindings hands this model to the footer
      // include.
      this.mDirtyFlags |= 8;
    }
    this.notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
