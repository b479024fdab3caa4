/*
 * Declares the typed view fields of the select type header layout and the static entry points that
 * build them. Each inflate or bind call without a component fetches DataBindingUtil's default
 * component. It then forwards to the overload that names the layout resource, where
 * ViewDataBinding inflates or binds that layout and returns the concrete binding, cast to this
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

public abstract class EcModuleItemSelectTypeHeaderBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Fields are final and set once in the constructor; the subclass decides which mapped view
     * fills each one.
     */
    @NonNull
    public final android.widget.TextView selectTypeBasePrice;
    @NonNull
    public final android.widget.TextView selectTypeCategory;
    @NonNull
    public final android.widget.TextView selectTypePrice;
    @NonNull
    public final android.widget.ImageView selectTypeThumbnail;
    @NonNull
    public final android.widget.TextView selectTypeTitle;

    public EcModuleItemSelectTypeHeaderBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.TextView selectTypeBasePrice
        , android.widget.TextView selectTypeCategory
        , android.widget.TextView selectTypePrice
        , android.widget.ImageView selectTypeThumbnail
        , android.widget.TextView selectTypeTitle
    ) {
        // The final argument is the count of observed local fields. Zero means no observable data
        // is tracked, which is why the subclass's onFieldChange returns false.
        super((Object) _bindingComponent, _root, 0);
        this.selectTypeBasePrice = selectTypeBasePrice;
        this.selectTypeCategory = selectTypeCategory;
        this.selectTypePrice = selectTypePrice;
        this.selectTypeThumbnail = selectTypeThumbnail;
        this.selectTypeTitle = selectTypeTitle;
    }

    @NonNull
    public static EcModuleItemSelectTypeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument call delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EcModuleItemSelectTypeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through, so with attachToRoot false the root only supplies
        // layout parameters and the new view stays unattached.
        return (EcModuleItemSelectTypeHeaderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_select_type_header, root, attachToRoot, component);
    }

    @NonNull
    public static EcModuleItemSelectTypeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EcModuleItemSelectTypeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root view gets no layout parameters
        // from a container.
        return (EcModuleItemSelectTypeHeaderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_select_type_header, null, false, component);
    }

    public static EcModuleItemSelectTypeHeaderBinding bind(@NonNull View view) {
        // Delegates with the default component, in the same way as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EcModuleItemSelectTypeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Reads the existing views of an already inflated instance of this layout instead of
        // inflating new ones.
        return (EcModuleItemSelectTypeHeaderBinding)bind(component, view, jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_item_select_type_header);
    }
}
