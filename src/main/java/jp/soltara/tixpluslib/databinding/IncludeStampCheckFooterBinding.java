/*
 * Base binding for the stamp-check footer layout. It exposes the pass-code button and the
 * special-event image, and it holds the bound BaseViewModel, leaving setViewModel to the concrete
 * subclass. Each inflate and bind overload ends in ViewDataBinding with layout
 * include_stamp_check_footer, filling any missing component with the default one.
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

import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.ticket.BaseViewModel;

public abstract class IncludeStampCheckFooterBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton passCodeEnter;
    @NonNull
    public final ImageView specialEventEnter;
    /**
     * Written by the subclass's setViewModel and returned as is by getViewModel; it stays null
     * until a view model is set.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    /**
     * _localFieldCount is how many observable values the subclass tracks; it is passed straight to
     * ViewDataBinding.
     */
    public IncludeStampCheckFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton passCodeEnter, ImageView specialEventEnter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passCodeEnter = passCodeEnter;
        this.specialEventEnter = specialEventEnter;
    }
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);
    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static IncludeStampCheckFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeStampCheckFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the layout's own root layout
        // parameters are not resolved against a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeStampCheckFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeStampCheckFooterBinding>inflateInternal(inflater, R.layout.include_stamp_check_footer, null, false, component);
    }

    @Deprecated
    @NonNull
    public static IncludeStampCheckFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeStampCheckFooterBinding>inflateInternal(inflater, R.layout.include_stamp_check_footer, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeStampCheckFooterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeStampCheckFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an already-inflated footer view; the cast holds
        // because the lookup is keyed by the footer layout.
        return (IncludeStampCheckFooterBinding)bind(component, view, R.layout.include_stamp_check_footer);
    }
}
