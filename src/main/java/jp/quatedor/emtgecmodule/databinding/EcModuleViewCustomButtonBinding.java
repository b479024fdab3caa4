/*
 * Declares the typed views of the custom button layout (an icon, a label and a touch view) and the
 * static factories that create the binding. Each overload without a component fetches
 * DataBindingUtil's default component. The overloads naming the layout resource hand off to
 * ViewDataBinding and cast the result to this type.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class EcModuleViewCustomButtonBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buttonIcon;
    @NonNull
    public final android.widget.TextView buttonText;
    @NonNull
    public final android.view.View touchView;

    public EcModuleViewCustomButtonBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.ImageView buttonIcon
        , android.widget.TextView buttonText
        , android.view.View touchView
    ) {
        // No observed local fields are registered, so data changes never reach this binding on
        // their own.
        super((Object) _bindingComponent, _root, 0);
        this.buttonIcon = buttonIcon;
        this.buttonText = buttonText;
        this.touchView = touchView;
    }

    @NonNull
    public static EcModuleViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EcModuleViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root, and this still returns the
        // binding rather than root.
        return (EcModuleViewCustomButtonBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_view_custom_button, root, attachToRoot, component);
    }

    @NonNull
    public static EcModuleViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EcModuleViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add getRoot() to a
        // container itself.
        return (EcModuleViewCustomButtonBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_view_custom_button, null, false, component);
    }

    public static EcModuleViewCustomButtonBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EcModuleViewCustomButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view of this layout instead of inflating new views.
        return (EcModuleViewCustomButtonBinding)bind(component, view, jp.quatedor.emtgecmodule.ResourceIds.layout.ec_module_view_custom_button);
    }
}
