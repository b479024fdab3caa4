/*
 * Gives a typed, final handle to the single TextView of the ec_module_item_search_category_header
 * layout. The static inflate and bind overloads fill in the default DataBindingComponent when none
 * is passed and pass this layout's id on to ViewDataBinding, which creates the concrete binding.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.quatedor.emtgecmodule.R;

public abstract class EcModuleItemSearchCategoryHeaderBinding extends ViewDataBinding {

  @NonNull
  public final TextView searchCategoryTitle;

  public EcModuleItemSearchCategoryHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      TextView searchCategoryTitle) {
    // The 0 is the number of observable local fields; the layout declares no variables.
    super((Object) _bindingComponent, _root, 0);
    this.searchCategoryTitle = searchCategoryTitle;
  }

  @NonNull
  public static EcModuleItemSearchCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated overload further down.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EcModuleItemSearchCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout params, and the view joins root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleItemSearchCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the returned binding; inflation itself uses the inflater
    // passed in.
    return ViewDataBinding.<EcModuleItemSearchCategoryHeaderBinding>inflateInternal(inflater, R.layout.ec_module_item_search_category_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EcModuleItemSearchCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no parent layout params, and the caller must
    // attach getRoot() itself.
    return ViewDataBinding.<EcModuleItemSearchCategoryHeaderBinding>inflateInternal(inflater, R.layout.ec_module_item_search_category_header, null, false, component);
  }

  public static EcModuleItemSearchCategoryHeaderBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleItemSearchCategoryHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this header layout for the cast to succeed.
    return (EcModuleItemSearchCategoryHeaderBinding)bind(component, view, R.layout.ec_module_item_search_category_header);
  }
}
