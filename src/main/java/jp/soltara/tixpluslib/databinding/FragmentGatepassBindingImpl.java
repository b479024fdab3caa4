/*
 * Maps the inflated gate pass views into slots, watches the view model's special event LiveData
 * and sets the footer include's height from it. Changes are kept as bits in mDirtyFlags under the
 * instance lock. Setters and field callbacks set bits, and executeBindings takes and clears them,
 * recomputes only the expressions whose masks match, then runs the three included bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the navigation bar,
 * header and footer bindings so those stay in step.
 */
package jp.soltara.tixpluslib.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.BindingAdapters;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassFragment;
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel;
import jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView;

public class FragmentGatepassBindingImpl extends FragmentGatepassBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are twelve slots. The root at 0 holds the navigation bar at 2 and the footer at 4, and
    // the LinearLayout at 1 holds the header at 3. Slots 5 to 11 are views found by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    String[] layouts = new String[] {"include_navigation_bar_tix", "include_gatepass_footer"};
    int[] indexes = new int[] {2, 4};
    int[] layoutIds = new int[] {ResourceIds.layout.include_navigation_bar_tix, ResourceIds.layout.include_gatepass_footer};
    sIncludes.setIncludes(0, layouts, indexes, layoutIds);
    sIncludes.setIncludes(1, new String[] {"include_gatepass_header"}, new int[] {3}, new int[] {ResourceIds.layout.include_gatepass_header});
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(ResourceIds.id.mask_image, 5);
    sViewsWithIds.put(ResourceIds.id.enter_message_gatepass, 6);
    sViewsWithIds.put(ResourceIds.id.gatepass_recycler_view, 7);
    sViewsWithIds.put(ResourceIds.id.vaccine_view_frame, 8);
    sViewsWithIds.put(ResourceIds.id.vaccine_view, 9);
    sViewsWithIds.put(ResourceIds.id.guideline2, 10);
    sViewsWithIds.put(ResourceIds.id.guideline4, 11);
  }

  private final ConstraintLayout mboundView0;

  private final LinearLayout mboundView1;

  /**
   * Bits are 1 header, 2 special event LiveData, 4 footer, 8 navigation bar, 16 view model and 64
   * invalidate all. Bits 128 and 256 record which dimension branch was taken.
   */
  private long mDirtyFlags;

  public FragmentGatepassBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentGatepassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4, (TextViewWrap) bindings[6], (RecyclerView) bindings[7], (Guideline) bindings[10], (Guideline) bindings[11], (IncludeGatepassFooterBinding) bindings[4], (IncludeGatepassHeaderBinding) bindings[3], (IncludeNavigationBarTixBinding) bindings[2], (ImageView) bindings[5], (VaccineCertificateView) bindings[9], (FrameLayout) bindings[8]);
    this.mDirtyFlags = -1;
    this.setContainedBinding(this.includeGatepassFooter);
    this.setContainedBinding(this.includeGatepassHeaderCell);
    this.setContainedBinding(this.includeGatepassNavigationBar);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // mapBindings has already read the tag that marked this view, so it is cleared.
    this.mboundView0.setTag((Object) null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag((Object) null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    float value;
    // Taking and zeroing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and gets its own pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    GatePassViewModel mViewModel = this.mViewModel;
    // 82 is 64, 16 and 2. Example: a new view model sets 16, and 16 & 82 is nonzero, so this block
    // and the 80 check both run. A LiveData change alone sets 2, so only the height is redone.
    if ((dirtyFlags & 82) != 0) {
      LiveData<Boolean> viewModelSpecialEventFlg = mViewModel != null ? mViewModel.getSpecialEventFlg() : null;
      boolean specialEventFlg = false;
      // Registering under local field id 1 routes the LiveData's changes to onFieldChange case 1.
      // With a null view model, null is passed and the observation is dropped.
      this.updateLiveDataRegistration(1, viewModelSpecialEventFlg);
      if (viewModelSpecialEventFlg != null) {
        // safeUnbox turns a null value into false, so a LiveData with no value yet picks the
        // second dimension.
        specialEventFlg = ViewDataBinding.safeUnbox(viewModelSpecialEventFlg.getValue());
      }
      Resources resources = getRoot().getResources();
      float value2;
      if (specialEventFlg) {
        value2 = resources.getDimension(ResourceIds.dimen.gate_pass_footer_height);
      } else {
        value2 = resources.getDimension(ResourceIds.dimen.gate_pass_footer_height2);
      }
      if ((dirtyFlags & 82L) != 0) {
        long branchFlag;
        if (specialEventFlg) {
          branchFlag = 256L;
        } else {
          branchFlag = 128L;
        }
        dirtyFlags |= branchFlag;
      }
      value = value2;
    } else {
      // This is read only under the same 82 mask, so the zero never reaches setLayoutHeight.
      value = 0.0F;
    }
    if ((dirtyFlags & 82) != 0) {
      BindingAdapters.setLayoutHeight(this.includeGatepassFooter.getRoot(), value);
    }
    if ((dirtyFlags & 80) != 0) {
      // 80 is 64 and 16, so the footer gets the view model only on invalidation or replacement,
      // not on every LiveData change.
      this.includeGatepassFooter.setViewModel(mViewModel);
    }
    ViewDataBinding.executeBindingsOn(this.includeGatepassNavigationBar);
    ViewDataBinding.executeBindingsOn(this.includeGatepassHeaderCell);
    ViewDataBinding.executeBindingsOn(this.includeGatepassFooter);
  }

  /**
   * Checks this binding's own bits first, then each include in turn, and stops at the first one
   * with work pending.
   */
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.includeGatepassNavigationBar.hasPendingBindings()) {
      return true;
    }
    if (this.includeGatepassHeaderCell.hasPendingBindings()) {
      return true;
    }

    return this.includeGatepassFooter.hasPendingBindings();
  }

  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs. 64 is inside both the 82 and 80 masks, so it alone makes the
      // next pass redo every expression.
      this.mDirtyFlags = 64;
    }
    this.includeGatepassNavigationBar.invalidateAll();
    this.includeGatepassHeaderCell.invalidateAll();
    this.includeGatepassFooter.invalidateAll();
    this.requestRebind();
  }

  /**
   * Routes a change by local field id: 0 header, 1 special event LiveData, 2 footer and 3
   * navigation bar. Any other id returns false. Returning true lets ViewDataBinding schedule a
   * rebind.
   */
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: {
        return false;
      }
      case 3: {
        return this.onChangeIncludeGatepassNavigationBar((IncludeNavigationBarTixBinding) object, fieldId);
      }
      case 2: {
        return this.onChangeIncludeGatepassFooter((IncludeGatepassFooterBinding) object, fieldId);
      }
      case 1: {
        return this.onChangeViewModelSpecialEventFlg((LiveData) object, fieldId);
      }
      case 0: {
        return this.onChangeIncludeGatepassHeaderCell((IncludeGatepassHeaderBinding) object, fieldId);
      }
    }
  }

  private boolean onChangeIncludeGatepassNavigationBar(IncludeNavigationBarTixBinding binding,
      int fieldId) {
    // Only a whole-object change counts. Bit 8 lies outside both masks, so it just marks the
    // binding pending and lets the includes rerun.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeIncludeGatepassFooter(IncludeGatepassFooterBinding binding,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelSpecialEventFlg(LiveData<Boolean> specialEventFlg,
      int fieldId) {
    // Bit 2 is in the 82 mask, so the next pass rereads the flag and resizes the footer.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeIncludeGatepassHeaderCell(IncludeGatepassHeaderBinding binding,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includeGatepassNavigationBar.setLifecycleOwner(lifecycleOwner);
    this.includeGatepassHeaderCell.setLifecycleOwner(lifecycleOwner);
    this.includeGatepassFooter.setLifecycleOwner(lifecycleOwner);
  }

  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      this.setViewModel((GatePassViewModel) variable);
      return true;
    } else if (BR.gatePass == variableId) {
      this.setGatePass((GatePassFragment) variable);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void setViewModel(GatePassViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 16 is in both masks, so the next pass re-registers the LiveData, recomputes the height
      // and hands the model to the footer.
      this.mDirtyFlags |= 16;
    }
    this.notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setGatePass(GatePassFragment gatePass) {
    // This is only stored for getGatePass. executeBindings never reads it, so no dirty bit or
    // rebind follows.
    this.mGatePass = gatePass;
  }
}
