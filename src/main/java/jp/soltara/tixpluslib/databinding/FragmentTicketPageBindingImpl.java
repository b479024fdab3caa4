/*
 * Binds the ticket page layout. It maps the inflated view tree into a detail button, a background
 * image, a count text, a vaccine frame and view, a root layout, and three nested bindings: the
 * navigation bar, the view pager and the footer. It then keeps them in step with a
 * TicketPageViewModel. Changes to the nested bindings and setViewModel set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, applies only
 * the work they select, and then runs the nested bindings. A click on the detail button comes back
 * through _internalCallbackOnClick and reaches the view model's onConcertDetailsButton.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.generated.callback.OnClickListener;

public class FragmentTicketPageBindingImpl extends FragmentTicketPageBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots. Slot 0 is the root, and its include tags fill slots 2, 3
        // and 4 with the navigation bar, view pager and footer layouts, in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[] includeLayout0 = new String[]{"include_navigation_bar_tix", "fragment_view_pager_tix", "include_ticket_page_footer"};
        sIncludes.setIncludes(0, includeLayout0, new int[]{2, 3,4},
                new int[] { ResourceIds.layout.include_navigation_bar_tix,
                        ResourceIds.layout.fragment_view_pager_tix,
                        ResourceIds.layout.include_ticket_page_footer});
        // Views found by resource id take slots 5 to 8. Slot 1, the detail button, is located by
        // its tag, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.ticket_background, 5);
        sViewsWithIds.put(ResourceIds.id.tickets_count, 6);
        sViewsWithIds.put(ResourceIds.id.vaccine_view_frame, 7);
        sViewsWithIds.put(ResourceIds.id.vaccine_view, 8);
    }
    
    
    public FragmentTicketPageBindingImpl(
            @Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks root once and returns the 9-slot array that the private constructor
        // casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTicketPageBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 3 is the count of local field ids, 0 to 2, matching the footer, navigation bar and
        // view pager cases in onFieldChange.
        super(bindingComponent, root, 3
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[1]
            , (jp.soltara.tixpluslib.databinding.IncludeTicketPageFooterBinding) bindings[4]
            , (jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) bindings[2]
            , (jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (jp.soltara.tixpluslib.ticket.MyConstraintLayout) bindings[0]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[6]
            , (jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Clears the tags that mapping relied on. setRootTag then attaches this binding to root.
        this.detailButton.setTag(null);
        // Marks each nested binding as contained by this one, so the library routes their rebind
        // requests through this binding.
        setContainedBinding(this.includeFooter);
        setContainedBinding(this.includeNavigationBar);
        setContainedBinding(this.includeViewPager);
        this.ticketPageMainLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // This runs after mCallback7 is assigned, because the first pass, selected by bit 0x20,
        // installs that listener on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        includeNavigationBar.invalidateAll();
        includeViewPager.invalidateAll();
        includeFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (includeViewPager.hasPendingBindings()) {
            return true;
        }
        if (includeFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
        final int localFieldId, final Object object, final int fieldId) {
        // Dispatches by local field id to the handler for that nested binding. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFooter(
                (jp.soltara.tixpluslib.databinding.IncludeTicketPageFooterBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNavigationBar(
                (jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) object, fieldId);
            case 2 :
                return onChangeIncludeViewPager(
                (jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeFooter(jp.soltara.tixpluslib.databinding.IncludeTicketPageFooterBinding IncludeFooter, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit and returns true, which tells the
        // base class to rebind. A change to a single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNavigationBar(jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding IncludeNavigationBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeViewPager(jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding IncludeViewPager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeNavigationBar.setLifecycleOwner(lifecycleOwner);
        includeViewPager.setLifecycleOwner(lifecycleOwner);
        includeFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for the two variables this layout declares, ticketPage and viewModel, and
        // false for any other id.
        boolean variableSet = true;
        if (BR.ticketPage == variableId) {
            setTicketPage((jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketPage(@Nullable jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem TicketPage) {
        // Only stores the item. No dirty bit is set, no rebind is requested, and executeBindings
        // does not read mTicketPage.
        this.mTicketPage = TicketPage;
    }
    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next executeBindings pass hand the new view model to the footer.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its viewModel property changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a bit set by another thread while
        // bindings run is kept for the next pass instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel viewModel = mViewModel;
        // The listener is set only when bit 0x20 is present, that is on a full invalidation such
        // as the one the constructor triggers.
        if ((dirtyFlags & 0x20L) != 0) {
            this.detailButton.setOnClickListener(mCallback7);
        }
        // 0x30 is 0x10 or 0x20. For example, after setViewModel alone dirtyFlags is 0x10: the
        // listener is skipped (0x10 & 0x20 is 0), but the footer gets the view model (0x10 & 0x30
        // is 0x10).
        if ((dirtyFlags & 0x30L) != 0) {
            this.includeFooter.setViewModel(viewModel);
        }
        // Nested bindings are executed after this binding's own updates, in the order navigation
        // bar, view pager, footer.
        ViewDataBinding.executeBindingsOn(includeNavigationBar);
        ViewDataBinding.executeBindingsOn(includeViewPager);
        ViewDataBinding.executeBindingsOn(includeFooter);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel viewModel = mViewModel;
        // The view model is read once into a local. A click while no view model is set does
        // nothing.
        if (viewModel != null) {
            viewModel.onConcertDetailsButton();
        }
    }
    /**
     * Created once in the constructor and installed on detailButton by executeBindings.
     */
    private final View.OnClickListener mCallback7;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeFooter
        flag 1 (0x2L): includeNavigationBar
        flag 2 (0x4L): includeViewPager
        flag 3 (0x8L): ticketPage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
