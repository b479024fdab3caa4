/*
 * Implements the ticket list binding by showing or hiding two container views from the view
 * model's progressFlg and emptyTicketFlg LiveData values. Setting the view model or invalidating
 * marks bits in mDirtyFlags, and a change in either observed LiveData arrives through
 * onFieldChange and marks its own bit. executeBindings copies the bits, re-reads and re-registers
 * only the LiveData the bits select, and maps each Boolean to VISIBLE when true and GONE
 * otherwise. The LiveData registrations keep both views updated after the first bind.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel;

public class FragmentTicketListBindingImpl extends FragmentTicketListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no include table is needed.
        sIncludes = null;
        // Ids map to slots 3 to 7; slots 0 to 2 are the three containers found by binding tag,
        // hence the count of 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.ticket_list_recycler_view, 3);
        sViewsWithIds.put(ResourceIds.id.empty_ticket_image, 4);
        sViewsWithIds.put(ResourceIds.id.empty_ticket_text1, 5);
        sViewsWithIds.put(ResourceIds.id.empty_ticket_text2, 6);
        sViewsWithIds.put(ResourceIds.id.progressBar, 7);
    }
    /**
     * mboundView0 is the root, mboundView1 is shown by emptyTicketFlg and mboundView2 by
     * progressFlg.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;

    public FragmentTicketListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTicketListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots: 0 for progressFlg and 1 for emptyTicketFlg.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit; it lies in both masks 0xd and 0xe, so both
                // visibilities are recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TicketListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which lies in both masks, so both LiveData registrations are refreshed against
     * the new view model.
     */
    public void setViewModel(@Nullable TicketListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressFlg((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyTicketFlg((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 so that only the progress visibility is recomputed.
     */
    private boolean onChangeViewModelProgressFlg(MutableLiveData<java.lang.Boolean> ViewModelProgressFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 so that only the empty-ticket visibility is recomputed.
     */
    private boolean onChangeViewModelEmptyTicketFlg(MutableLiveData<java.lang.Boolean> ViewModelEmptyTicketFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressFlgVisibilityGONEVISIBLE = 0;
        jp.soltara.tixpluslib.ticket.list.TicketListViewModel viewModel = mViewModel;
        int viewModelEmptyTicketFlgVisibilityGONEVISIBLE = 0;
        java.lang.Boolean viewModelProgressFlgValue = null;
        java.lang.Boolean viewModelEmptyTicketFlgValue = null;
        boolean safeUnboxViewModelProgressFlgValue = false;
        LiveData<java.lang.Boolean> viewModelProgressFlg = null;
        boolean safeUnboxViewModelEmptyTicketFlgValue = false;
        LiveData<java.lang.Boolean> viewModelEmptyTicketFlg = null;

        // 0xf is the union of all four input bits; the inner masks split the work by output view.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is progressFlg 0x1, viewModel 0x4 and invalidate 0x8.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressFlg
                        viewModelProgressFlg = viewModel.getProgressFlg();
                    }
                    // Moves the slot-0 observer onto the current LiveData and drops any earlier
                    // one; with a null view model it receives null and the slot observes nothing.
                    updateLiveDataRegistration(0, viewModelProgressFlg);

                    // read viewModel.progressFlg.value
                    viewModelProgressFlgValue = viewModelProgressFlg != null ? viewModelProgressFlg.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressFlg.value)
                    safeUnboxViewModelProgressFlgValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressFlgValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(safeUnboxViewModelProgressFlgValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // read viewModel.progressFlg.value == true ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelProgressFlgVisibilityGONEVISIBLE = (safeUnboxViewModelProgressFlgValue) ? (0x0) : (0x8);
                }
                // 0xe is emptyTicketFlg 0x2, viewModel 0x4 and invalidate 0x8.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyTicketFlg
                        viewModelEmptyTicketFlg = viewModel.getEmptyTicketFlg();
                    }
                    // Same re-registration as slot 0, for emptyTicketFlg in slot 1.
                    updateLiveDataRegistration(1, viewModelEmptyTicketFlg);

                    // read viewModel.emptyTicketFlg.value
                    viewModelEmptyTicketFlgValue = viewModelEmptyTicketFlg != null ? viewModelEmptyTicketFlg.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyTicketFlg.value)
                    safeUnboxViewModelEmptyTicketFlgValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyTicketFlgValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(safeUnboxViewModelEmptyTicketFlgValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read viewModel.emptyTicketFlg.value == true ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelEmptyTicketFlgVisibilityGONEVISIBLE = (safeUnboxViewModelEmptyTicketFlgValue) ? (0x0) : (0x8);
                }
        }

        // For example, an emptyTicketFlg holding null or false unboxes to false and gives 0x8
        // (GONE), while true gives 0x0 (VISIBLE).
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setVisibility(viewModelEmptyTicketFlgVisibilityGONEVISIBLE);
        }
        // The progress container is updated only when its own inputs changed; a change to
        // emptyTicketFlg alone (bit 0x2) leaves mboundView2 untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(viewModelProgressFlgVisibilityGONEVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressFlg
        flag 1 (0x2L): viewModel.emptyTicketFlg
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.progressFlg.value == true
        flag 5 (0x20L): viewModel.progressFlg.value == true
        flag 6 (0x40L): viewModel.emptyTicketFlg.value == true
        flag 7 (0x80L): viewModel.emptyTicketFlg.value == true
    flag mapping end*/

}
