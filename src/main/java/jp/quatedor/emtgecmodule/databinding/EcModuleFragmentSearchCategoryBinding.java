/*
 * Declares the typed view fields of the search category screen and the static entry points that
 * inflate or bind its layout. Each overload without a component argument delegates to its
 * deprecated counterpart using DataBindingUtil's default component. The counterpart calls the
 * ViewDataBinding helpers with the search category layout id. The concrete subclass resolves the
 * views and passes them to the constructor, which only stores them.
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

public abstract class EcModuleFragmentSearchCategoryBinding extends ViewDataBinding {

    public final Button searchCategoryBottomButton;
    /**
     * The binding of the included network error layout, kept as a child binding rather than as a
     * plain view.
     */
    public final EcModuleItemNetworkErrorBinding searchCategoryCommError;
    public final CustomRecyclerView searchCategoryRecycler;
    public final SwipeRefreshLayout searchCategorySwipeRefresh;
    public final View searchCategoryUnderline;
    public final CustomToolBar toolBar;
    public EcModuleFragmentSearchCategoryBinding(DataBindingComponent _bindingComponent, View _root
        , Button searchCategoryBottomButton
        , EcModuleItemNetworkErrorBinding searchCategoryCommError
        , CustomRecyclerView searchCategoryRecycler
        , SwipeRefreshLayout searchCategorySwipeRefresh
        , View searchCategoryUnderline
        , CustomToolBar toolBar
    ) {
        // The 1 reserves one observable local field, which the subclass fills with the included
        // error binding.
        super((Object) _bindingComponent, _root, 1);
        this.searchCategoryBottomButton = searchCategoryBottomButton;
        this.searchCategoryCommError = searchCategoryCommError;
        this.searchCategoryRecycler = searchCategoryRecycler;
        this.searchCategorySwipeRefresh = searchCategorySwipeRefresh;
        this.searchCategoryUnderline = searchCategoryUnderline;
        this.toolBar = toolBar;
    }
    /**
     * Inflates under root, attaching to it only when attachToRoot is true.
     */
    public static EcModuleFragmentSearchCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching.
     */
    public static EcModuleFragmentSearchCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Returns the binding for a view already inflated from this layout.
     */
    public static EcModuleFragmentSearchCategoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EcModuleFragmentSearchCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<EcModuleFragmentSearchCategoryBinding>inflateInternal(inflater, ResourceIds.layout.ec_module_fragment_search_category, root, attachToRoot, component);
    }
    @Deprecated
    public static EcModuleFragmentSearchCategoryBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false means the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.<EcModuleFragmentSearchCategoryBinding>inflateInternal(inflater, ResourceIds.layout.ec_module_fragment_search_category, null, false, component);
    }
    @Deprecated
    public static EcModuleFragmentSearchCategoryBinding bind(View view, Object component) {
        // The layout id tells the helper which binding class to create for the view.
        return (EcModuleFragmentSearchCategoryBinding) ViewDataBinding.bind(component, view, ResourceIds.layout.ec_module_fragment_search_category);
    }
}
