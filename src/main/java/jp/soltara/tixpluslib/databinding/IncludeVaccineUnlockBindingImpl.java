/*
 * Connects a VaccineUnlockViewItem to the vaccine unlock views. It sets the name and messages as
 * HTML text, picks the message margins and stamp sizes from a device size flag, shows the stamp
 * image and its visibility from two LiveData fields, and wires an unlock button that calls the
 * view model. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and recomputes only the view
 * groups whose bits are set. Bits 0x1 and 0x2 mark the stamp image and unlocked flag LiveData, 0x4
 * and 0x8 the two variables, and 0x10 a full invalidation; higher bits are branch markers used
 * within a single pass.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;

import widget.TextViewWrapBindingAdapterKt;

/**
 * Implements the callback Listener so that the single OnClickListener built in the constructor
 * routes clicks back into _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class IncludeVaccineUnlockBindingImpl extends IncludeVaccineUnlockBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.constraintLayout3, 8);
        sViewsWithIds.put(ResourceIds.id.stamp_view, 9);
        sViewsWithIds.put(ResourceIds.id.vaccine_icon, 10);
        sViewsWithIds.put(ResourceIds.id.guideline1, 11);
        sViewsWithIds.put(ResourceIds.id.guideline2, 12);
        sViewsWithIds.put(ResourceIds.id.vaccine_button_enter, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback16;

    public IncludeVaccineUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 14 slots, indices 0 to 13, which the
        // private constructor then casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeVaccineUnlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 is the stamp image LiveData and
        // slot 1 is the unlocked flag LiveData, matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[2]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[6]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (jp.soltara.tixpluslib.ticket.stamp.UnlockStampView) bindings[9]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked the bound views during mapping.
        this.mboundView0.setTag(null);
        this.message1.setTag(null);
        this.message2.setTag(null);
        this.message3.setTag(null);
        this.name.setTag(null);
        this.stampCircle.setTag(null);
        this.stampImg.setTag(null);
        this.unlockButton.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Source id 1 is the only callback id, so _internalCallbackOnClick does not check its
        // sourceId.
        mCallback16 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        // Runs after all fields are assigned. It replaces the all-ones initial value of
        // mDirtyFlags with 0x10 and schedules the first full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers a full pass because every group mask tested in
                // executeBindings (0x17, 0x14, 0x15, 0x16 and 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from setViewModel, even though no view
            // reads the view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare, so the caller can tell the
     * value was ignored. For a known id, a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vaccineUnlock == variableId) {
            setVaccineUnlock((jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVaccineUnlock(@Nullable jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem VaccineUnlock) {
        this.mVaccineUnlock = VaccineUnlock;
        synchronized(this) {
            // 0x4 is part of every item group mask, so a new item recomputes the texts, sizes,
            // stamp image and visibility.
            mDirtyFlags |= 0x4L;
        }
        // The rebind is only scheduled here; executeBindings applies the changes later.
        notifyPropertyChanged(BR.vaccineUnlock);
        super.requestRebind();
    }
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings does not read the view model. The click handler reads mViewModel at
            // click time, so a new model takes effect without new view updates.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the slots given to updateLiveDataRegistration in executeBindings: 0
        // for stampImg and 1 for unlockedFlg. Returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVaccineUnlockStampImg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVaccineUnlockUnlockedFlg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVaccineUnlockStampImg(androidx.lifecycle.MutableLiveData<java.lang.String> VaccineUnlockStampImg, int fieldId) {
        // A LiveData change sets only 0x1, so of the view groups only the stamp image (mask 0x15)
        // is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVaccineUnlockUnlockedFlg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VaccineUnlockUnlockedFlg, int fieldId) {
        // Sets only 0x2, so of the view groups only the stamp visibility (mask 0x16) is
        // recomputed.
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
            // Bits are copied and cleared under the lock, so changes that arrive during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vaccineUnlockStampImgGetValue = null;
        int vaccineUnlockUnlockedFlgViewINVISIBLEViewVISIBLE = 0;
        float massageTopMargin = 0f;
        float massageBottomMargin = 0f;
        java.lang.String vaccineUnlockUnlockMessage2 = null;
        java.lang.String vaccineUnlockUnlockMessage3 = null;
        boolean vaccineUnlockUnlockedFlgGetValue = false;
        jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem vaccineUnlock = mVaccineUnlock;
        int vaccineUnlockDeviceSizeFlg = 0;
        java.lang.Boolean vaccineUnlockUnlockedFlgGetValue1 = null;
        android.text.Spanned vaccineUnlockName = null;
        java.lang.String vaccineUnlockUnlockMessage1 = null;
        float stampImgHeightDeviceSizeFlg0DimensionStampImageSize0float0f = 0f;
        float stampCircleSizeHeight = 0f;
        androidx.lifecycle.LiveData<java.lang.Boolean> vaccineUnlockUnlockedFlg = null;
        androidx.lifecycle.LiveData<java.lang.String> vaccineUnlockStampImgGetValue1 = null;
        boolean vaccineUnlockDeviceSizeFlg0 = false;
        boolean vaccineUnlockDeviceSizeFlg1UsageCIRCULAR = false;

        // Outer mask 0x17 covers the three groups that read the item. A change to the view model
        // alone (0x8) skips all of them.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x14L) != 0) {
                    // With a null item every text stays null and the size flag stays 0, so the
                    // flag-0 margins and sizes are used.
                    if (vaccineUnlock != null) {
                        // read vaccineUnlock.getDeviceSizeFlg()
                        vaccineUnlockDeviceSizeFlg = vaccineUnlock.getDeviceSizeFlg();
                        // read vaccineUnlock.unlockMessage2
                        vaccineUnlockUnlockMessage2 = vaccineUnlock.getUnlockMessage2();
                        // read vaccineUnlock.name
                        vaccineUnlockName = vaccineUnlock.getName();
                        // read vaccineUnlock.unlockMessage3
                        vaccineUnlockUnlockMessage3 = vaccineUnlock.getUnlockMessage3();
                        // read vaccineUnlock.unlockMessage1
                        vaccineUnlockUnlockMessage1 = vaccineUnlock.getUnlockMessage1();
                    }


                    // read vaccineUnlock.deviceSizeFlg == 0
                    vaccineUnlockDeviceSizeFlg0 = (vaccineUnlockDeviceSizeFlg) == (0);
                // When the flag is not 0, bits 0x800 and 0x20000 are set; the block at the next
                // mask check reads them to choose between the size_1 and size_2 dimensions.
                if((dirtyFlags & 0x14L) != 0) {
                    if(vaccineUnlockDeviceSizeFlg0) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read vaccineUnlock.deviceSizeFlg == 0 ? @dimen/vaccine_view_bottom_margin_0 : @dimen/vaccine_view_bottom_margin_1
                    massageBottomMargin = vaccineUnlockDeviceSizeFlg0 ? message1.getResources().getDimension(ResourceIds.dimen.vaccine_view_bottom_margin_0) : message1.getResources().getDimension(ResourceIds.dimen.vaccine_view_bottom_margin_1);
                    // read vaccineUnlock.deviceSizeFlg == 0 ? @dimen/vaccine_view_top_margin_0 : @dimen/vaccine_view_top_margin_1
                    massageTopMargin = vaccineUnlockDeviceSizeFlg0 ? message2.getResources().getDimension(ResourceIds.dimen.vaccine_view_top_margin_0) : message2.getResources().getDimension(ResourceIds.dimen.vaccine_view_top_margin_1);
            }

            // Rereads the stamp image when the item changes or its LiveData reports a change.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vaccineUnlock != null) {
                        // read vaccineUnlock.stampImg
                        vaccineUnlockStampImgGetValue1 = vaccineUnlock.getStampImg();
                    }
                    // Moves the slot-0 observer to the current LiveData, or drops it when there is
                    // none, so a replaced item's old LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(0, vaccineUnlockStampImgGetValue1);


                    if (vaccineUnlockStampImgGetValue1 != null) {
                        // read vaccineUnlock.stampImg.getValue()
                        vaccineUnlockStampImgGetValue = vaccineUnlockStampImgGetValue1.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vaccineUnlock != null) {
                        // read vaccineUnlock.unlockedFlg
                        vaccineUnlockUnlockedFlg = vaccineUnlock.getUnlockedFlg();
                    }
                    // Same as slot 0, but for the unlocked flag in slot 1.
                    updateLiveDataRegistration(1, vaccineUnlockUnlockedFlg);


                    if (vaccineUnlockUnlockedFlg != null) {
                        // read vaccineUnlock.unlockedFlg.getValue()
                        vaccineUnlockUnlockedFlgGetValue1 = vaccineUnlockUnlockedFlg.getValue();
                    }
                    // safeUnbox turns a null value or a missing LiveData into false, which makes
                    // the stamp image invisible.
                    vaccineUnlockUnlockedFlgGetValue = safeUnbox(vaccineUnlockUnlockedFlgGetValue1);
                // 0x4000 marks the true branch of the flag and 0x2000 the false branch.
                if((dirtyFlags & 0x16L) != 0) {
                    if(vaccineUnlockUnlockedFlgGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read vaccineUnlock.unlockedFlg.getValue() ? View.VISIBLE : View.INVISIBLE
                    vaccineUnlockUnlockedFlgViewINVISIBLEViewVISIBLE = vaccineUnlockUnlockedFlgGetValue ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // Reached only when the size flag is not 0. For example, flag 1 picks stamp_circle_size_1
        // and stamp_image_size_1, while flag 2 or any other non-zero value picks the size_2
        // dimensions.
        if ((dirtyFlags & 0x20800L) != 0) {


                // read vaccineUnlock.deviceSizeFlg == 1
                vaccineUnlockDeviceSizeFlg1UsageCIRCULAR = (vaccineUnlockDeviceSizeFlg) == (1);
            if((dirtyFlags & 0x800L) != 0) {
                if(vaccineUnlockDeviceSizeFlg1UsageCIRCULAR) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x20000L) != 0) {
                if(vaccineUnlockDeviceSizeFlg1UsageCIRCULAR) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read vaccineUnlock.deviceSizeFlg == 1 ? @dimen/stamp_circle_size_1 : @dimen/stamp_circle_size_2
                stampCircleSizeHeight = (dirtyFlags & 0x800L) != 0 ? (vaccineUnlockDeviceSizeFlg1UsageCIRCULAR ? stampCircle.getResources().getDimension(ResourceIds.dimen.stamp_circle_size_1) : stampCircle.getResources().getDimension(ResourceIds.dimen.stamp_circle_size_2)) : 0f;
                // read vaccineUnlock.deviceSizeFlg == 1 ? @dimen/stamp_image_size_1 : @dimen/stamp_image_size_2
                stampImgHeightDeviceSizeFlg0DimensionStampImageSize0float0f = (dirtyFlags & 0x20000L) != 0 ? (vaccineUnlockDeviceSizeFlg1UsageCIRCULAR ? stampImg.getResources().getDimension(ResourceIds.dimen.stamp_image_size_1) : stampImg.getResources().getDimension(ResourceIds.dimen.stamp_image_size_2)) : 0f;
        }
        // Final sizes: flag 0 takes the size_0 dimensions, otherwise the value from the block
        // above. So 0 gives size_0, 1 gives size_1, and anything else gives size_2.
        if ((dirtyFlags & 0x14L) != 0) {

                // read vaccineUnlock.deviceSizeFlg == 0 ? @dimen/stamp_circle_size_0 : the size chosen above
                stampCircleSizeHeight = vaccineUnlockDeviceSizeFlg0 ? stampCircle.getResources().getDimension(ResourceIds.dimen.stamp_circle_size_0) : stampCircleSizeHeight;
                // read vaccineUnlock.deviceSizeFlg == 0 ? @dimen/stamp_image_size_0 : the size chosen above
                stampImgHeightDeviceSizeFlg0DimensionStampImageSize0float0f = vaccineUnlockDeviceSizeFlg0 ? stampImg.getResources().getDimension(ResourceIds.dimen.stamp_image_size_0) : stampImgHeightDeviceSizeFlg0DimensionStampImageSize0float0f;
        }
        // Texts, margins and heights depend only on the item, so they are applied on bits 0x4 or
        // 0x10 and not on LiveData changes.
        if ((dirtyFlags & 0x14L) != 0) {

            // The bottom margin was resolved from message1's resources and the top margin from
            // message2's; both use the same flag-0 test.
            jp.soltara.tixpluslib.ticket.BindingAdapters.bindBottomMargin(this.message1, massageBottomMargin);
            TextViewWrapBindingAdapterKt.setHtmls(this.message1, vaccineUnlockUnlockMessage1);
            jp.soltara.tixpluslib.ticket.BindingAdapters.bindTopMargin(this.message2, massageTopMargin);
            TextViewWrapBindingAdapterKt.setHtmls(this.message2, vaccineUnlockUnlockMessage2);
            TextViewWrapBindingAdapterKt.setHtmls(this.message3, vaccineUnlockUnlockMessage3);
            TextViewWrapBindingAdapterKt.setHtmls(this.name, vaccineUnlockName);
            jp.soltara.tixpluslib.ticket.BindingAdapters.setLayoutHeight(this.stampCircle, stampCircleSizeHeight);
            jp.soltara.tixpluslib.ticket.BindingAdapters.setLayoutHeight(this.stampImg, stampImgHeightDeviceSizeFlg0DimensionStampImageSize0float0f);
        }
        // The listener is attached only on a full pass, after construction or invalidateAll;
        // setting variables does not reattach it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.unlockButton.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // INVISIBLE rather than GONE keeps the stamp's space in the layout while the flag is
            // false.
            this.stampImg.setVisibility(vaccineUnlockUnlockedFlgViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null item or a null LiveData value passes a null image string to the adapter.
            jp.soltara.tixpluslib.ticket.BindingAdapters.setStampImage(this.stampImg, vaccineUnlockStampImgGetValue);
        }
    }
    /**
     * Reached through mCallback16. Clicks do nothing while no view model is set, and the model is
     * read at click time rather than captured at binding time.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onUnlockButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
