/*
 * Declares the typed view handle for the gate pass footer layout. It exposes the pass code button,
 * the selected ticket count text and an image as final fields, plus one bindable view model. The
 * static inflate and bind methods resolve the footer layout id and return a concrete instance.
 * Callers then supply the view model through setViewModel, which a subclass implements.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel;

public abstract class IncludeGatepassFooterBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton passCodeButton;

    @NonNull
    public final TextViewWrap selectedTicketCount;

    @NonNull
    public final ImageView specialEventEnter;

    @Bindable
    protected GatePassViewModel mViewModel;

    /**
     * Stores views that the subclass has already located. The fields are final, so each one refers
     * to the same view for the whole life of the binding.
     */
    public IncludeGatepassFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton passCodeButton, TextViewWrap selectedTicketCount
        , ImageView specialEventEnter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passCodeButton = passCodeButton;
        this.selectedTicketCount = selectedTicketCount;
        this.specialEventEnter = specialEventEnter;
    }

    /**
     * Implementations store the view model and schedule a rebind. getViewModel only returns the
     * last value stored here, and null is accepted.
     */
    public abstract void setViewModel(@Nullable GatePassViewModel viewModel);

    @Nullable
    public GatePassViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static IncludeGatepassFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeGatepassFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_gatepass_footer, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static IncludeGatepassFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeGatepassFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_gatepass_footer, null, false, component);
    }

    /**
     * Wraps a view that was already inflated. The lookup uses include_gatepass_footer, so the view
     * must come from that layout.
     */
    public static IncludeGatepassFooterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeGatepassFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeGatepassFooterBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.include_gatepass_footer);
    }
}
