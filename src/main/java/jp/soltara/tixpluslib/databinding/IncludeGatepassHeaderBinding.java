/*
 * Declares the header binding for the include_gatepass_header layout. It holds public references
 * to the layout's views, the HeaderCell variable, and static factories that either inflate the
 * layout or wrap an existing view. Each factory goes through ViewDataBinding and casts the result
 * to this type. The concrete subclass implements setHeaderCell and writes mHeaderCell, and
 * getHeaderCell returns whatever was last stored there.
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
 * The view fields are final and set once in the constructor, so callers can reach the views
 * directly without findViewById.
 */
public abstract class IncludeGatepassHeaderBinding extends ViewDataBinding {

    @NonNull
    public final jp.soltara.tixpluslib.ticket.TextViewWrap artist;
    @NonNull
    public final jp.soltara.tixpluslib.ticket.TextViewWrap date;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gatepassView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerCellArea;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerView;
    @NonNull
    public final jp.soltara.tixpluslib.ticket.TextViewWrap orderName;
    @NonNull
    public final android.widget.ImageView ovalLeft;
    @NonNull
    public final android.widget.ImageView ovalRight;
    @NonNull
    public final jp.soltara.tixpluslib.ticket.TextViewWrap slideBgView;
    @NonNull
    public final android.widget.ImageView ticketLogo;
    @NonNull
    public final jp.soltara.tixpluslib.ticket.TextViewWrap time;
    @NonNull
    public final jp.soltara.tixpluslib.ticket.TextViewWrap venue;
    /**
     * Written by the subclass's setHeaderCell. It stays null until a cell is set.
     */
    protected jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.HeaderCell mHeaderCell;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. It is passed
     * straight to ViewDataBinding, and the shown subclass passes 0.
     */
    public IncludeGatepassHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.soltara.tixpluslib.ticket.TextViewWrap artist
        , jp.soltara.tixpluslib.ticket.TextViewWrap date
        , androidx.recyclerview.widget.RecyclerView gatepassView
        , androidx.constraintlayout.widget.ConstraintLayout headerCellArea
        , androidx.constraintlayout.widget.ConstraintLayout headerView
        , jp.soltara.tixpluslib.ticket.TextViewWrap orderName
        , android.widget.ImageView ovalLeft
        , android.widget.ImageView ovalRight
        , jp.soltara.tixpluslib.ticket.TextViewWrap slideBgView
        , android.widget.ImageView ticketLogo
        , jp.soltara.tixpluslib.ticket.TextViewWrap time
        , jp.soltara.tixpluslib.ticket.TextViewWrap venue
    ) {
        // The superclass must be built before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.artist = artist;
        this.date = date;
        this.gatepassView = gatepassView;
        this.headerCellArea = headerCellArea;
        this.headerView = headerView;
        this.orderName = orderName;
        this.ovalLeft = ovalLeft;
        this.ovalRight = ovalRight;
        this.slideBgView = slideBgView;
        this.ticketLogo = ticketLogo;
        this.time = time;
        this.venue = venue;
    }

    /**
     * The shown implementation stores the cell, sets its dirty bit, and schedules a rebind.
     */
    public abstract void setHeaderCell(@Nullable jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.HeaderCell HeaderCell);
    @Nullable
    public jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.HeaderCell getHeaderCell() {
        // Returns null before any setHeaderCell call, or after null was set.
        return mHeaderCell;
    }

    @NonNull
    public static IncludeGatepassHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the app installed
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeGatepassHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, root is used
        // only for layout parameters.
        return (IncludeGatepassHeaderBinding)ViewDataBinding.inflateInternal(inflater, jp.soltara.tixpluslib.R.layout.include_gatepass_header, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeGatepassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeGatepassHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is detached and gets no parent layout parameters.
        return (IncludeGatepassHeaderBinding)ViewDataBinding.inflateInternal(inflater, jp.soltara.tixpluslib.R.layout.include_gatepass_header, null, false, component);
    }
    /**
     * Wraps a view already inflated from include_gatepass_header instead of inflating a new one.
     */
    public static IncludeGatepassHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeGatepassHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The component argument is typed Object and handed through unchanged.
        return (IncludeGatepassHeaderBinding)ViewDataBinding.bind(component, view, jp.soltara.tixpluslib.R.layout.include_gatepass_header);
    }
}
