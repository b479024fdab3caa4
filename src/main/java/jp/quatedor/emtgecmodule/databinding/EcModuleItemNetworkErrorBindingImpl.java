/*
 * Concrete binding for the network error item. mapBindings fills a three-slot array, and the
 * private constructor assigns the slots to the base fields and schedules a first pass. Unlike the
 * other item bindings here, executeBindings does view work: when bit 0x1 is dirty, it reads
 * LayoutConfiguration.INSTANCE's background drawable id and applies it to the root through
 * BindingAdapter.setBackgroundResourceId. invalidateAll sets that bit, so each full invalidation
 * reapplies the background.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.quatedor.emtgecmodule.ResourceIds;
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration;
import jp.quatedor.emtgecmodule.utility.BindingAdapter;

public class EcModuleItemNetworkErrorBindingImpl extends EcModuleItemNetworkErrorBinding {


  /**
   * Only bit 0x1 is ever tested, so both the initial -1L and the 1L set by invalidateAll mark the
   * background as stale.
   */
  public long networkErrorDirtyFlags = -1L;

  /**
   * Id-to-slot table, with slot 0 taken by the root ConstraintLayout.
   */
  public static final SparseIntArray networkErrorViewIndexes = new SparseIntArray();

  static {
    networkErrorViewIndexes.put(ResourceIds.id.network_error_title, 1);
    networkErrorViewIndexes.put(ResourceIds.id.network_error_description, 2);
  }

  @SuppressWarnings("unchecked")
  public EcModuleItemNetworkErrorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the root plus title and description.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
        null, networkErrorViewIndexes));
  }

  private EcModuleItemNetworkErrorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Description is slot 2, the root slot 0 and the title slot 1, in the base constructor's
    // parameter order.
    super(bindingComponent, root, (TextView) bindings[2], (ConstraintLayout) bindings[0],
        (TextView) bindings[1]);
    this.networkErrorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      networkErrorDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (networkErrorDirtyFlags != 0) {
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
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under one lock means an invalidateAll arriving after this point sets
      // the flag again rather than being wiped by this pass.
      dirtyFlags = networkErrorDirtyFlags;
      networkErrorDirtyFlags = 0;
    }
    int viewFunctionBackgroundImageDrawable = 0;
    // After construction the flags are 1L, and 1 & 0x1 = 1, so the drawable id is read; on a pass
    // with flags 0 both blocks are skipped.
    if ((dirtyFlags & 0x1L) != 0) {
      viewFunctionBackgroundImageDrawable = LayoutConfiguration.INSTANCE.getBackgroundImageDrawable();
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Applies the id read above, which is fetched again on each dirty pass rather than cached.
      BindingAdapter.setBackgroundResourceId(this.networkErrorLayout, viewFunctionBackgroundImageDrawable);
    }
  }
}
