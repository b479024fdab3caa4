/*
 * Binds one stamp-check item and its view model to the stamp-check layout. Setters and LiveData
 * change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, reads only the values whose group mask matches, and
 * applies them to the views. Bit 0x1 marks a change in the item's stampImg LiveData, 0x2 in
 * vaccineStatus, 0x4 in consumedFlg, 0x8 a new item, 0x10 a new view model and 0x20 a full
 * invalidation. A click on the vaccine button comes back through _internalCallbackOnClick and goes
 * to the view model.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.ticket.BindingAdapters;

public class IncludeStampCheckBindingImpl extends IncludeStampCheckBinding  implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // constraintLayout3 carries no bound expression, so it is found by its id rather than by a
        // binding tag and lands in slot 13 of the bindings array.
        sViewsWithIds.put(R.id.constraintLayout3, 13);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeStampCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: slots 0 to 12 for tagged views plus slot 13 for
        // constraintLayout3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeStampCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the LiveData registration ids 0, 1
        // and 2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[2]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (jp.soltara.tixpluslib.ticket.stamp.StampCheckStampView) bindings[8]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            );
        // The binding tags were only needed by mapBindings to locate these views, so they are
        // cleared; constraintLayout3 was found by id and keeps its tag.
        this.concertColor.setTag(null);
        this.facePicFrame.setTag(null);
        this.includeStampCheckMain.setTag(null);
        this.nameAndSeats.setTag(null);
        this.stampCheckName.setTag(null);
        this.stampCheckSeats.setTag(null);
        this.stampCircle.setTag(null);
        this.stampFacePic.setTag(null);
        this.stampFacePicMessage.setTag(null);
        this.stampImg.setTag(null);
        this.stampView.setTag(null);
        this.ticketCount.setTag(null);
        this.vaccineButtonEnter.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback17 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        // The field starts with every bit set, but this call narrows it to the single full-refresh
        // bit 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every group mask tested in executeBindings (0x3f, 0x28, 0x29,
                // 0x2a, 0x2c, 0x38 and 0x20), so one pass with only this bit refreshes every view
                // and re-attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and leaves both fields untouched; a known id with an object
        // of the wrong type fails on the cast.
        if (BR.stampCheck == variableId) {
            setStampCheck((jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStampCheck(@Nullable jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem StampCheck) {
        // The new item's LiveData fields are not observed yet; the next executeBindings swaps the
        // observers over to them through updateLiveDataRegistration.
        this.mStampCheck = StampCheck;
        synchronized(this) {
            // 0x8 is in masks 0x28, 0x29, 0x2a, 0x2c and 0x38, so a new item refreshes every view
            // except the listener assignment.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stampCheck);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears only in mask 0x38, so a new view model recomputes just the concert
            // color background.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registration slots in executeBindings: 0 is stampImg, 1 is
        // vaccineStatus and 2 is consumedFlg; an unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeStampCheckStampImg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStampCheckVaccineStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStampCheckConsumedFlg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStampCheckStampImg(androidx.lifecycle.MutableLiveData<java.lang.String> StampCheckStampImg, int fieldId) {
        // LiveData changes arrive with BR._all, so any other field id is ignored; returning true
        // lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is inside only mask 0x29, so a stampImg change reloads just the stamp
                    // image.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStampCheckVaccineStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> StampCheckVaccineStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is inside only mask 0x2a, so a vaccineStatus change reapplies just the
                    // vaccine button image.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStampCheckConsumedFlg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StampCheckConsumedFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is inside only mask 0x2c, so a consumedFlg change updates just the stamp
                    // image visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied once, so the whole pass works from one item and one view model
        // even if a setter runs meanwhile.
        jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem stampCheck = mStampCheck;
        jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel viewModel = mViewModel;
        // These defaults stand whenever stampCheck is null: strings stay null, flags stay false
        // and deviceSizeFlg stays 0.
        java.lang.String stampCheckFacePicImg = null;
        boolean stampCheckVaccineFlg = false;
        int stampCheckDeviceSizeFlg = 0;
        boolean stampCheckFacePicFlg = false;
        java.lang.String stampCheckFacePicMessage = null;
        android.text.Spanned stampCheckNameValue = null;
        boolean stampCheckSeatVisible = false;
        java.lang.String stampCheckTicketsCount = null;
        java.lang.String stampCheckSeatsValue = null;
        java.lang.String stampCheckConcertColor = null;
        int vaccineButtonVisibility = 0;
        boolean deviceSizeFlgIsZero = false;
        int facePicFrameVisibility = 0;
        boolean facePicMessageIsEmpty = false;
        int facePicMessageVisibility = 0;
        float stampImageSize = 0;
        float facePicHeight = 0;
        float stampViewMargin = 0;
        float stampCircleSize = 0;
        float ticketCountTextSize = 0;
        float concertColorHeight = 0;
        float facePicWidth = 0;
        float nameTopMargin = 0;
        androidx.lifecycle.LiveData<java.lang.String> stampCheckStampImg = null;
        java.lang.String stampCheckStampImgGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> stampCheckVaccineStatus = null;
        int safeUnboxStampCheckVaccineStatusGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> stampCheckConsumedFlg = null;
        boolean safeUnboxStampCheckConsumedFlgGetValue = false;
        int stampImgVisibility = 0;
        int viewModelSetConcertColor = 0;
        boolean stampCheckIsHideSeatDetail = false;
        boolean notStampCheckIsHideSeatDetail = false;
        boolean seatsShown = false;
        int stampCheckSeatsVisibility = 0;

        // 0x3f covers all six source bits; when none is set, no item value is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x28L) != 0) {

                    // With a null item every value keeps its default. For example, deviceSizeFlg
                    // stays 0, so deviceSizeFlgIsZero is true and the _0 dimension set is used,
                    // and vaccineFlg stays false, so the vaccine button becomes INVISIBLE.
                    if (stampCheck != null) {
                        // read stampCheck.facePicImg
                        stampCheckFacePicImg = stampCheck.getFacePicImg();
                        // read stampCheck.vaccineFlg
                        stampCheckVaccineFlg = stampCheck.getVaccineFlg();
                        // read stampCheck.deviceSizeFlg
                        stampCheckDeviceSizeFlg = stampCheck.getDeviceSizeFlg();
                        // read stampCheck.facePicFlg
                        stampCheckFacePicFlg = stampCheck.getFacePicFlg();
                        // read stampCheck.facePicMessage
                        stampCheckFacePicMessage = stampCheck.getFacePicMessage();
                        // read stampCheck.name
                        stampCheckNameValue = stampCheck.getName();
                        // read stampCheck.seatVisible
                        stampCheckSeatVisible = stampCheck.isSeatVisible();
                        // read stampCheck.ticketsCount
                        stampCheckTicketsCount = stampCheck.getTicketsCount();
                        // read stampCheck.seats
                        stampCheckSeatsValue = stampCheck.getSeats();
                    }

                if ((dirtyFlags & 0x28L) != 0) {
                    if (stampCheckVaccineFlg) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (stampCheckFacePicFlg) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // The 0x100 bit set here when seatVisible is false is the one that later gates the
                // isHideSeatDetail read.
                if ((dirtyFlags & 0x28L) != 0) {
                    if (stampCheckSeatVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read stampCheck.vaccineFlg ? VISIBLE : INVISIBLE
                vaccineButtonVisibility = ((stampCheckVaccineFlg) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read stampCheck.deviceSizeFlg == 0
                deviceSizeFlgIsZero = (stampCheckDeviceSizeFlg) == (0);
                // read stampCheck.facePicFlg ? VISIBLE : INVISIBLE
                facePicFrameVisibility = ((stampCheckFacePicFlg) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                if ((dirtyFlags & 0x28L) != 0) {
                    if (deviceSizeFlgIsZero) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // A null message leaves facePicMessageIsEmpty false, so the message view is made
                // VISIBLE and given null text; only an empty string hides it.
                if (stampCheckFacePicMessage != null) {
                    // read stampCheck.facePicMessage.isEmpty()
                    facePicMessageIsEmpty = stampCheckFacePicMessage.isEmpty();
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (facePicMessageIsEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // dimensions follow the device size: the "_0" set when deviceSizeFlg is 0, otherwise "_1"
                stampImageSize = this.stampImg.getResources().getDimension(((deviceSizeFlgIsZero) ? (R.dimen.stamp_image_size_0) : (R.dimen.stamp_image_size_1)));
                // Resources.getDimension returns pixels as a float, already scaled for the screen
                // density, so every size handed to BindingAdapters below is in pixels.
                facePicHeight = ((deviceSizeFlgIsZero) ? (this.facePicFrame.getResources().getDimension(R.dimen.face_pic_height_0)) : (this.facePicFrame.getResources().getDimension(R.dimen.face_pic_height_1)));
                stampViewMargin = this.stampView.getResources().getDimension(((deviceSizeFlgIsZero) ? (R.dimen.stamp_view_top_margin_0) : (R.dimen.stamp_view_top_margin_1)));
                stampCircleSize = ((deviceSizeFlgIsZero) ? (this.stampCircle.getResources().getDimension(R.dimen.stamp_circle_size_0)) : (this.stampCircle.getResources().getDimension(R.dimen.stamp_circle_size_1)));
                ticketCountTextSize = this.ticketCount.getResources().getDimension(((deviceSizeFlgIsZero) ? (R.dimen.stamp_ticket_count_size_0) : (R.dimen.stamp_ticket_count_size_1)));
                concertColorHeight = ((deviceSizeFlgIsZero) ? (this.concertColor.getResources().getDimension(R.dimen.concert_color_height_0)) : (this.concertColor.getResources().getDimension(R.dimen.concert_color_height_1)));
                facePicWidth = this.facePicFrame.getResources().getDimension(((deviceSizeFlgIsZero) ? (R.dimen.face_pic_width_0) : (R.dimen.face_pic_width_1)));
                nameTopMargin = ((deviceSizeFlgIsZero) ? (this.nameAndSeats.getResources().getDimension(R.dimen.stamp_name_top_margin_0)) : (this.nameAndSeats.getResources().getDimension(R.dimen.stamp_name_top_margin_1)));
                // read stampCheck.facePicMessage.isEmpty() ? INVISIBLE : VISIBLE
                facePicMessageVisibility = ((facePicMessageIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (stampCheck != null) {
                        // read stampCheck.stampImg
                        stampCheckStampImg = stampCheck.getStampImg();
                    }
                    // Registers the current stampImg LiveData under local id 0, dropping any
                    // observer on a previous item's LiveData; null just unregisters. LiveData
                    // changes reach onFieldChange only while a lifecycle owner is set on the
                    // binding.
                    updateLiveDataRegistration(0, stampCheckStampImg);

                    if (stampCheckStampImg != null) {
                        // read stampCheck.stampImg.getValue()
                        stampCheckStampImgGetValue = stampCheckStampImg.getValue();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (stampCheck != null) {
                        // read stampCheck.vaccineStatus
                        stampCheckVaccineStatus = stampCheck.getVaccineStatus();
                    }
                    // safeUnbox turns a null LiveData or a null value into 0, which is then passed
                    // to setVaccineImageEnter.
                    updateLiveDataRegistration(1, stampCheckVaccineStatus);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(stampCheck.vaccineStatus.getValue())
                    safeUnboxStampCheckVaccineStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((stampCheckVaccineStatus) != (null)) ? (stampCheckVaccineStatus.getValue()) : (null));
            }
            // The concert color string is read on a view model change too (0x10 in 0x38), because
            // the view model converts it below.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (stampCheck != null) {
                        // read stampCheck.concertColor
                        stampCheckConcertColor = stampCheck.getConcertColor();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (stampCheck != null) {
                        // read stampCheck.consumedFlg
                        stampCheckConsumedFlg = stampCheck.getConsumedFlg();
                    }
                    // A missing LiveData or a null value unboxes to false, which makes the stamp
                    // image INVISIBLE.
                    updateLiveDataRegistration(2, stampCheckConsumedFlg);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(stampCheck.consumedFlg.getValue())
                    safeUnboxStampCheckConsumedFlgGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((stampCheckConsumedFlg) != (null)) ? (stampCheckConsumedFlg.getValue()) : (null));
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (safeUnboxStampCheckConsumedFlgGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read safeUnbox(stampCheck.consumedFlg.getValue()) ? VISIBLE : INVISIBLE
                    stampImgVisibility = ((safeUnboxStampCheckConsumedFlgGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Without a view model the color stays 0. ColorDrawable(0) is ARGB 0x00000000, which is
        // fully transparent.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.setConcertColor(stampCheck.concertColor)
                    viewModelSetConcertColor = viewModel.setConcertColor(stampCheckConcertColor);
                }
        }
        // seat detail is only consulted when the seats are not flagged visible
        if ((dirtyFlags & 0x100L) != 0) {

                // A null item leaves isHideSeatDetail false, so its negation is true and the seats
                // end up VISIBLE with null text.
                if (stampCheck != null) {
                    // read stampCheck.isHideSeatDetail()
                    stampCheckIsHideSeatDetail = stampCheck.isHideSeatDetail();
                }

                // read !(stampCheck.isHideSeatDetail())
                notStampCheckIsHideSeatDetail = !stampCheckIsHideSeatDetail;
        }
        // Seats show when seatVisible is true; otherwise they show unless the detail is hidden.
        // For example, seatVisible false and isHideSeatDetail true gives false, so the seats
        // become INVISIBLE.
        if ((dirtyFlags & 0x28L) != 0) {

                // read stampCheck.seatVisible ? true : !(stampCheck.isHideSeatDetail())
                seatsShown = ((stampCheckSeatVisible) ? (true) : (notStampCheckIsHideSeatDetail));
            if ((dirtyFlags & 0x28L) != 0) {
                if (seatsShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read seatsShown ? VISIBLE : INVISIBLE
                stampCheckSeatsVisibility = ((seatsShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // A new drawable is built on each pass that touches the color, whether the item or the
            // view model changed.
            this.concertColor.setBackground(new android.graphics.drawable.ColorDrawable(viewModelSetConcertColor));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // INVISIBLE, used by every visibility set in this pass, keeps the view's space in the
            // layout, so hidden parts do not shift their neighbours.
            BindingAdapters.setLayoutHeight(this.concertColor, concertColorHeight);
            this.facePicFrame.setVisibility(facePicFrameVisibility);
            BindingAdapters.setLayoutHeight(this.facePicFrame, facePicHeight);
            BindingAdapters.setLayoutWidth(this.facePicFrame, facePicWidth);
            BindingAdapters.bindTopMargin(this.nameAndSeats, nameTopMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stampCheckName, stampCheckNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stampCheckSeats, stampCheckSeatsValue);
            this.stampCheckSeats.setVisibility(stampCheckSeatsVisibility);
            BindingAdapters.setLayoutHeight(this.stampCircle, stampCircleSize);
            BindingAdapters.setFacePicture(this.stampFacePic, stampCheckFacePicImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stampFacePicMessage, stampCheckFacePicMessage);
            this.stampFacePicMessage.setVisibility(facePicMessageVisibility);
            BindingAdapters.setLayoutHeight(this.stampImg, stampImageSize);
            // The stamp view gets the same device-size margin at both top and bottom.
            BindingAdapters.bindTopMargin(this.stampView, stampViewMargin);
            BindingAdapters.bindBottomMargin(this.stampView, stampViewMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketCount, stampCheckTicketsCount);
            BindingAdapters.bindTextSize(this.ticketCount, ticketCountTextSize);
            this.vaccineButtonEnter.setVisibility(vaccineButtonVisibility);
        }
        // Visibility and image of stampImg use separate masks, so a consumedFlg change never
        // reloads the image and a stampImg change never touches visibility.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.stampImg.setVisibility(stampImgVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            BindingAdapters.setStampImage(this.stampImg, stampCheckStampImgGetValue);
        }
        // The listener is fixed and reads the current fields at click time, so it is attached only
        // on a full invalidation; swapping the item or view model needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {

            this.vaccineButtonEnter.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The status integer, 0 when missing, picks the button image through BindingAdapters.
            BindingAdapters.setVaccineImageEnter(this.vaccineButtonEnter, safeUnboxStampCheckVaccineStatusGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel viewModel = mViewModel;
        // stampCheck
        jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem stampCheck = mStampCheck;

        // sourceId is not checked because only one callback, id 1, exists. A missing view model
        // drops the click, and the item passed on may be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onVaccineButtonClick(stampCheck);
        }
    }

}
