/*
 * Declares the typed binding for the ticket page layout. It exposes nine views as public final
 * fields, three of them bindings of included layouts, and holds two bound variables, a
 * TicketPageViewItem and a TicketPageViewModel, whose setters a concrete subclass supplies. The
 * static inflate and bind methods reach the fragment_ticket_page layout through the data binding
 * library, which builds the matching implementation and returns it cast to this type. The getters
 * return the last values the subclass stored, possibly null.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel;

public abstract class FragmentTicketPageBinding extends ViewDataBinding {

    /**
     * Both fields are written by the implementation's setters and read back by the getters below.
     */
    protected TicketPageViewItem mTicketPage;
    protected TicketPageViewModel mViewModel;

    /**
     * The implementation passes the views it located in the inflated tree, together with the child
     * bindings for the footer, navigation bar and view pager includes; _localFieldCount sets how
     * many observed fields the base class tracks.
     */
    public FragmentTicketPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.soltara.tixpluslib.ticket.TextViewWrap detailButton
        , jp.soltara.tixpluslib.databinding.IncludeTicketPageFooterBinding includeFooter
        , jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding includeNavigationBar
        , jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding includeViewPager
        , android.widget.ImageView ticketBackground
        , jp.soltara.tixpluslib.ticket.MyConstraintLayout ticketPageMainLayout
        , jp.soltara.tixpluslib.ticket.TextViewWrap ticketsCount
        , jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView vaccineView
        , android.widget.FrameLayout vaccineViewFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailButton = detailButton;
        this.includeFooter = includeFooter;
        this.includeNavigationBar = includeNavigationBar;
        this.includeViewPager = includeViewPager;
        this.ticketBackground = ticketBackground;
        this.ticketPageMainLayout = ticketPageMainLayout;
        this.ticketsCount = ticketsCount;
        this.vaccineView = vaccineView;
        this.vaccineViewFrame = vaccineViewFrame;
    }

    /**
     * Implementations store the item and schedule a rebind; null is accepted.
     */
    public abstract void setTicketPage(@Nullable TicketPageViewItem ticketPage);

    @Nullable
    public TicketPageViewItem getTicketPage() {
        return mTicketPage;
    }
    public abstract void setViewModel(@Nullable TicketPageViewModel viewModel);

    @Nullable
    public TicketPageViewModel getViewModel() {
        return mViewModel;
    }
    public final jp.soltara.tixpluslib.ticket.TextViewWrap detailButton;
    /**
     * These child bindings' views sit inside this layout's tree, but each binding keeps its own
     * variables and pending state.
     */
    public final jp.soltara.tixpluslib.databinding.IncludeTicketPageFooterBinding includeFooter;
    public final jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding includeNavigationBar;
    public final jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding includeViewPager;
    public final android.widget.ImageView ticketBackground;
    public final jp.soltara.tixpluslib.ticket.MyConstraintLayout ticketPageMainLayout;
    public final jp.soltara.tixpluslib.ticket.TextViewWrap ticketsCount;
    public final jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView vaccineView;
    public final android.widget.FrameLayout vaccineViewFrame;
    @NonNull
    public  static FragmentTicketPageBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null
        );
    }
    @NonNull
    @Deprecated
    public static FragmentTicketPageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentTicketPageBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.fragment_ticket_page, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTicketPageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, null
        );
    }
    @NonNull
    @Deprecated
    public static FragmentTicketPageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout parameters; when attachToRoot is true, the inflated view is also
        // added to it.
        return (FragmentTicketPageBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.fragment_ticket_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTicketPageBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default binding component; the view
        // must be the root of a fragment_ticket_page layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTicketPageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentTicketPageBinding)ViewDataBinding.bind(bindingComponent, view, ResourceIds.layout.fragment_ticket_page);
    }
}
