/*
 * Declares the typed binding for the ticket list layout: it holds the layout's five named views as
 * public final fields and the bound TicketListViewModel, whose setter a concrete subclass
 * supplies. The static inflate and bind methods create or attach a binding for
 * fragment_ticket_list through the data binding library, which builds the matching implementation
 * and returns it cast to this type.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel;

public abstract class FragmentTicketListBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel; getViewModel returns whatever was last set, which
     * may be null.
     */
    protected TicketListViewModel mViewModel;

    /**
     * The implementation passes the views it found in the inflated tree; _localFieldCount tells
     * the base class how many observed fields to track.
     */
    public FragmentTicketListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView emptyTicketImage
        , jp.soltara.tixpluslib.ticket.TextViewWrap emptyTicketText1
        , jp.soltara.tixpluslib.ticket.TextViewWrap emptyTicketText2
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView ticketListRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTicketImage = emptyTicketImage;
        this.emptyTicketText1 = emptyTicketText1;
        this.emptyTicketText2 = emptyTicketText2;
        this.progressBar = progressBar;
        this.ticketListRecyclerView = ticketListRecyclerView;
    }

    public abstract void setViewModel(@Nullable TicketListViewModel viewModel);

    @Nullable
    public TicketListViewModel getViewModel() {
        return mViewModel;
    }
    public final android.widget.ImageView emptyTicketImage;
    public final jp.soltara.tixpluslib.ticket.TextViewWrap emptyTicketText1;
    public final jp.soltara.tixpluslib.ticket.TextViewWrap emptyTicketText2;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView ticketListRecyclerView;
    @NonNull
    public  static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null
        );
    }
    @NonNull
    @Deprecated
    public static FragmentTicketListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null root means the inflated root's layout parameters are not resolved against any
        // parent.
        return (FragmentTicketListBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.fragment_ticket_list, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTicketListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, null
        );
    }
    @NonNull
    @Deprecated
    public static FragmentTicketListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout parameters; when attachToRoot is true, the inflated view is also
        // added to it.
        return (FragmentTicketListBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.fragment_ticket_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTicketListBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the app-wide default binding component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTicketListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of a fragment_ticket_list layout for the returned binding to have
        // this type.
        return (FragmentTicketListBinding)ViewDataBinding.bind(bindingComponent, view, ResourceIds.layout.fragment_ticket_list);
    }
}
