/*
 * Gives typed, final handles to six views of the ec_module_item_search_category_child_item layout:
 * an AppCompatImageView, a TextView, a plain View, a FrameLayout and two ImageViews. Callers get
 * an instance from one of the static inflate overloads or, for a view tree that is already
 * inflated, from bind. Each overload without a component argument fetches the default
 * DataBindingComponent and delegates to the deprecated overload, which passes this layout's id to
 * ViewDataBinding.inflateInternal or to bind. The constructor stores exactly the views the
 * subclass gives it, in parameter order.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.quatedor.emtgecmodule.R;

public abstract class EcModuleItemSearchCategoryChildItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView expandArrow;

  @NonNull
  public final TextView searchCategoryItemText;

  /**
   * Declared as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View searchCategoryItemUnderline;

  @NonNull
  public final FrameLayout searchCategoryRadioButton;

  @NonNull
  public final ImageView searchCategoryRadioInnerCircleImage;

  @NonNull
  public final ImageView searchCategoryRadioOuterCircleImage;

  public EcModuleItemSearchCategoryChildItemBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView expandArrow, TextView searchCategoryItemText,
      View searchCategoryItemUnderline, FrameLayout searchCategoryRadioButton,
      ImageView searchCategoryRadioInnerCircleImage, ImageView searchCategoryRadioOuterCircleImage) {
    // The 0 is the number of observable local fields; the layout binds no variables, so no
    // listeners are set up.
    super((Object) _bindingComponent, _root, 0);
    this.expandArrow = expandArrow;
    this.searchCategoryItemText = searchCategoryItemText;
    this.searchCategoryItemUnderline = searchCategoryItemUnderline;
    this.searchCategoryRadioButton = searchCategoryRadioButton;
    this.searchCategoryRadioInnerCircleImage = searchCategoryRadioInnerCircleImage;
    this.searchCategoryRadioOuterCircleImage = searchCategoryRadioOuterCircleImage;
  }

  @NonNull
  public static EcModuleItemSearchCategoryChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the result must be
    // added to a parent by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EcModuleItemSearchCategoryChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleItemSearchCategoryChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout id through the given inflater and returns the binding
    // typed by the explicit type argument.
    return ViewDataBinding.<EcModuleItemSearchCategoryChildItemBinding>inflateInternal(inflater, R.layout.ec_module_item_search_category_child_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EcModuleItemSearchCategoryChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach flag: no layout params come from a parent, and the root stays
    // detached.
    return ViewDataBinding.<EcModuleItemSearchCategoryChildItemBinding>inflateInternal(inflater, R.layout.ec_module_item_search_category_child_item, null, false, component);
  }

  public static EcModuleItemSearchCategoryChildItemBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleItemSearchCategoryChildItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view is the root of this same layout; another layout's root
    // yields a different binding class.
    return (EcModuleItemSearchCategoryChildItemBinding)bind(component, view, R.layout.ec_module_item_search_category_child_item);
  }
}
