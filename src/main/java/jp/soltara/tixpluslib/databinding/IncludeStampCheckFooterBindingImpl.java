/*
 * Binds the stamp-check footer to a BaseViewModel. A click on passCodeEnter goes to the view
 * model's onConsumeButton, and the visibility of specialEventEnter follows the view model's
 * specialEventFlg LiveData. Bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full
 * invalidation. executeBindings takes and clears these bits, re-observes the LiveData and applies
 * only the matching parts.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.BR;

public class IncludeStampCheckFooterBindingImpl extends IncludeStampCheckFooterBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeStampCheckFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three tagged views fill slots 0 to 2: root, specialEventEnter and passCodeEnter; no
        // views are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeStampCheckFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field is the specialEventFlg LiveData, registered under id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The root layout carries no expression; it is kept only so its binding tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passCodeEnter.setTag(null);
        this.specialEventEnter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x7 and 0x4, so a full pass sets the visibility and
                // attaches the listener.
                mDirtyFlags = 0x4L;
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
            setViewModel((jp.soltara.tixpluslib.ticket.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies only in mask 0x7, so a new view model recomputes the visibility but leaves
            // the listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpecialEventFlg((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSpecialEventFlg(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSpecialEventFlg, int fieldId) {
        // LiveData reports changes as BR._all; other field ids are ignored and leave the bits
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps changes that arrive during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSpecialEventFlgGetValueVISIBLEINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSpecialEventFlgGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSpecialEventFlg = null;
        jp.soltara.tixpluslib.ticket.BaseViewModel viewModel = mViewModel;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSpecialEventFlgGetValueTSTAMP = null;


        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.specialEventFlg
                    viewModelSpecialEventFlg = viewModel.getSpecialEventFlg();
                }
                // Observes the current view model's LiveData under id 0 and drops the observer on
                // any earlier one; with a null view model it only unregisters.
                updateLiveDataRegistration(0, viewModelSpecialEventFlg);

            if (viewModelSpecialEventFlg != null) {
                // read viewModel.specialEventFlg.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelSpecialEventFlgGetValueTSTAMP = viewModelSpecialEventFlg.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.specialEventFlg.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelSpecialEventFlgGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelSpecialEventFlgGetValueTSTAMP);

                if ((dirtyFlags & 0x7L) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModelSpecialEventFlgGetValue) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                }
                    // A null view model, a null LiveData or a null value all unbox to false, so
                    // the image is made INVISIBLE and keeps its layout space.
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelSpecialEventFlgGetValue) {
                        // read viewModel.specialEventFlg ? VISIBLE : INVISIBLE
                        viewModelSpecialEventFlgGetValueVISIBLEINVISIBLE = android.view.View.VISIBLE;
                    }
                    else {
                        // read viewModel.specialEventFlg ? VISIBLE : INVISIBLE
                        viewModelSpecialEventFlgGetValueVISIBLEINVISIBLE = android.view.View.INVISIBLE;
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener reads mViewModel at click time, so it is attached only on a full
            // invalidation and survives view model swaps.
            this.passCodeEnter.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.specialEventEnter.setVisibility(viewModelSpecialEventFlgGetValueVISIBLEINVISIBLE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.soltara.tixpluslib.ticket.BaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because this is the only callback, and a click with no view
        // model set is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onConsumeButton();
        }
    }
}
