/*
 * Binds the network error item and exposes its root ConstraintLayout plus its title and
 * description texts as fields, which EcModuleItemNetworkErrorBindingImpl fills; that subclass also
 * sets the root's background. The inflate overloads end in inflateInternal, and the bind overloads
 * in ViewDataBinding.bind, both with the ec_module_item_network_error layout id. The
 * component-free overloads pass DataBindingUtil.getDefaultComponent() through.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import jp.quatedor.emtgecmodule.ResourceIds;

public abstract class EcModuleItemNetworkErrorBinding extends ViewDataBinding {

  /**
   * From slot 2, which is network_error_description.
   */
  @NonNull
  public final TextView networkErrorDescription;

  /**
   * The root in slot 0, which gets its background resource from LayoutConfiguration when the
   * subclass runs a dirty pass.
   */
  @NonNull
  public final ConstraintLayout networkErrorLayout;

  /**
   * From slot 1 (network_error_title), although it comes last in the constructor.
   */
  @NonNull
  public final TextView networkErrorTitle;

  public EcModuleItemNetworkErrorBinding(DataBindingComponent bindingComponent, View root,
      TextView networkErrorDescription, ConstraintLayout networkErrorLayout,
      TextView networkErrorTitle) {
    // 0 observed local fields, since the background value is read directly and not observed.
    super((Object) bindingComponent, root, 0);
    this.networkErrorDescription = networkErrorDescription;
    this.networkErrorLayout = networkErrorLayout;
    this.networkErrorTitle = networkErrorTitle;
  }

  @NonNull
  public static EcModuleItemNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleItemNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, ResourceIds.layout.ec_module_item_network_error, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EcModuleItemNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleItemNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the view comes back detached.
    return inflateInternal(inflater, ResourceIds.layout.ec_module_item_network_error, null, false, bindingComponent);
  }

  public static EcModuleItemNetworkErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleItemNetworkErrorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be this layout's root for the cast to hold.
    return (EcModuleItemNetworkErrorBinding) ViewDataBinding.bind(bindingComponent, view, ResourceIds.layout.ec_module_item_network_error);
  }
}
