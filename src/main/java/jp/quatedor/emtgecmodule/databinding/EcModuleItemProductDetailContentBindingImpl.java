/*
 * Concrete binding for the product detail item. mapBindings walks the root into a nine-slot array
 * keyed by the static id table. The private constructor hands the slots to the nine base fields in
 * parameter order, clears the root's tag and schedules a first pass. No expressions are bound, so
 * the dirty flag only records whether that pass is pending; invalidateAll sets it and
 * executeBindings clears it under the instance lock.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.quatedor.emtgecmodule.ResourceIds;

public class EcModuleItemProductDetailContentBindingImpl extends EcModuleItemProductDetailContentBinding {


  /**
   * Reset to 1L by the constructor's invalidateAll.
   */
  public long productDetailDirtyFlags = -1L;

  /**
   * Eight ids at slots 1 to 8, with slot 0 for the root.
   */
  public static final SparseIntArray productDetailViewIndexes = new SparseIntArray();

  static {
    productDetailViewIndexes.put(ResourceIds.id.product_flag_list, 1);
    productDetailViewIndexes.put(ResourceIds.id.product_detail_category_name, 2);
    productDetailViewIndexes.put(ResourceIds.id.product_detail_name, 3);
    productDetailViewIndexes.put(ResourceIds.id.product_detail_price, 4);
    productDetailViewIndexes.put(ResourceIds.id.product_detail_base_price, 5);
    productDetailViewIndexes.put(ResourceIds.id.product_detail_notice, 6);
    productDetailViewIndexes.put(ResourceIds.id.product_detail_favorite, 7);
    productDetailViewIndexes.put(ResourceIds.id.product_detail_comment_area, 8);
  }

  @SuppressWarnings("unchecked")
  public EcModuleItemProductDetailContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the root plus the eight ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
        null, productDetailViewIndexes));
  }

  private EcModuleItemProductDetailContentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order differs from parameter order. For example, product_detail_base_price is
    // registered at 5 and goes in as the second view argument, while product_flag_list at 1 goes
    // in last. Changing the table without the casts, or the reverse, would hand a view to the
    // wrong field or fail the cast.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[5],
        (TextView) bindings[2], (LinearLayout) bindings[8], (Button) bindings[7], (TextView) bindings[3],
        (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[1]);
    // detailLayout is slot 0, so this clears the root tag that mapBindings used.
    this.detailLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      productDetailDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings.
      if (productDetailDirtyFlags != 0) {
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
      // Clearing the flag completes the pass, and no view is written.
      productDetailDirtyFlags = 0;
    }
  }
}
