/*
 * Binds the smart ticket fragment layout and forwards its view model to the included footer
 * binding. Static tables map two included layouts and five views with ids into an eight-slot
 * bindings array, and the constructor casts those slots into the superclass fields. Dirty bits,
 * guarded by the instance lock, record what changed: 0x1 for the navigation bar, 0x2 for the
 * footer, 0x8 for viewModel and 0x10 for a full invalidation. executeBindings snapshots and clears
 * them, pushes viewModel to the footer when needed, then runs both nested bindings.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketFragment;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel;

public class FragmentSmartticketBindingImpl extends FragmentSmartticketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 is the root MyConstraintLayout, 1 the navigation bar binding, 2 the footer
    // binding, and 3 to 7 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"include_navigation_bar_tix", "include_ticket_page_footer"}, 
        new int[] {1, 2},
        new int[] {ResourceIds.layout.include_navigation_bar_tix,
            ResourceIds.layout.include_ticket_page_footer});
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the casts in the private constructor, or views are assigned to
    // the wrong fields.
    sViewsWithIds.put(ResourceIds.id.ticket_background, 3);
    sViewsWithIds.put(ResourceIds.id.smart_ticket_recycler_view_parent, 4);
    sViewsWithIds.put(ResourceIds.id.smart_ticket_recycler_view, 5);
    sViewsWithIds.put(ResourceIds.id.vaccine_view_frame, 6);
    sViewsWithIds.put(ResourceIds.id.vaccine_view, 7);
  }

  public FragmentSmartticketBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills the eight-entry array from both tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentSmartticketBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed local fields: id 0 is the navigation bar and id 1 is the
    // footer, matching onFieldChange.
    super(bindingComponent, root, 2
        , (jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) bindings[1]
        , (jp.soltara.tixpluslib.databinding.IncludeTicketPageFooterBinding) bindings[2]
        , (jp.soltara.tixpluslib.ticket.MyConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        );
    // Registers both nested bindings so that their changes come back through onFieldChange.
    setContainedBinding(this.includeSmartTicketNavigationBar);
    setContainedBinding(this.includeSmartticketFooter);
    this.smartTicketMainLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the 0x10 bit, replacing pending bits; executeBindings treats 0x10 like a
      // viewModel change.
      mDirtyFlags = 0x10L;
    }
    includeSmartTicketNavigationBar.invalidateAll();
    includeSmartticketFooter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The flag check holds the lock, but the nested bindings are asked outside it.
    if (includeSmartTicketNavigationBar.hasPendingBindings()) {
      return true;
    }
    if (includeSmartticketFooter.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeSmartTicketNavigationBar.setLifecycleOwner(lifecycleOwner);
    includeSmartticketFooter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Two variables are accepted; any other id returns false without touching state.
    if (BR.smartTicketList == variableId) {
      setSmartTicketList((SmartTicketFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((SmartTicketViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSmartTicketList(@Nullable SmartTicketFragment SmartTicketList) {
    // Stores the value only, with no dirty bit and no rebind, so no view reacts to it.
    this.mSmartTicketList = SmartTicketList;
  }

  @Override
  public void setViewModel(@Nullable SmartTicketViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 makes the next executeBindings pass viewModel to the footer.
      mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding first, then schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeSmartTicketNavigationBar((IncludeNavigationBarTixBinding) object, fieldId);
      case 1 :
        return onChangeIncludeSmartticketFooter((IncludeTicketPageFooterBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncludeSmartTicketNavigationBar(
      IncludeNavigationBarTixBinding IncludeSmartTicketNavigationBar, int fieldId) {
    // Only a whole-object change (BR._all) sets a bit and returns true; a change to a single
    // property returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeIncludeSmartticketFooter(
      IncludeTicketPageFooterBinding IncludeSmartticketFooter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear happen in one locked step, so a change made after this point sets fresh
      // bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SmartTicketViewModel viewModel = mViewModel;
    // 0x18 combines 0x8 and 0x10: after invalidateAll, flags are 0x10 and the footer gets the
    // model, even if it is null; after only a navigation bar change, flags are 0x1, so the footer
    // is left as it is.
    if ((dirtyFlags & 0x18L) != 0) {
      this.includeSmartticketFooter.setViewModel(viewModel);
    }
    // Nested bindings are run after the footer receives its model, so the footer binds the new
    // value in this same pass.
    executeBindingsOn(includeSmartTicketNavigationBar);
    executeBindingsOn(includeSmartticketFooter);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
