/*
 * Declares the typed handle for the vaccine unlock layout: its two nested bindings, the view model
 * and item variables, and static factories that inflate or bind fragment_vaccine_unlock. The
 * setters are abstract and the concrete binding stores the values. The getters return whatever was
 * last stored, or null before any set.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;

public abstract class FragmentVaccineUnlockBinding extends ViewDataBinding {

    @NonNull
    public final IncludeNavigationBarTixBinding includeNavigationBar;
    @NonNull
    public final FragmentViewPagerTixBinding includeViewPager;
    protected jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel mViewModel;
    protected jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem mVaccineUnlock;

    /**
     * _localFieldCount goes to the base class as the number of observed field ids. The nested
     * bindings are kept as final fields.
     */
    public FragmentVaccineUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeNavigationBarTixBinding includeNavigationBar
        , FragmentViewPagerTixBinding includeViewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNavigationBar = includeNavigationBar;
        this.includeViewPager = includeViewPager;
    }
    /**
     * getViewModel reads the same mViewModel field that the implementation writes.
     */
    public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel viewModel);
    @Nullable
    public jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * getVaccineUnlock returns mVaccineUnlock as last stored by the implementation.
     */
    public abstract void setVaccineUnlock(@Nullable jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem vaccineUnlock);
    @Nullable
    public jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem getVaccineUnlock() {
        return mVaccineUnlock;
    }

    /**
     * Convenience overload that fills in the default binding component.
     */
    @NonNull
    public static FragmentVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        // The default binding component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the layout id fragment_vaccine_unlock and lets the library create the matching
     * binding. root and attachToRoot keep their usual LayoutInflater meaning.
     */
    @NonNull
    @Deprecated
    public static FragmentVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.fragment_vaccine_unlock, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, so the caller adds the root view itself.
     */
    @NonNull
    @Deprecated
    public static FragmentVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.fragment_vaccine_unlock, null, false, component);
    }

    public static FragmentVaccineUnlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a fragment_vaccine_unlock layout. The library looks up the binding
     * for that layout id, and the result is cast to this type.
     */
    @Deprecated
    public static FragmentVaccineUnlockBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVaccineUnlockBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.fragment_vaccine_unlock);
    }
}
