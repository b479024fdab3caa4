/*
 * Binding base class for the include_stamp_check layout. It holds final references to the layout's
 * fourteen views, the StampCheckViewItem and StampCheckViewModel variables, and static factory
 * methods. The constructor only stores the views it is given; a subclass supplies setStampCheck
 * and setViewModel. Every inflate and bind overload routes into ViewDataBinding with the layout
 * id, using DataBindingUtil's default component unless one is passed.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.stamp.StampCheckStampView;
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem;
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel;

/**
 * Subclasses must implement both variable setters. The views are exposed as public final fields
 * for direct access.
 */
public abstract class IncludeStampCheckBinding extends ViewDataBinding {

    /**
     * Read back by the getters below exactly as stored, so each stays null until something assigns
     * it.
     */
    protected StampCheckViewItem mStampCheck;
    protected StampCheckViewModel mViewModel;

    /**
     * Each view argument is assigned one-to-one to the final field of the same name.
     * _localFieldCount goes unchanged to the superclass as the number of observed fields.
     */
    public IncludeStampCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View concertColor
        , ConstraintLayout constraintLayout3
        , FrameLayout facePicFrame
        , ConstraintLayout includeStampCheckMain
        , ConstraintLayout nameAndSeats
        , TextViewWrap stampCheckName
        , TextViewWrap stampCheckSeats
        , ImageView stampCircle
        , ImageView stampFacePic
        , TextViewWrap stampFacePicMessage
        , ImageView stampImg
        , StampCheckStampView stampView
        , TextViewWrap ticketCount
        , ImageButton vaccineButtonEnter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.concertColor = concertColor;
        this.constraintLayout3 = constraintLayout3;
        this.facePicFrame = facePicFrame;
        this.includeStampCheckMain = includeStampCheckMain;
        this.nameAndSeats = nameAndSeats;
        this.stampCheckName = stampCheckName;
        this.stampCheckSeats = stampCheckSeats;
        this.stampCircle = stampCircle;
        this.stampFacePic = stampFacePic;
        this.stampFacePicMessage = stampFacePicMessage;
        this.stampImg = stampImg;
        this.stampView = stampView;
        this.ticketCount = ticketCount;
        this.vaccineButtonEnter = vaccineButtonEnter;
    }

    public final android.view.View concertColor;

    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;

    public final android.widget.FrameLayout facePicFrame;

    public final androidx.constraintlayout.widget.ConstraintLayout includeStampCheckMain;

    public final androidx.constraintlayout.widget.ConstraintLayout nameAndSeats;

    public final jp.soltara.tixpluslib.ticket.TextViewWrap stampCheckName;

    public final jp.soltara.tixpluslib.ticket.TextViewWrap stampCheckSeats;

    public final android.widget.ImageView stampCircle;

    public final android.widget.ImageView stampFacePic;

    public final jp.soltara.tixpluslib.ticket.TextViewWrap stampFacePicMessage;

    public final android.widget.ImageView stampImg;

    public final jp.soltara.tixpluslib.ticket.stamp.StampCheckStampView stampView;

    public final jp.soltara.tixpluslib.ticket.TextViewWrap ticketCount;

    public final android.widget.ImageButton vaccineButtonEnter;

    public StampCheckViewItem getStampCheck() {
        return mStampCheck;
    }
    public StampCheckViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The getters only return mStampCheck and mViewModel, so an implementation that does not
     * assign them leaves the getters returning null.
     */
    public abstract void setStampCheck(StampCheckViewItem StampCheck);
    public abstract void setViewModel(StampCheckViewModel ViewModel);
    // static methods
    public static IncludeStampCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so it is initialised and reads the default binding component
        // The default binding component set on DataBindingUtil is passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeStampCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout against root. With attachToRoot false, the binding's root view is
        // not added to root.
        return ((IncludeStampCheckBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_stamp_check, root, attachToRoot, component));
    }
    public static IncludeStampCheckBinding inflate(LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, the same one the first inflate overload reads.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeStampCheckBinding inflate(LayoutInflater inflater, Object component) {
        // Passes no parent, so the inflated root gets no layout params from a container and is
        // attached nowhere.
        return ((IncludeStampCheckBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_stamp_check, null, false, component));
    }
    public static IncludeStampCheckBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeStampCheckBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout and casts the result to this type.
        return (IncludeStampCheckBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.include_stamp_check);
    }
}
