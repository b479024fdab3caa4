/*
 * Gives typed, final handles to five views of the ec_module_item_search_item layout: a TextView, a
 * plain View, a FrameLayout and two ImageViews. It uses the same field names as the category item
 * bindings but has no expandArrow, parentLayout or childContainer field. Every static inflate and
 * bind overload ends in ViewDataBinding with this layout's id, and the default
 * DataBindingComponent is filled in where the caller passes none. The constructor stores the views
 * it is given.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.quatedor.emtgecmodule.R;

public abstract class EcModuleItemSearchItemBinding extends ViewDataBinding {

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

  public EcModuleItemSearchItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView searchCategoryItemText, View searchCategoryItemUnderline,
      FrameLayout searchCategoryRadioButton, ImageView searchCategoryRadioInnerCircleImage,
      ImageView searchCategoryRadioOuterCircleImage) {
    // The 0 is the count of observable local fields; the layout declares no variables to watch.
    super((Object) _bindingComponent, _root, 0);
    this.searchCategoryItemText = searchCategoryItemText;
    this.searchCategoryItemUnderline = searchCategoryItemUnderline;
    this.searchCategoryRadioButton = searchCategoryRadioButton;
    this.searchCategoryRadioInnerCircleImage = searchCategoryRadioInnerCircleImage;
    this.searchCategoryRadioOuterCircleImage = searchCategoryRadioOuterCircleImage;
  }

  @NonNull
  public static EcModuleItemSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the deprecated two-argument overload with no parent, so the root is
    // returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EcModuleItemSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view joins root only when attachToRoot is true, otherwise
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleItemSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given inflater and returns the binding typed
    // by the explicit type argument.
    return ViewDataBinding.<EcModuleItemSearchItemBinding>inflateInternal(inflater, R.layout.ec_module_item_search_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EcModuleItemSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach flag: the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<EcModuleItemSearchItemBinding>inflateInternal(inflater, R.layout.ec_module_item_search_item, null, false, component);
  }

  public static EcModuleItemSearchItemBinding bind(@NonNull View view) {
    // Default-component form of bind, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleItemSearchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this same layout for the cast to succeed.
    return (EcModuleItemSearchItemBinding)bind(component, view, R.layout.ec_module_item_search_item);
  }
}
