/*
 * Holds typed references to the twelve exposed views of the include_qr_check layout and two
 * bindable variables, a QRCheckViewItem and a QRCheckViewModel. The concrete subclass turns
 * changes to those variables into view updates. Callers get an instance from an inflate overload,
 * each of which ends in inflateInternal with the layout resource, or from bind for a view already
 * inflated. Overloads without a component use DataBindingUtil's default component.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewItem;
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel;

public abstract class IncludeQrCheckBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setter can assign it; getQrCheck returns the value stored last.
     */
    @Bindable
    protected QRCheckViewItem mQrCheck;
    /**
     * Read by the subclass when the vaccine button is tapped rather than during binding.
     */
    @Bindable
    protected QRCheckViewModel mViewModel;

    /**
     * Final fields set once in the constructor. Several of them are TextViewWrap rather than plain
     * TextView, so their text is set through that type.
     */
    public final ConstraintLayout linearLayout;
    public final ImageView logoRotation;
    public final TextViewWrap qrCheckName;
    public final TextViewWrap qrCheckSeat;
    public final ImageView qrCode;
    public final ImageView qrFacePic;
    public final FrameLayout qrFacePicFrame;
    public final TextViewWrap qrFacePicMessage;
    public final ConstraintLayout qrImageFrame;
    public final TextViewWrap ticketCount;
    public final ConstraintLayout ticketDetails;
    public final ImageButton vaccineButtonEnter;
    public IncludeQrCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout linearLayout
        , ImageView logoRotation
        , TextViewWrap qrCheckName
        , TextViewWrap qrCheckSeat
        , ImageView qrCode
        , ImageView qrFacePic
        , FrameLayout qrFacePicFrame
        , TextViewWrap qrFacePicMessage
        , ConstraintLayout qrImageFrame
        , TextViewWrap ticketCount
        , ConstraintLayout ticketDetails
        , ImageButton vaccineButtonEnter
    ) {
        // _localFieldCount goes to ViewDataBinding and sizes the slots used to observe the item's
        // LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.logoRotation = logoRotation;
        this.qrCheckName = qrCheckName;
        this.qrCheckSeat = qrCheckSeat;
        this.qrCode = qrCode;
        this.qrFacePic = qrFacePic;
        this.qrFacePicFrame = qrFacePicFrame;
        this.qrFacePicMessage = qrFacePicMessage;
        this.qrImageFrame = qrImageFrame;
        this.ticketCount = ticketCount;
        this.ticketDetails = ticketDetails;
        this.vaccineButtonEnter = vaccineButtonEnter;
    }

    /**
     * The subclass stores the item, marks it dirty and schedules a rebind.
     */
    public abstract void setQrCheck(@Nullable QRCheckViewItem qrCheck);

    public QRCheckViewItem getQrCheck() {
        return mQrCheck;
    }

    public abstract void setViewModel(@Nullable QRCheckViewModel viewModel);

    public QRCheckViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static IncludeQrCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and continues in the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeQrCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeQrCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching; the caller must add the returned root
        // to a hierarchy.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static IncludeQrCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The single point where include_qr_check is named for inflation.
        return inflateInternal(inflater, R.layout.include_qr_check, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeQrCheckBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeQrCheckBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes the view came from include_qr_check.
        return (IncludeQrCheckBinding)bind(bindingComponent, view, R.layout.include_qr_check);
    }
}
