/*
 * Declares the typed view fields of the shop screen and the static methods that inflate or bind
 * its layout. Each overload without a component argument forwards to the deprecated version with
 * DataBindingUtil's default component. That version calls the ViewDataBinding helpers with the
 * shop layout id. The concrete subclass resolves the views and hands them to the constructor,
 * which only stores them.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.quatedor.emtgecmodule.ResourceIds;
import jp.quatedor.emtgecmodule.view.component.custom.CustomRecyclerView;
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar;

public abstract class EcModuleFragmentShopBinding extends ViewDataBinding {

    public final ContentLoadingProgressBar listProgress;
    /**
     * The binding of the included network error layout, so callers reach its views through a child
     * binding.
     */
    public final EcModuleItemNetworkErrorBinding shopCommError;
    public final CustomRecyclerView shopRecyclerView;
    public final SwipeRefreshLayout shopSwipeRefresh;
    public final CustomToolBar toolBar;
    public EcModuleFragmentShopBinding(DataBindingComponent _bindingComponent, View _root
        , ContentLoadingProgressBar listProgress
        , EcModuleItemNetworkErrorBinding shopCommError
        , CustomRecyclerView shopRecyclerView
        , SwipeRefreshLayout shopSwipeRefresh
        , CustomToolBar toolBar
    ) {
        // The 1 reserves one observable local field, which the subclass fills with the included
        // error binding.
        super((Object) _bindingComponent, _root, 1);
        this.listProgress = listProgress;
        this.shopCommError = shopCommError;
        this.shopRecyclerView = shopRecyclerView;
        this.shopSwipeRefresh = shopSwipeRefresh;
        this.toolBar = toolBar;
    }
    /**
     * Attaches the inflated layout to root only when attachToRoot is true.
     */
    public static EcModuleFragmentShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching; the caller places the root view.
     */
    public static EcModuleFragmentShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Returns the binding for a view inflated from the shop layout.
     */
    public static EcModuleFragmentShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EcModuleFragmentShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<EcModuleFragmentShopBinding>inflateInternal(inflater, ResourceIds.layout.ec_module_fragment_shop, root, attachToRoot, component);
    }
    @Deprecated
    public static EcModuleFragmentShopBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<EcModuleFragmentShopBinding>inflateInternal(inflater, ResourceIds.layout.ec_module_fragment_shop, null, false, component);
    }
    @Deprecated
    public static EcModuleFragmentShopBinding bind(View view, Object component) {
        // The layout id tells the helper which binding class to create for the view.
        return (EcModuleFragmentShopBinding) ViewDataBinding.bind(component, view, ResourceIds.layout.ec_module_fragment_shop);
    }
}
