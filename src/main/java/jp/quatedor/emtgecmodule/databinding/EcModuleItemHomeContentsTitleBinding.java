/*
 * Binds the home contents title item and exposes the title text, the "all" LinearLayout and its
 * text as fields, which EcModuleItemHomeContentsTitleBindingImpl fills; the root LinearLayout
 * itself has no field. Every inflate overload reaches inflateInternal, and every bind overload
 * reaches ViewDataBinding.bind, with the ec_module_item_home_contents_title layout id. The
 * component-free forms pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import jp.quatedor.emtgecmodule.ResourceIds;

public abstract class EcModuleItemHomeContentsTitleBinding extends ViewDataBinding {

  /**
   * Slot 1 of the mapped array.
   */
  @NonNull
  public final TextView itemHomeContentsTitle;

  /**
   * Slot 2, a LinearLayout distinct from the root LinearLayout in slot 0.
   */
  @NonNull
  public final LinearLayout itemHomeContentsTitleAll;

  /**
   * Slot 3 of the mapped array.
   */
  @NonNull
  public final TextView itemHomeContentsTitleAllText;

  public EcModuleItemHomeContentsTitleBinding(DataBindingComponent bindingComponent, View root,
      TextView itemHomeContentsTitle, LinearLayout itemHomeContentsTitleAll,
      TextView itemHomeContentsTitleAllText) {
    // The 0 means no observed fields, which matches the subclass's onFieldChange returning false.
    super((Object) bindingComponent, root, 0);
    this.itemHomeContentsTitle = itemHomeContentsTitle;
    this.itemHomeContentsTitleAll = itemHomeContentsTitleAll;
    this.itemHomeContentsTitleAllText = itemHomeContentsTitleAllText;
  }

  @NonNull
  public static EcModuleItemHomeContentsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default data binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleItemHomeContentsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, ResourceIds.layout.ec_module_item_home_contents_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EcModuleItemHomeContentsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleItemHomeContentsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses the same layout id as the three-argument path; only the parent and the attach flag
    // differ.
    return inflateInternal(inflater, ResourceIds.layout.ec_module_item_home_contents_title, null, false, bindingComponent);
  }

  public static EcModuleItemHomeContentsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleItemHomeContentsTitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Cast to this type, so the view should be this layout's root.
    return (EcModuleItemHomeContentsTitleBinding) ViewDataBinding.bind(bindingComponent, view, ResourceIds.layout.ec_module_item_home_contents_title);
  }
}
