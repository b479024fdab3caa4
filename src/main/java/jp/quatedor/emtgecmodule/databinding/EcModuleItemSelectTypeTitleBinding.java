/*
 * Declares the three typed views of the select type title layout (the category class text, the
 * category name text and their ConstraintLayout container), together with static factories.
 * Factories without a component use DataBindingUtil's default component. The overload that names
 * the layout resource asks ViewDataBinding to inflate or bind it and casts the result to this
 * type.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class EcModuleItemSelectTypeTitleBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView selectTypeCategoryClass2;
    /**
     * Holds the layout's root view; the subclass fills it from slot 0, so it is the same view as
     * getRoot().
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout selectTypeCategoryClass2Layout;
    @NonNull
    public final android.widget.TextView selectTypeCategoryName2;

    public EcModuleItemSelectTypeTitleBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.TextView selectTypeCategoryClass2
        , androidx.constraintlayout.widget.ConstraintLayout selectTypeCategoryClass2Layout
        , android.widget.TextView selectTypeCategoryName2
    ) {
        // Zero local fields, so no observable data is tracked.
        super((Object) _bindingComponent, _root, 0);
        this.selectTypeCategoryClass2 = selectTypeCategoryClass2;
        this.selectTypeCategoryClass2Layout = selectTypeCategoryClass2Layout;
        this.selectTypeCategoryName2 = selectTypeCategoryName2;
    }

    @NonNull
    public static EcModuleItemSelectTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component after the mapper read.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EcModuleItemSelectTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return (EcModuleItemSelectTypeTitleBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_select_type_title, root, attachToRoot, component);
    }

    @NonNull
    public static EcModuleItemSelectTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EcModuleItemSelectTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the views with no parent, so the returned root is detached and has no container
        // layout parameters.
        return (EcModuleItemSelectTypeTitleBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_select_type_title, null, false, component);
    }

    public static EcModuleItemSelectTypeTitleBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EcModuleItemSelectTypeTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views that already exist rather than inflating; the layout resource tells the
        // lookup which binding class to create.
        return (EcModuleItemSelectTypeTitleBinding)bind(component, view, jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_select_type_title);
    }
}
