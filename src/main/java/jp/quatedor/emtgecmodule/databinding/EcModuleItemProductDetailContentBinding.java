/*
 * Binds the product detail item layout and exposes nine views as fields, which
 * EcModuleItemProductDetailContentBindingImpl fills. They are the root ConstraintLayout, six
 * TextViews (name, category, price, base price, notice and flag list), the favorite button and the
 * comment area. Every inflate overload ends in inflateInternal, and every bind overload in
 * ViewDataBinding.bind, with the ec_module_item_product_detail_content layout id. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import jp.quatedor.emtgecmodule.ResourceIds;

public abstract class EcModuleItemProductDetailContentBinding extends ViewDataBinding {

  /**
   * Root of the layout, from slot 0.
   */
  @NonNull
  public final ConstraintLayout detailLayout;

  /**
   * From slot 5.
   */
  @NonNull
  public final TextView productDetailBasePrice;

  /**
   * From slot 2.
   */
  @NonNull
  public final TextView productDetailCategoryName;

  /**
   * From slot 8; a LinearLayout.
   */
  @NonNull
  public final LinearLayout productDetailCommentArea;

  /**
   * From slot 7; the only Button among the fields.
   */
  @NonNull
  public final Button productDetailFavorite;

  /**
   * From slot 3.
   */
  @NonNull
  public final TextView productDetailName;

  /**
   * From slot 6.
   */
  @NonNull
  public final TextView productDetailNotice;

  /**
   * From slot 4, separate from productDetailBasePrice in slot 5.
   */
  @NonNull
  public final TextView productDetailPrice;

  /**
   * From slot 1, although it is the last constructor parameter.
   */
  @NonNull
  public final TextView productFlagList;

  public EcModuleItemProductDetailContentBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout detailLayout, TextView productDetailBasePrice,
      TextView productDetailCategoryName, LinearLayout productDetailCommentArea,
      Button productDetailFavorite, TextView productDetailName, TextView productDetailNotice,
      TextView productDetailPrice, TextView productFlagList) {
    // 0 observed fields, so nothing in the layout is tracked for changes.
    super((Object) bindingComponent, root, 0);
    this.detailLayout = detailLayout;
    this.productDetailBasePrice = productDetailBasePrice;
    this.productDetailCategoryName = productDetailCategoryName;
    this.productDetailCommentArea = productDetailCommentArea;
    this.productDetailFavorite = productDetailFavorite;
    this.productDetailName = productDetailName;
    this.productDetailNotice = productDetailNotice;
    this.productDetailPrice = productDetailPrice;
    this.productFlagList = productFlagList;
  }

  @NonNull
  public static EcModuleItemProductDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleItemProductDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, ResourceIds.layout.ec_module_item_product_detail_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EcModuleItemProductDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleItemProductDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, ResourceIds.layout.ec_module_item_product_detail_content, null, false, bindingComponent);
  }

  public static EcModuleItemProductDetailContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleItemProductDetailContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view being this layout's root.
    return (EcModuleItemProductDetailContentBinding) ViewDataBinding.bind(bindingComponent, view, ResourceIds.layout.ec_module_item_product_detail_content);
  }
}
