/*
 * Declares the typed view fields of the select type screen and the static methods that inflate or
 * bind its layout. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated versions. Those call the ViewDataBinding helpers with the select
 * type layout id. The subclass resolves the views and passes them in.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.quatedor.emtgecmodule.ResourceIds;
import jp.quatedor.emtgecmodule.view.component.custom.CustomRecyclerView;
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar;

public abstract class EcModuleFragmentSelectTypeBinding extends ViewDataBinding {

    /**
     * The binding of the included header layout, exposed as a child binding rather than as a view.
     */
    public final EcModuleItemSelectTypeHeaderBinding selectTypeHeader;
    public final CustomRecyclerView selectTypeRecyclerView;
    public final CustomToolBar toolBar;
    public EcModuleFragmentSelectTypeBinding(DataBindingComponent _bindingComponent, View _root
        , EcModuleItemSelectTypeHeaderBinding selectTypeHeader
        , CustomRecyclerView selectTypeRecyclerView
        , CustomToolBar toolBar
    ) {
        // One observable local field is reserved, used by the subclass for the header binding.
        super((Object) _bindingComponent, _root, 1);
        this.selectTypeHeader = selectTypeHeader;
        this.selectTypeRecyclerView = selectTypeRecyclerView;
        this.toolBar = toolBar;
    }
    /**
     * Attaches to root only when attachToRoot is true.
     */
    public static EcModuleFragmentSelectTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the caller adds the root view to a hierarchy.
     */
    public static EcModuleFragmentSelectTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout.
     */
    public static EcModuleFragmentSelectTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EcModuleFragmentSelectTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<EcModuleFragmentSelectTypeBinding>inflateInternal(inflater, ResourceIds.layout.ec_module_fragment_select_type, root, attachToRoot, component);
    }
    @Deprecated
    public static EcModuleFragmentSelectTypeBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<EcModuleFragmentSelectTypeBinding>inflateInternal(inflater, ResourceIds.layout.ec_module_fragment_select_type, null, false, component);
    }
    @Deprecated
    public static EcModuleFragmentSelectTypeBinding bind(View view, Object component) {
        // The layout id selects which binding class the helper creates for the view.
        return (EcModuleFragmentSelectTypeBinding) ViewDataBinding.bind(component, view, ResourceIds.layout.ec_module_fragment_select_type);
    }
}
