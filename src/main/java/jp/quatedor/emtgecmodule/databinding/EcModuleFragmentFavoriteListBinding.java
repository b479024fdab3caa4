/*
 * Declares the typed binding for the favorite list screen: toolbar, swipe-to-refresh container,
 * recycler view, a no-data panel with two text views, a progress bar, and the binding of an
 * included network error layout. Callers reach these as public final fields set once in the
 * constructor. Static bind and inflate overloads without a component argument fetch
 * DataBindingUtil's default component and forward to overloads that take one. Those overloads pass
 * this layout's id to ViewDataBinding and cast the result.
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

public abstract class EcModuleFragmentFavoriteListBinding extends ViewDataBinding {
  /**
   * Nested binding of the included error layout, not a plain view; its own views are reached
   * through it.
   */
  public final EcModuleItemNetworkErrorBinding favoriteCommError;

  public final ConstraintLayout favoriteNoData;

  public final TextView favoriteNoDataText1;

  public final TextView favoriteNoDataText2;

  public final CustomRecyclerView favoriteRecyclerView;

  public final SwipeRefreshLayout favoriteSwipeRefresh;

  public final ContentLoadingProgressBar listProgress;

  public final CustomToolBar toolBar;

  /**
   * Uses the default component.
   */
  public static EcModuleFragmentFavoriteListBinding bind(View view) {
    // Forwards to the two-argument bind, which maps an existing view hierarchy of this layout
    // instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EcModuleFragmentFavoriteListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleFragmentFavoriteListBinding bind(View view, Object component) {
    return (EcModuleFragmentFavoriteListBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.ec_module_fragment_favorite_list);
  }

  @Deprecated
  public static EcModuleFragmentFavoriteListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (EcModuleFragmentFavoriteListBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.ec_module_fragment_favorite_list, root, attachToRoot, component);
  }

  public static EcModuleFragmentFavoriteListBinding inflate(LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root is detached until the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleFragmentFavoriteListBinding inflate(LayoutInflater inflater, Object component) {
    return (EcModuleFragmentFavoriteListBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.ec_module_fragment_favorite_list, null, false, component);
  }

  public EcModuleFragmentFavoriteListBinding(DataBindingComponent bindingComponent, View root, EcModuleItemNetworkErrorBinding favoriteCommError,
      ConstraintLayout favoriteNoData, TextView favoriteNoDataText1, TextView favoriteNoDataText2,
      CustomRecyclerView favoriteRecyclerView, SwipeRefreshLayout favoriteSwipeRefresh,
      ContentLoadingProgressBar listProgress, CustomToolBar toolBar) {
    // One local field is observed: the included error binding, which the concrete class registers
    // as field 0.
    super((java.lang.Object)bindingComponent, root, 1);
    this.favoriteCommError = favoriteCommError;
    this.favoriteNoData = favoriteNoData;
    this.favoriteNoDataText1 = favoriteNoDataText1;
    this.favoriteNoDataText2 = favoriteNoDataText2;
    this.favoriteRecyclerView = favoriteRecyclerView;
    this.favoriteSwipeRefresh = favoriteSwipeRefresh;
    this.listProgress = listProgress;
    this.toolBar = toolBar;
  }
}
