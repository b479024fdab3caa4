/*
 * Binds a GatePassViewModel to a gate-pass footer: countText becomes the text of
 * selectedTicketCount, specialEventFlg sets the root layout's height and the visibility of
 * specialEventEnter, and passcodeVisible sets the visibility of passCodeButton. Changes are
 * recorded as bits in mDirtyFlags. setViewModel sets the view-model bit, invalidateAll sets the
 * refresh bit, and the three LiveData observers set one bit each through onFieldChange.
 * executeBindings takes the bits and clears them under the instance lock. It recomputes only the
 * sections whose masks match, re-registers the LiveData it reads, and then writes the results to
 * the views. Every access to mDirtyFlags is synchronized on this.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.soltara.tixpluslib.BR;

public class IncludeGatepassFooterBindingImpl extends IncludeGatepassFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public IncludeGatepassFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's binding-tagged views into a four-element array, slots 0 to 3,
        // which the private constructor reads. There are no included layouts or id-only views to
        // look up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeGatepassFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of locally observed fields, matching the registration ids 0, 1 and 2
        // that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[2]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate these views, so the views don't keep the
        // layout's binding markers.
        this.mboundView0.setTag(null);
        this.passCodeButton.setTag(null);
        this.selectedTicketCount.setTag(null);
        this.specialEventEnter.setTag(null);
        // Attaches this binding to the root view, so that looking up a binding from the root
        // returns this instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view, even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the refresh bit, and it is part of each section mask (0x19, 0x1a, 0x1c),
                // so every section reruns. Assignment instead of OR is enough because a full pass
                // covers any pending bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so any set bit alone decides whether a rebind is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns
        // false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three section masks, so a new view model causes every LiveData to
            // be re-read and re-registered against the new instance.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings for later instead of running it now, so several setter calls
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings. An
        // unknown id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSpecialEventFlg((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPasscodeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountText(androidx.lifecycle.LiveData<java.lang.String> ViewModelCountText, int fieldId) {
        // Only a BR._all change marks countText dirty (bit 0x1). Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as countText, using bit 0x2 for specialEventFlg.
     */
    private boolean onChangeViewModelSpecialEventFlg(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSpecialEventFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x4 for passcodeVisible.
     */
    private boolean onChangeViewModelPasscodeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPasscodeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the bits and zeroing them under the lock means a change arriving during this pass
        // sets fresh bits and triggers another rebind, so it isn't lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountTextGet = null;
        int viewModelPasscodeVisibleViewVISIBLEViewGONE = 0;
        jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel viewModel = mViewModel;
        int viewModelSpecialEventFlgViewVISIBLEViewGONE = 0;
        float viewModelSpecialEventFlgFooterHeight = 0.0F;
        java.lang.Boolean viewModelPasscodeVisibleGet = null;
        java.lang.Boolean viewModelSpecialEventFlgGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCountText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSpecialEventFlg = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPasscodeVisible = null;
        boolean viewModelSpecialEventFlgGetViewDataBindingSafeUnboxViewModelSpecialEventFlgGet = false;
        boolean viewModelPasscodeVisibleGetViewDataBindingSafeUnboxViewModelPasscodeVisibleGet = false;

        // 0x1f covers bits 0 to 4: the three LiveData, the view model and refresh.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10, so the count is re-read when countText changed, the view
            // model was replaced, or a full refresh was requested.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.countText
                        viewModelCountText = viewModel.getCountText();
                    }
                    else {
                        // With no view model, the LiveData is null, and registering null drops the
                        // previous observer for id 0.
                        viewModelCountText = null;
                    }
                // Observes the current countText under id 0, replacing any earlier registration,
                // so later emissions reach onChangeViewModelCountText.
                updateLiveDataRegistration(0, viewModelCountText);


                // If the LiveData holds no value, viewModelCountTextGet stays null and the text
                // view is given null.
                if (viewModelCountText != null) {
                    // read ViewModel.countText.getValue()
                    viewModelCountTextGet = viewModelCountText.getValue();
                }
            }
            // 0x1a is 0x2 | 0x8 | 0x10: the flag changed, a new view model was set, or a refresh
            // was requested.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.specialEventFlg
                        viewModelSpecialEventFlg = viewModel.getSpecialEventFlg();
                    }
                    else {
                        viewModelSpecialEventFlg = null;
                    }
                updateLiveDataRegistration(1, viewModelSpecialEventFlg);


                if (viewModelSpecialEventFlg != null) {
                    // read ViewModel.specialEventFlg.getValue()
                    viewModelSpecialEventFlgGet = viewModelSpecialEventFlg.getValue();
                }


                // read ViewDataBinding.safeUnbox(ViewModel.specialEventFlg.getValue())
                viewModelSpecialEventFlgGetViewDataBindingSafeUnboxViewModelSpecialEventFlgGet = ViewDataBinding.safeUnbox(viewModelSpecialEventFlgGet);
                // Records the chosen branch in the local copy. True sets 0x440 (bits 6 and 10) and
                // false sets 0x220 (bits 5 and 9), as listed in the flag mapping. safeUnbox turns
                // a null flag into false, so a missing value gives GONE and
                // gate_pass_footer_height2.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSpecialEventFlgGetViewDataBindingSafeUnboxViewModelSpecialEventFlgGet) {
                            dirtyFlags |= 0x440L;
                    }
                    else {
                            dirtyFlags |= 0x220L;
                    }
                }


                // read ViewDataBinding.safeUnbox(ViewModel.specialEventFlg.getValue()) ? View.VISIBLE : View.GONE
                viewModelSpecialEventFlgViewVISIBLEViewGONE = ((viewModelSpecialEventFlgGetViewDataBindingSafeUnboxViewModelSpecialEventFlgGet) ? (View.VISIBLE) : (View.GONE));


                // read ViewDataBinding.safeUnbox(ViewModel.specialEventFlg.getValue()) ? @dimen/gate_pass_footer_height : @dimen/gate_pass_footer_height2
                viewModelSpecialEventFlgFooterHeight = ((viewModelSpecialEventFlgGetViewDataBindingSafeUnboxViewModelSpecialEventFlgGet) ? (mboundView0.getResources().getDimension(jp.soltara.tixpluslib.R.dimen.gate_pass_footer_height)) : (mboundView0.getResources().getDimension(jp.soltara.tixpluslib.R.dimen.gate_pass_footer_height2)));
            }
            // 0x1c is 0x4 | 0x8 | 0x10: passcodeVisible changed, a new view model was set, or a
            // refresh was requested.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.passcodeVisible
                        viewModelPasscodeVisible = viewModel.getPasscodeVisible();
                    }
                    else {
                        viewModelPasscodeVisible = null;
                    }
                updateLiveDataRegistration(2, viewModelPasscodeVisible);


                if (viewModelPasscodeVisible != null) {
                    // read ViewModel.passcodeVisible.getValue()
                    viewModelPasscodeVisibleGet = viewModelPasscodeVisible.getValue();
                }


                // read ViewDataBinding.safeUnbox(ViewModel.passcodeVisible.getValue())
                viewModelPasscodeVisibleGetViewDataBindingSafeUnboxViewModelPasscodeVisibleGet = ViewDataBinding.safeUnbox(viewModelPasscodeVisibleGet);
                // True sets 0x100 (bit 8) and false sets 0x80 (bit 7). A null value unboxes to
                // false, so the button becomes GONE.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelPasscodeVisibleGetViewDataBindingSafeUnboxViewModelPasscodeVisibleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read ViewDataBinding.safeUnbox(ViewModel.passcodeVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelPasscodeVisibleViewVISIBLEViewGONE = ((viewModelPasscodeVisibleGetViewDataBindingSafeUnboxViewModelPasscodeVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Guarded by the same mask as the computation. When that section was skipped, the locals
        // still hold 0 and 0.0F and must not reach the views.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The height is the pixel value from getDimension on the root's resources.
            jp.soltara.tixpluslib.ticket.BindingAdapters.setLayoutHeight(this.mboundView0, viewModelSpecialEventFlgFooterHeight);
            this.specialEventEnter.setVisibility(viewModelSpecialEventFlgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Written only when the passcode section ran, for the same reason as the height.
            this.passCodeButton.setVisibility(viewModelPasscodeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes null when there is no view model or no value, which leaves the TextView
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedTicketCount, viewModelCountTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countText
        flag 1 (0x2L): viewModel.specialEventFlg
        flag 2 (0x4L): viewModel.passcodeVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewDataBinding.safeUnbox(ViewModel.specialEventFlg.getValue()) ? @dimen/gate_pass_footer_height : @dimen/gate_pass_footer_height2
        flag 6 (0x40L): ViewDataBinding.safeUnbox(ViewModel.specialEventFlg.getValue()) ? @dimen/gate_pass_footer_height : @dimen/gate_pass_footer_height2
        flag 7 (0x80L): ViewDataBinding.safeUnbox(ViewModel.passcodeVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): ViewDataBinding.safeUnbox(ViewModel.passcodeVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): ViewDataBinding.safeUnbox(ViewModel.specialEventFlg.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): ViewDataBinding.safeUnbox(ViewModel.specialEventFlg.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
