/*
 * Declares the typed view handle for the gate pass cell layout. Public final fields expose each
 * view of the cell. Two bindable fields hold the cell item and the view model, and the static
 * factories inflate or bind the layout and return a concrete instance. Callers obtain it through
 * inflate or bind, then supply data through setMainCell and setViewModel. The subclass that
 * implements those setters decides how the views are refreshed, and the getters only return the
 * last values those setters stored.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem;
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel;

public abstract class IncludeGatepassCellBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cellBg;

    @NonNull
    public final ImageView cellSeparateLine;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final ImageView passedImage;

    @NonNull
    public final TextViewWrap seatInfo;

    @NonNull
    public final TextViewWrap seatType;

    @NonNull
    public final ImageView selectImage;

    @NonNull
    public final TextViewWrap statusMessage;

    @NonNull
    public final TextViewWrap userName;

    @NonNull
    public final ImageButton vaccineButton;

    @Bindable
    protected GatePassViewItem.MainCell mMainCell;

    @Bindable
    protected GatePassViewModel mViewModel;

    /**
     * Receives views that the subclass has already located and stores them in final fields, so
     * each field refers to the same view for the whole life of the binding. _localFieldCount tells
     * the base class how many observable slots to reserve.
     */
    public IncludeGatepassCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout cellBg, ImageView cellSeparateLine, LinearLayout linearLayout2
        , ImageView passedImage, TextViewWrap seatInfo, TextViewWrap seatType, ImageView selectImage
        , TextViewWrap statusMessage, TextViewWrap userName, ImageButton vaccineButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellBg = cellBg;
        this.cellSeparateLine = cellSeparateLine;
        this.linearLayout2 = linearLayout2;
        this.passedImage = passedImage;
        this.seatInfo = seatInfo;
        this.seatType = seatType;
        this.selectImage = selectImage;
        this.statusMessage = statusMessage;
        this.userName = userName;
        this.vaccineButton = vaccineButton;
    }

    /**
     * Implementations store the item and schedule a rebind rather than updating views at once.
     * Null is accepted.
     */
    public abstract void setMainCell(@Nullable GatePassViewItem.MainCell mainCell);

    @Nullable
    public GatePassViewItem.MainCell getMainCell() {
        return mMainCell;
    }

    public abstract void setViewModel(@Nullable GatePassViewModel viewModel);

    @Nullable
    public GatePassViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters and the returned view is not added to it.
     */
    @NonNull
    public static IncludeGatepassCellBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeGatepassCellBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_gatepass_cell, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is not attached and gets no layout parameters
     * from a parent.
     */
    @NonNull
    public static IncludeGatepassCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeGatepassCellBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_gatepass_cell, null, false, component);
    }

    /**
     * Wraps a view that was already inflated instead of creating a new one. The view is looked up
     * against include_gatepass_cell, so it must come from that layout.
     */
    public static IncludeGatepassCellBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeGatepassCellBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeGatepassCellBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.include_gatepass_cell);
    }
}
