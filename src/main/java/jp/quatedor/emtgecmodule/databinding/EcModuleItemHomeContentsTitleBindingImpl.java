/*
 * Concrete binding for the home contents title item. mapBindings turns the root into a four-slot
 * array, and the private constructor casts slots 1 to 3 into the base fields, clears the root's
 * tag and schedules a first pass. With no bound expressions, the dirty flag only shows whether
 * that pass is still pending. invalidateAll, hasPendingBindings and executeBindings all touch it
 * under the instance lock.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.quatedor.emtgecmodule.ResourceIds;

public class EcModuleItemHomeContentsTitleBindingImpl extends EcModuleItemHomeContentsTitleBinding {


  /**
   * Replaced with 1L by invalidateAll before construction returns.
   */
  public long homeContentsTitleDirtyFlags = -1L;

  /**
   * Slot numbers by view id, with slot 0 kept for the root.
   */
  public static final SparseIntArray homeContentsTitleViewIndexes = new SparseIntArray();

  static {
    homeContentsTitleViewIndexes.put(ResourceIds.id.item_home_contents_title, 1);
    homeContentsTitleViewIndexes.put(ResourceIds.id.item_home_contents_title_all, 2);
    homeContentsTitleViewIndexes.put(ResourceIds.id.item_home_contents_title_all_text, 3);
  }

  @SuppressWarnings("unchecked")
  public EcModuleItemHomeContentsTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 slots are the root, item_home_contents_title, item_home_contents_title_all and
    // item_home_contents_title_all_text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
        null, homeContentsTitleViewIndexes));
  }

  private EcModuleItemHomeContentsTitleBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (LinearLayout) bindings[2],
        (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    // The root's tag was cleared just above, and this stores the binding against the root view
    // instead.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      homeContentsTitleDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value, including the initial -1L, counts as pending.
      if (homeContentsTitleDirtyFlags != 0) {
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
      // Clearing the flag is the whole pass, and no view is written.
      homeContentsTitleDirtyFlags = 0;
    }
  }
}
