/*
 * Gives typed, final handles to eight views of the ec_module_item_search_category_item layout: a
 * LinearLayoutCompat, an AppCompatImageView, a ConstraintLayout, a TextView, a plain View, a
 * FrameLayout and two ImageViews. It shares field names such as expandArrow and
 * searchCategoryItemText with the child item binding, but it is a separate class and its fields
 * point into this layout only. Instances come from the static inflate overloads, or from bind for
 * an existing view tree; every overload without a component fetches the default
 * DataBindingComponent first. The constructor only stores the views the subclass supplies.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.quatedor.emtgecmodule.R;

public abstract class EcModuleItemSearchCategoryItemBinding extends ViewDataBinding {

  /**
   * Of the eight fields, this is the only LinearLayoutCompat; items can be added to it as it is a
   * ViewGroup.
   */
  @NonNull
  public final LinearLayoutCompat childContainer;

  @NonNull
  public final AppCompatImageView expandArrow;

  /**
   * A ConstraintLayout inside the layout with its own id; the subclass fills it from a slot other
   * than the root's.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView searchCategoryItemText;

  @NonNull
  public final View searchCategoryItemUnderline;

  @NonNull
  public final FrameLayout searchCategoryRadioButton;

  @NonNull
  public final ImageView searchCategoryRadioInnerCircleImage;

  @NonNull
  public final ImageView searchCategoryRadioOuterCircleImage;

  public EcModuleItemSearchCategoryItemBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayoutCompat childContainer, AppCompatImageView expandArrow,
      ConstraintLayout parentLayout, TextView searchCategoryItemText,
      View searchCategoryItemUnderline, FrameLayout searchCategoryRadioButton,
      ImageView searchCategoryRadioInnerCircleImage, ImageView searchCategoryRadioOuterCircleImage) {
    // The 0 is the observable local field count; the layout binds no variables.
    super((Object) _bindingComponent, _root, 0);
    this.childContainer = childContainer;
    this.expandArrow = expandArrow;
    this.parentLayout = parentLayout;
    this.searchCategoryItemText = searchCategoryItemText;
    this.searchCategoryItemUnderline = searchCategoryItemUnderline;
    this.searchCategoryRadioButton = searchCategoryRadioButton;
    this.searchCategoryRadioInnerCircleImage = searchCategoryRadioInnerCircleImage;
    this.searchCategoryRadioOuterCircleImage = searchCategoryRadioOuterCircleImage;
  }

  @NonNull
  public static EcModuleItemSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the result is detached and must be added to a
    // parent by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EcModuleItemSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachment to root happens only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleItemSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id with the given inflater and returns the binding typed by the
    // explicit type argument.
    return ViewDataBinding.<EcModuleItemSearchCategoryItemBinding>inflateInternal(inflater, R.layout.ec_module_item_search_category_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EcModuleItemSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params are applied to the inflated root.
    return ViewDataBinding.<EcModuleItemSearchCategoryItemBinding>inflateInternal(inflater, R.layout.ec_module_item_search_category_item, null, false, component);
  }

  public static EcModuleItemSearchCategoryItemBinding bind(@NonNull View view) {
    // Default-component form of bind, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleItemSearchCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this same layout, otherwise the cast fails.
    return (EcModuleItemSearchCategoryItemBinding)bind(component, view, R.layout.ec_module_item_search_category_item);
  }
}
