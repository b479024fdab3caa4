/*
 * Declares the typed handle for the view pager layout: the ViewPager2, the FrameLayout holding the
 * indicators, and two TabLayout indicators. It also provides static factories that inflate or bind
 * fragment_view_pager_tix. It declares no variables. The other bindings here embed it as a nested
 * binding, and its concrete subclass fills the four fields from the mapped view tree.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.soltara.tixpluslib.ResourceIds;

public abstract class FragmentViewPagerTixBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout indicator;
    @NonNull
    public final TabLayout indicator2;
    @NonNull
    public final FrameLayout indicatorFrame;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * All four views are final and set once here. The subclass passes them in from its mapped
     * binding array.
     */
    public FragmentViewPagerTixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout indicator
        , TabLayout indicator2
        , FrameLayout indicatorFrame
        , ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.indicator2 = indicator2;
        this.indicatorFrame = indicatorFrame;
        this.viewPager = viewPager;
    }

    /**
     * Passes the default binding component on to the four-argument overload.
     */
    @NonNull
    public static FragmentViewPagerTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates the binding from the fragment_view_pager_tix layout id, attached under root when
     * attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static FragmentViewPagerTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.fragment_view_pager_tix, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentViewPagerTixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach.
     */
    @NonNull
    @Deprecated
    public static FragmentViewPagerTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.fragment_view_pager_tix, null, false, component);
    }

    public static FragmentViewPagerTixBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a fragment_view_pager_tix layout. The result is cast to this type.
     */
    @Deprecated
    public static FragmentViewPagerTixBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentViewPagerTixBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.fragment_view_pager_tix);
    }
}
