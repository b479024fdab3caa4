/*
 * Declares the typed binding for the product list screen: toolbar, swipe-to-refresh container,
 * recycler view, a no-data panel with its text, a progress bar and the binding of an included
 * network error layout. All are public final fields set once by the constructor. Static bind and
 * inflate overloads without a component fetch DataBindingUtil's default component and forward to
 * overloads that take one. Those overloads pass this layout's id to ViewDataBinding and cast the
 * result to this type.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.quatedor.emtgecmodule.ResourceIds;
import jp.quatedor.emtgecmodule.view.component.custom.CustomRecyclerView;
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar;

public abstract class EcModuleFragmentProductListBinding extends ViewDataBinding {
  public final ContentLoadingProgressBar listProgress;

  /**
   * A nested binding for the included error layout, not a view; its own views are reached through
   * it.
   */
  public final EcModuleItemNetworkErrorBinding productListCommError;

  public final SwipeRefreshLayout productListSwipeRefresh;

  public final ConstraintLayout productNoData;

  public final TextView productNoDataText;

  public final CustomRecyclerView productRecyclerView;

  public final CustomToolBar toolBar;

  /**
   * Binds with the default component.
   */
  public static EcModuleFragmentProductListBinding bind(View view) {
    // Maps an already inflated view tree of this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EcModuleFragmentProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleFragmentProductListBinding bind(View view, Object component) {
    return (EcModuleFragmentProductListBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.ec_module_fragment_product_list);
  }

  @Deprecated
  public static EcModuleFragmentProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (EcModuleFragmentProductListBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.ec_module_fragment_product_list, root, attachToRoot, component);
  }

  public static EcModuleFragmentProductListBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleFragmentProductListBinding inflate(LayoutInflater inflater, Object component) {
    // Same as the four-argument inflate with root null and attachToRoot false.
    return (EcModuleFragmentProductListBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.ec_module_fragment_product_list, null, false, component);
  }

  public EcModuleFragmentProductListBinding(DataBindingComponent bindingComponent, View root,
      ContentLoadingProgressBar listProgress,
      EcModuleItemNetworkErrorBinding productListCommError,
      SwipeRefreshLayout productListSwipeRefresh, ConstraintLayout productNoData,
      TextView productNoDataText, CustomRecyclerView productRecyclerView, CustomToolBar toolBar) {
    // One local field is observed, matching the single included binding this layout holds.
    super((java.lang.Object)bindingComponent, root, 1);
    this.listProgress = listProgress;
    this.productListCommError = productListCommError;
    this.productListSwipeRefresh = productListSwipeRefresh;
    this.productNoData = productNoData;
    this.productNoDataText = productNoDataText;
    this.productRecyclerView = productRecyclerView;
    this.toolBar = toolBar;
  }
}
