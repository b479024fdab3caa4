/*
 * Declares the five views and two variables of a ticket list cell layout, leaving the setters to a
 * subclass. Its static factories either inflate view_ticket_list_cell or bind an already inflated
 * view to it, and the overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.list.TicketListViewItem;
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel;

public abstract class ViewTicketListCellBinding extends ViewDataBinding {

    /**
     * Bindable, so setters can announce changes with notifyPropertyChanged; getTicketCell reads it
     * back.
     */
    @Bindable
    protected TicketListViewItem.TicketCell mTicketCell;
    @Bindable
    protected TicketListViewModel mViewModel;
    @NonNull
    public final TextViewWrap artist;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextViewWrap todayText;
    @NonNull
    public final TextViewWrap tourTitle;
    @NonNull
    public final ImageView wavyLine;

    public ViewTicketListCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextViewWrap artist
        , ImageView thumbnail
        , TextViewWrap todayText
        , TextViewWrap tourTitle
        , ImageView wavyLine
    ) {
        // _localFieldCount is the number of observable slots the subclass tracks. The five views
        // arrive already found in the inflated layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.artist = artist;
        this.thumbnail = thumbnail;
        this.todayText = todayText;
        this.tourTitle = tourTitle;
        this.wavyLine = wavyLine;
    }

    public abstract void setTicketCell(@Nullable TicketListViewItem.TicketCell TicketCell);

    @Nullable
    public TicketListViewItem.TicketCell getTicketCell() {
        return mTicketCell;
    }

    public abstract void setViewModel(@Nullable TicketListViewModel viewModel);

    @Nullable
    public TicketListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewTicketListCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTicketListCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object bindingComponent) {
        // Inflates view_ticket_list_cell and casts the result; with attachToRoot true, the view is
        // also added to root, following LayoutInflater's rule.
        return (ViewTicketListCellBinding) inflateInternal(inflater, ResourceIds.layout.view_ticket_list_cell, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewTicketListCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTicketListCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the returned root view is attached to nothing.
        return (ViewTicketListCellBinding) inflateInternal(inflater, ResourceIds.layout.view_ticket_list_cell, null, false, bindingComponent);
    }

    public static ViewTicketListCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTicketListCellBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Meant for a view already inflated from view_ticket_list_cell; the cast assumes that
        // layout.
        return (ViewTicketListCellBinding)ViewDataBinding.bind(bindingComponent, view, ResourceIds.layout.view_ticket_list_cell);
    }
}
