/*
 * Declares the binding for the include_navigation_bar_tix layout. It holds public references to
 * the navigation bar's views, a NavigationBarItem variable, and static factories that inflate the
 * layout or wrap an existing view through ViewDataBinding. The concrete subclass implements
 * setNavigationBar to store mNavigationBar and schedule a rebind. getNavigationBar returns the
 * stored item.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The twelve view fields are final and assigned once in the constructor, giving callers direct
 * access to the buttons and areas of the bar.
 */
public abstract class IncludeNavigationBarTixBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final jp.soltara.tixpluslib.ticket.TextViewWrap customCloseButton;
    @NonNull
    public final android.widget.ImageButton gatePassEnter;
    @NonNull
    public final jp.soltara.tixpluslib.ticket.TextViewWrap headerTitle;
    @NonNull
    public final android.widget.LinearLayout leftButtonArea;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout navigationMainLayout;
    @NonNull
    public final android.widget.ImageButton newCollectionListButton;
    @NonNull
    public final android.widget.ImageButton reloadButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rightButtonArea;
    @NonNull
    public final android.view.View statusBarMarginArea;
    @NonNull
    public final jp.soltara.tixpluslib.ticket.TextViewWrap ticketReceive;
    /**
     * Written only by the subclass's setNavigationBar. It is null until set.
     */
    protected jp.soltara.tixpluslib.ticket.NavigationBarItem mNavigationBar;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The shown subclass
     * passes 0.
     */
    public IncludeNavigationBarTixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton backButton
        , android.widget.ImageButton closeButton
        , jp.soltara.tixpluslib.ticket.TextViewWrap customCloseButton
        , android.widget.ImageButton gatePassEnter
        , jp.soltara.tixpluslib.ticket.TextViewWrap headerTitle
        , android.widget.LinearLayout leftButtonArea
        , androidx.constraintlayout.widget.ConstraintLayout navigationMainLayout
        , android.widget.ImageButton newCollectionListButton
        , android.widget.ImageButton reloadButton
        , androidx.constraintlayout.widget.ConstraintLayout rightButtonArea
        , android.view.View statusBarMarginArea
        , jp.soltara.tixpluslib.ticket.TextViewWrap ticketReceive
    ) {
        // The superclass must be built before the view references are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.customCloseButton = customCloseButton;
        this.gatePassEnter = gatePassEnter;
        this.headerTitle = headerTitle;
        this.leftButtonArea = leftButtonArea;
        this.navigationMainLayout = navigationMainLayout;
        this.newCollectionListButton = newCollectionListButton;
        this.reloadButton = reloadButton;
        this.rightButtonArea = rightButtonArea;
        this.statusBarMarginArea = statusBarMarginArea;
        this.ticketReceive = ticketReceive;
    }

    /**
     * The shown implementation stores the item, sets its dirty bit, and requests a rebind.
     */
    public abstract void setNavigationBar(@Nullable jp.soltara.tixpluslib.ticket.NavigationBarItem NavigationBar);
    @Nullable
    public jp.soltara.tixpluslib.ticket.NavigationBarItem getNavigationBar() {
        // Returns null before any item is set.
        return mNavigationBar;
    }

    @NonNull
    public static IncludeNavigationBarTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingUtil component, which is null unless the app
        // installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeNavigationBarTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies only layout parameters and the inflated view
        // stays detached.
        return (IncludeNavigationBarTixBinding)ViewDataBinding.inflateInternal(inflater, jp.soltara.tixpluslib.R.layout.include_navigation_bar_tix, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeNavigationBarTixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeNavigationBarTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return (IncludeNavigationBarTixBinding)ViewDataBinding.inflateInternal(inflater, jp.soltara.tixpluslib.R.layout.include_navigation_bar_tix, null, false, component);
    }
    public static IncludeNavigationBarTixBinding bind(@NonNull View view) {
        // Wraps a view already inflated from include_navigation_bar_tix using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeNavigationBarTixBinding bind(@NonNull View view, @Nullable Object component) {
        // The component argument is typed Object and passed through unchanged.
        return (IncludeNavigationBarTixBinding)ViewDataBinding.bind(component, view, jp.soltara.tixpluslib.R.layout.include_navigation_bar_tix);
    }
}
