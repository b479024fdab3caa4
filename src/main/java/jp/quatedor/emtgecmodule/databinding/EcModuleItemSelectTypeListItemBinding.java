/*
 * Declares the ten typed views of the select type list item layout, plus static factories that
 * inflate or bind that layout. The views include the cart button, the price, stock and sold-out
 * texts, and two separators. Overloads without a component look up DataBindingUtil's default
 * component and forward to the overload naming the layout resource, which delegates to
 * ViewDataBinding and casts the result back to this type. Callers reach the views only through
 * these final fields after a factory returns.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class EcModuleItemSelectTypeListItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each field is filled once by the subclass constructor from the mapped view array; none can
     * be reassigned, so a rebind never swaps views.
     */
    @NonNull
    public final android.widget.TextView selectTypeBasePrice;
    @NonNull
    public final android.widget.Button selectTypeCartIn;
    @NonNull
    public final android.widget.TextView selectTypeCategoryClass1;
    @NonNull
    public final android.widget.LinearLayout selectTypeCategoryClass1Layout;
    @NonNull
    public final android.widget.TextView selectTypeCategoryName1;
    @NonNull
    public final android.view.View selectTypeLongSeparator;
    @NonNull
    public final android.widget.TextView selectTypePrice;
    @NonNull
    public final android.view.View selectTypeShortSeparator;
    @NonNull
    public final android.widget.TextView selectTypeSoldOutText;
    @NonNull
    public final android.widget.TextView selectTypeStock;

    public EcModuleItemSelectTypeListItemBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.TextView selectTypeBasePrice
        , android.widget.Button selectTypeCartIn
        , android.widget.TextView selectTypeCategoryClass1
        , android.widget.LinearLayout selectTypeCategoryClass1Layout
        , android.widget.TextView selectTypeCategoryName1
        , android.view.View selectTypeLongSeparator
        , android.widget.TextView selectTypePrice
        , android.view.View selectTypeShortSeparator
        , android.widget.TextView selectTypeSoldOutText
        , android.widget.TextView selectTypeStock
    ) {
        // Zero observed local fields, so changes to data objects are not watched by this binding.
        super((Object) _bindingComponent, _root, 0);
        this.selectTypeBasePrice = selectTypeBasePrice;
        this.selectTypeCartIn = selectTypeCartIn;
        this.selectTypeCategoryClass1 = selectTypeCategoryClass1;
        this.selectTypeCategoryClass1Layout = selectTypeCategoryClass1Layout;
        this.selectTypeCategoryName1 = selectTypeCategoryName1;
        this.selectTypeLongSeparator = selectTypeLongSeparator;
        this.selectTypePrice = selectTypePrice;
        this.selectTypeShortSeparator = selectTypeShortSeparator;
        this.selectTypeSoldOutText = selectTypeSoldOutText;
        this.selectTypeStock = selectTypeStock;
    }

    @NonNull
    public static EcModuleItemSelectTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The shared mapper is read just before.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EcModuleItemSelectTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The only inflate path that takes a parent. The parent supplies layout parameters, and
        // attachToRoot decides whether the new view is added to it.
        return (EcModuleItemSelectTypeListItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_select_type_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static EcModuleItemSelectTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent; the default component may be null when none
        // was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EcModuleItemSelectTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout parameters of the XML root are not applied
        // by a container.
        return (EcModuleItemSelectTypeListItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_select_type_list_item, null, false, component);
    }

    public static EcModuleItemSelectTypeListItemBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EcModuleItemSelectTypeListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of creating new views.
        return (EcModuleItemSelectTypeListItemBinding)bind(component, view, jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_select_type_list_item);
    }
}
