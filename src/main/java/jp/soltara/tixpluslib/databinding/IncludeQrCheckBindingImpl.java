/*
 * Renders a QR check card from a QRCheckViewItem. Plain getters fill the name, seat, ticket count,
 * face picture and message. Two LiveData properties, the QR code image string and the vaccine
 * status, are observed so that their updates redraw only the QR image or the vaccine button image.
 * Bits in mDirtyFlags record the source of change (0x1 QR LiveData, 0x2 vaccine LiveData, 0x4
 * item, 0x8 view model, 0x10 full rebind); the setters, onFieldChange and invalidateAll set them,
 * and executeBindings consumes them under the object lock. Tapping the vaccine button calls
 * onVaccineButtonClick with the current item when a view model is set.
 */
package jp.soltara.tixpluslib.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.generated.callback.OnClickListener;
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewItem;
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel;

public class IncludeQrCheckBindingImpl extends IncludeQrCheckBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 9–12 hold views exposed as fields without binding expressions. Together with the
        // root and tagged views 1–8 they fill the 13 slots passed to mapBindings.
        sViewsWithIds.put(R.id.ticket_details, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.qr_image_frame, 11);
        sViewsWithIds.put(R.id.logo_rotation, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback19;

    public IncludeQrCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeQrCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 observes qrCodeImg and 1 observes vaccineStatus, matching
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[1]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrCheckName.setTag(null);
        this.qrCheckSeat.setTag(null);
        this.qrCode.setTag(null);
        this.qrFacePic.setTag(null);
        this.qrFacePicFrame.setTag(null);
        this.qrFacePicMessage.setTag(null);
        this.ticketCount.setTag(null);
        this.vaccineButtonEnter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers everything, because every mask in executeBindings (0x17,
                // 0x14, 0x15, 0x16, 0x10) includes it.
                mDirtyFlags = 0x10L;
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
        if (BR.qrCheck == variableId) {
            setQrCheck((QRCheckViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((QRCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQrCheck(@Nullable QRCheckViewItem qrCheck) {
        this.mQrCheck = qrCheck;
        synchronized(this) {
            // 0x4 falls inside masks 0x14, 0x15 and 0x16. A new item therefore refreshes all plain
            // fields and re-registers both LiveData observations against the new item's objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.qrCheck);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable QRCheckViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x8; the view model is only needed at click
            // time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. The unchecked casts rely on slot 0 always holding
        // qrCodeImg and slot 1 holding vaccineStatus.
        switch (localFieldId) {
            case 0 :
                return onChangeQrCheckQrCodeImg((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeQrCheckVaccineStatus((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQrCheckQrCodeImg(MutableLiveData<java.lang.String> QrCheckQrCodeImg
            , int fieldId) {
        // Returning true tells the base class a rebind is needed. Any other field id reports no
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQrCheckVaccineStatus(MutableLiveData<java.lang.Integer> QrCheckVaccineStatus
            , int fieldId) {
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
        jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewItem qrCheck = mQrCheck;
        // Defaults stand in when the item is null: texts become null, the vaccine status becomes
        // 0, and the flags stay false.
        LiveData<java.lang.String> qrCheckQrCodeImg = null;
        java.lang.String qrCheckQrCodeImgGetValue = null;
        LiveData<java.lang.Integer> qrCheckVaccineStatus = null;
        Spanned qrCheckName = null;
        boolean qrCheckVaccineFlg = false;
        boolean qrCheckFacePicMessageEmpty = false;
        java.lang.String qrCheckSeat = null;
        java.lang.String qrCheckTicketsCount = null;
        java.lang.String qrCheckFacePicImg = null;
        int qrCheckVaccineFlgVisibility = 0;
        boolean qrCheckFacePicFlg = false;
        java.lang.String qrCheckFacePicMessage = null;
        int qrCheckFacePicFlgVisibility = 0;
        java.lang.Integer qrCheckVaccineStatusGetValue = null;
        int qrCheckVaccineStatusValue = 0;
        int qrCheckFacePicMessageVisibility = 0;

        if ((dirtyFlags & 0x17L) != 0) {


            // Masks 0x14 cover a new item or a full rebind. These getters are not observed, so a
            // change inside the same item object only shows after setQrCheck or invalidateAll.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (qrCheck != null) {
                        // read qrCheck.name
                        qrCheckName = qrCheck.getName();
                        // read qrCheck.seats
                        qrCheckSeat = qrCheck.getSeats();
                        // read qrCheck.facePicMessage
                        qrCheckFacePicMessage = qrCheck.getFacePicMessage();
                        // read qrCheck.vaccineFlg
                        qrCheckVaccineFlg = qrCheck.getVaccineFlg();
                        // read qrCheck.ticketsCount
                        qrCheckTicketsCount = qrCheck.getTicketsCount();
                        // read qrCheck.facePicFlg
                        qrCheckFacePicFlg = qrCheck.getFacePicFlg();
                        // read qrCheck.facePicImg
                        qrCheckFacePicImg = qrCheck.getFacePicImg();
                    }


                    // read qrCheck.facePicMessage.empty
                    if(qrCheckFacePicMessage != null) {
                        qrCheckFacePicMessageEmpty = qrCheckFacePicMessage.isEmpty();
                    }
                if((dirtyFlags & 0x14L) != 0) {
                    if(qrCheckVaccineFlg) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(qrCheckFacePicFlg) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(qrCheckFacePicMessageEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read qrCheck.vaccineFlg ? view.VISIBLE : view.INVISIBLE
                    qrCheckVaccineFlgVisibility = ((qrCheckVaccineFlg) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read qrCheck.facePicFlg ? view.VISIBLE : view.GONE
                    qrCheckFacePicFlgVisibility = ((qrCheckFacePicFlg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read qrCheck.facePicMessage.empty ? view.INVISIBLE : view.VISIBLE
                    qrCheckFacePicMessageVisibility = ((qrCheckFacePicMessageEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x15L) != 0) {

                    if (qrCheck != null) {
                        // read qrCheck.qrCodeImg
                        qrCheckQrCodeImg = qrCheck.getQrCodeImg();
                    }
                    // Switches observation to the current item's LiveData, or to none when it is
                    // null. A later value change then sets 0x1 through onChangeQrCheckQrCodeImg.
                    updateLiveDataRegistration(0, qrCheckQrCodeImg);


                    if (qrCheckQrCodeImg != null) {
                        // read qrCheck.qrCodeImg.getValue()
                        qrCheckQrCodeImgGetValue = qrCheckQrCodeImg.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (qrCheck != null) {
                        // read qrCheck.vaccineStatus
                        qrCheckVaccineStatus = qrCheck.getVaccineStatus();
                    }
                    // Slot 1 tracks vaccineStatus the same way; its updates set 0x2 and rerun only
                    // the 0x16 group.
                    updateLiveDataRegistration(1, qrCheckVaccineStatus);


                    if (qrCheckVaccineStatus != null) {
                        // read qrCheck.vaccineStatus.getValue()
                        qrCheckVaccineStatusGetValue = qrCheckVaccineStatus.getValue();
                    }


                    // read safeUnbox(qrCheck.vaccineStatus.getValue())
                    qrCheckVaccineStatusValue = safeUnbox(qrCheckVaccineStatusGetValue);
            }
        }
        // Applied only for a new item or full rebind, so LiveData updates never reset the texts or
        // visibilities.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.qrCheckName, qrCheckName);
            TextViewBindingAdapter.setText(this.qrCheckSeat, qrCheckSeat);
            jp.soltara.tixpluslib.ticket.BindingAdapters.setFacePicture(this.qrFacePic, qrCheckFacePicImg);
            this.qrFacePicFrame.setVisibility(qrCheckFacePicFlgVisibility);
            TextViewBindingAdapter.setText(this.qrFacePicMessage, qrCheckFacePicMessage);
            this.qrFacePicMessage.setVisibility(qrCheckFacePicMessageVisibility);
            TextViewBindingAdapter.setText(this.ticketCount, qrCheckTicketsCount);
            this.vaccineButtonEnter.setVisibility(qrCheckVaccineFlgVisibility);
        }
        // 0x15 covers a QR LiveData update, a new item or a full rebind.
        if ((dirtyFlags & 0x15L) != 0) {

            jp.soltara.tixpluslib.ticket.BindingAdapters.setQRCodeImage(this.qrCode, qrCheckQrCodeImgGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full rebind because the listener does not depend on any variable.
            this.vaccineButtonEnter.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The image follows 0x16, while the same button's visibility follows 0x14. A status
            // update therefore swaps the image without changing visibility.
            jp.soltara.tixpluslib.ticket.BindingAdapters.setVaccineImageEnter(this.vaccineButtonEnter, qrCheckVaccineStatusValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Both fields are read at tap time. qrCheck may be null and is passed as is; the tap is
        // dropped only when no view model is set.
        jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel viewModel = mViewModel;
        jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewItem qrCheck = mQrCheck;
        boolean viewModelNotNull;
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onVaccineButtonClick(qrCheck);
        }
    }
    // dirty flags: 0x1 qrCheck.qrCodeImg, 0x2 qrCheck.vaccineStatus, 0x4 qrCheck, 0x8 viewModel, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
