/*
 * Declares the typed binding for the product detail screen: toolbar, swipe-to-refresh container,
 * recycler view, a bottom button and the binding of an included network error layout. Each is held
 * in a public final field set once by the constructor. Static bind and inflate overloads without a
 * component fetch DataBindingUtil's default component and forward to overloads that take one.
 * Those overloads pass this layout's id to ViewDataBinding and cast the result.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.quatedor.emtgecmodule.ResourceIds;
import jp.quatedor.emtgecmodule.view.component.custom.CustomRecyclerView;
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar;

public abstract class EcModuleFragmentProductDetailBinding extends ViewDataBinding {
  public final Button productDetailBottomButton;

  /**
   * Binding of the included error layout rather than a view; its own views are reached through it.
   */
  public final EcModuleItemNetworkErrorBinding productDetailCommError;

  public final CustomRecyclerView productDetailRecyclerView;

  public final SwipeRefreshLayout productDetailSwipeRefresh;

  public final CustomToolBar toolBar;

  /**
   * Binds with the default component.
   */
  public static EcModuleFragmentProductDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EcModuleFragmentProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleFragmentProductDetailBinding bind(View view, Object component) {
    return (EcModuleFragmentProductDetailBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.ec_module_fragment_product_detail);
  }

  @Deprecated
  public static EcModuleFragmentProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (EcModuleFragmentProductDetailBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.ec_module_fragment_product_detail, root, attachToRoot, component);
  }

  public static EcModuleFragmentProductDetailBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleFragmentProductDetailBinding inflate(LayoutInflater inflater, Object component) {
    return (EcModuleFragmentProductDetailBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.ec_module_fragment_product_detail, null, false, component);
  }

  public EcModuleFragmentProductDetailBinding(DataBindingComponent bindingComponent, View root,
      Button productDetailBottomButton, EcModuleItemNetworkErrorBinding productDetailCommError,
      CustomRecyclerView productDetailRecyclerView,
      SwipeRefreshLayout productDetailSwipeRefresh, CustomToolBar toolBar) {
    // One observed local field: the included error binding, registered as field 0 by the concrete
    // class.
    super((java.lang.Object)bindingComponent, root, 1);
    this.productDetailBottomButton = productDetailBottomButton;
    this.productDetailCommError = productDetailCommError;
    this.productDetailRecyclerView = productDetailRecyclerView;
    this.productDetailSwipeRefresh = productDetailSwipeRefresh;
    this.toolBar = toolBar;
  }
}
