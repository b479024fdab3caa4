/*
 * Binds the vaccine unlock layout: a root ConstraintLayout holding the navigation bar and view
 * pager layouts as nested bindings. Its one computed binding is the navigation bar's bottom
 * margin, chosen from two dimension resources by whether the view model's deviceSizeFlg value is
 * zero. setViewModel and changes to the observed deviceSizeFlg LiveData set dirty bits and request
 * a rebind. executeBindings then takes the bits, re-registers the LiveData, applies the margin and
 * runs both nested bindings.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.BaseViewModel;
import jp.soltara.tixpluslib.ticket.BindingAdapters;

public class FragmentVaccineUnlockBindingImpl extends FragmentVaccineUnlockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0 and its two include tags at 1 and 2. No views are
        // looked up by id, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        String[] includeLayout0 = new String[]{"include_navigation_bar_tix", "fragment_view_pager_tix"};
        sIncludes.setIncludes(0, includeLayout0, new int[]{1, 2},
                new int[] { ResourceIds.layout.include_navigation_bar_tix,
                        ResourceIds.layout.fragment_view_pager_tix});
        sViewsWithIds = null;
    }

    private final ConstraintLayout mboundView0;
    
    
    public FragmentVaccineUnlockBindingImpl(
            @Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills the 3 slots that the private constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentVaccineUnlockBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // There are 3 local field ids. Ids 0 and 1 are the nested bindings, and id 2 is the
        // deviceSizeFlg LiveData, matching onFieldChange and the registration slot used in
        // executeBindings.
        super(bindingComponent, root, 3
            , (jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) bindings[1]
            , (jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding) bindings[2]
            );
        setContainedBinding(this.includeNavigationBar);
        setContainedBinding(this.includeViewPager);
        // The root has no public field. It is kept privately, and its tag is cleared before
        // setRootTag attaches this binding to root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 lies within the 0x34 mask, so the next pass recomputes the margin even with
            // no view model set.
            mDirtyFlags = 0x20L;
        }
        includeNavigationBar.invalidateAll();
        includeViewPager.invalidateAll();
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
        return false;
    }

    @Override
    public boolean onFieldChange(
        final int localFieldId, final Object object, final int fieldId) {
        // Id 2 refers to whichever LiveData executeBindings last registered. A new value on it
        // arrives here as BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNavigationBar(
                (jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) object, fieldId);
            case 1 :
                return onChangeIncludeViewPager(
                (jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceSizeFlg(
                (MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNavigationBar(jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding IncludeNavigationBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeViewPager(jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding IncludeViewPager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x4 is enough to redo the margin, because 0x4 is within the 0x34 mask that
     * executeBindings tests.
     */
    private boolean onChangeViewModelDeviceSizeFlg(MutableLiveData<java.lang.Integer> ViewModelDeviceSizeFlg, int fieldId) {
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
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for viewModel and vaccineUnlock, and false for any other id.
        if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel) variable);
        }
        else if (BR.vaccineUnlock == variableId) {
            setVaccineUnlock((jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 selects the LiveData re-registration and the margin recomputation in the
            // next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setVaccineUnlock(@Nullable jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem VaccineUnlock) {
        // Only stores the item. No dirty bit is set, and executeBindings does not read it.
        this.mVaccineUnlock = VaccineUnlock;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local for the whole pass. Only getDeviceSizeFlg from
        // BaseViewModel is used.
        BaseViewModel viewModel = mViewModel;
        float buttonBottomMargin = 0f;

        // The 0x34 mask covers deviceSizeFlg changed (0x4), viewModel changed (0x10) and full
        // invalidation (0x20).
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData viewModelDeviceSizeFlg = null;
            if (viewModel != null) {
                // read viewModel.deviceSizeFlg
                viewModelDeviceSizeFlg = viewModel.getDeviceSizeFlg();
            }
            // Moves the id-2 observer to the current LiveData, or drops it when there is none, so
            // later values reach onChangeViewModelDeviceSizeFlg.
            updateLiveDataRegistration(2, viewModelDeviceSizeFlg);
            // read viewModel.deviceSizeFlg.getValue() == 0
            boolean viewModelDeviceSizeFlgIsZero = ViewDataBinding.safeUnbox(viewModelDeviceSizeFlg != null ? (java.lang.Integer) viewModelDeviceSizeFlg.getValue() : null) == 0;
            // Records the outcome in the local copy of the flags: 0x80 for zero, 0x40 otherwise.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModelDeviceSizeFlgIsZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // safeUnbox turns a null Integer into 0, so a missing view model, a missing LiveData
            // or an unset value all count as zero. For example, value 0 or null gives
            // stamp_fragment_bottom_margin_0, and value 2 gives stamp_fragment_bottom_margin_1.
            // getDimension returns the size in pixels as a float.
            buttonBottomMargin = viewModelDeviceSizeFlgIsZero
                    ? getRoot().getResources().getDimension(ResourceIds.dimen.stamp_fragment_bottom_margin_0)
                    : getRoot().getResources().getDimension(ResourceIds.dimen.stamp_fragment_bottom_margin_1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Applied to the navigation bar's root view. When none of the 0x34 bits is set this is
            // skipped and the previous margin stays.
            BindingAdapters.bindBottomMargin(this.includeNavigationBar.getRoot(), buttonBottomMargin);
        }
        // Nested bindings run after the margin is applied, navigation bar first.
        ViewDataBinding.executeBindingsOn(includeNavigationBar);
        ViewDataBinding.executeBindingsOn(includeViewPager);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNavigationBar
        flag 1 (0x2L): includeViewPager
        flag 2 (0x4L): viewModel.deviceSizeFlg
        flag 3 (0x8L): vaccineUnlock
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.deviceSizeFlg.getValue() != 0
        flag 7 (0x80L): viewModel.deviceSizeFlg.getValue() == 0
    flag mapping end*/
}
