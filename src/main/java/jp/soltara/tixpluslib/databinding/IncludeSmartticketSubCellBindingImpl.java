/*
 * Keeps the views of one smart-ticket sub cell in step with a SubCell item and a
 * SmartTicketViewModel. Setters and LiveData change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then writes
 * only the views whose inputs changed. The cell's buttonStatus and usedDate are LiveData observed
 * through local field ids 0 and 1, so their value changes come back through onFieldChange. Clicks
 * on the two buttons arrive at _internalCallbackOnClick and go to whatever view model is set at
 * click time.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.generated.callback.OnClickListener;
import jp.soltara.tixpluslib.ticket.BindingAdapters;

/**
 * Implements OnClickListener.Listener so both button listeners share one dispatch method that is
 * keyed by a source id.
 */
public class IncludeSmartticketSubCellBindingImpl extends IncludeSmartticketSubCellBinding
implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 7 of the eight-slot bindings array is filled by looking up the barrier's id, and
        // the private constructor reads it back as bindings[7].
        sViewsWithIds.put(ResourceIds.id.barrier, 7);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * Both listeners are created once in the constructor and are attached only on a pass that has
     * the initial-bind bit 0x10 set.
     */
    private final View.OnClickListener mCallback14;
    // dirty flags: 0x1 subCell.buttonStatus, 0x2 subCell.usedDate, 0x4 subCell, 0x8 viewModel, 0x10 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills an eight-entry array (slots 0 to 7) with the views that the
     * private constructor casts and hands to the superclass.
     */
    public IncludeSmartticketSubCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeSmartticketSubCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives one slot each to the buttonStatus and usedDate
        // LiveData. The view arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[3]
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (android.widget.Button) bindings[4]
                , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[6]
                , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[1]
                , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
                , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[2]
                );
        // Tags are cleared on the bound views after mapBindings has used them, except
        // expandingButton, which gets the tag "2".
        this.backInfoButton.setTag(null);
        this.expandingButton.setTag("2");
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ticketDetail.setTag(null);
        this.ticketNumber.setTag(null);
        this.ticketOutline.setTag(null);
        this.usedDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x10 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs. 0x10 alone is enough because every mask tested in
            // executeBindings (0x14, 0x15, 0x16, 0x17) includes it, so all views are written and
            // the listeners attached.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the viewModel bit 0x8, which no view
            // depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave state untouched. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.subCell == variableId) {
            setSubCell((jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.SubCell) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubCell(jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.SubCell SubCell) {
        // Assigned before the lock and the rebind request so executeBindings sees the new item.
        // Bit 0x4 makes the next pass re-read every SubCell property and re-register both LiveData
        // observers.
        this.mSubCell = SubCell;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subCell);
        super.requestRebind();
    }
    @Override
    public void setViewModel(jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel ViewModel) {
        // Bit 0x8 updates no view because no binding expression reads the view model. It is only
        // read when a button is clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 is buttonStatus
        // and 1 is usedDate. Any other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeSubCellButtonStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onChangeSubCellUsedDate((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubCellButtonStatus(androidx.lifecycle.MutableLiveData<java.lang.String> SubCellButtonStatus, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit and returns true to ask for a rebind.
        // Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubCellUsedDate(androidx.lifecycle.MutableLiveData<java.lang.String> SubCellUsedDate, int fieldId) {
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
        // The flags are copied and cleared under the lock, so changes arriving while binding set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every property comes from the same item even if setSubCell
        // runs mid-bind.
        jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.SubCell subCell = mSubCell;

        java.lang.String subCellExpandingButtonText = null;
        java.lang.String subCellTkid = null;
        java.lang.String subCellBackInfoButtonText = null;
        java.lang.String subCellOutLine = null;
        java.lang.String subCellDetail = null;
        boolean subCellExpandingBtnFlg = false;
        boolean subCellInfoBtnFlg = false;
        int subCellExpandingBtnFlgViewVISIBLEViewINVISIBLE = 0;
        int subCellInfoBtnFlgViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData subCellButtonStatus = null;
        java.lang.String subCellButtonStatusValue = null;
        boolean subCellButtonStatusUP = false;
        androidx.lifecycle.LiveData subCellUsedDate = null;
        java.lang.String subCellUsedDateValue = null;
        boolean subCellUsedDateNotEMPTY = false;
        int subCellUsedDateEMPTYViewVISIBLEViewINVISIBLE = 0;
        boolean subCellOutLineNotEMPTY = false;
        int subCellOutLineEMPTYViewVISIBLEViewGONE = 0;
        boolean subCellDetailNotEMPTY = false;
        int subCellDetailEMPTYViewVISIBLEViewGONE = 0;
        int ticketOutlineVisibility = 0;
        int ticketDetailVisibility = 0;

        // 0x17 covers buttonStatus, usedDate, subCell and the initial bind. A pass with only the
        // viewModel bit 0x8 set skips all reading.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {

                // With a null subCell all texts stay null and both flags stay false, so both
                // buttons become INVISIBLE.
                if (subCell != null) {
                    // read subCell.expandingButtonText
                    subCellExpandingButtonText = subCell.getExpandingButtonText();
                    // read subCell.tkid
                    subCellTkid = subCell.getTkid();
                    // read subCell.expandingBtnFlg
                    subCellExpandingBtnFlg = subCell.getExpandingBtnFlg();
                    // read subCell.backInfoButtonText
                    subCellBackInfoButtonText = subCell.getBackInfoButtonText();
                    // read subCell.outLine
                    subCellOutLine = subCell.getOutLine();
                    // read subCell.infoBtnFlg
                    subCellInfoBtnFlg = subCell.getInfoBtnFlg();
                    // read subCell.detail
                    subCellDetail = subCell.getDetail();
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if(subCellExpandingBtnFlg) {
                            // Bits above 0x10 only mark which branch was taken in this pass. They
                            // live in the local copy and are never stored back to mDirtyFlags.
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if(subCellInfoBtnFlg) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read subCell.expandingBtnFlg ? View.VISIBLE : View.INVISIBLE
                subCellExpandingBtnFlgViewVISIBLEViewINVISIBLE = subCellExpandingBtnFlg ? View.VISIBLE : View.INVISIBLE;
                // read subCell.infoBtnFlg ? View.VISIBLE : View.INVISIBLE
                subCellInfoBtnFlgViewVISIBLEViewINVISIBLE = subCellInfoBtnFlg ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (subCell != null) {
                    // read subCell.buttonStatus
                    subCellButtonStatus = subCell.getButtonStatus();
                }
                // Moves the observer from the previously registered LiveData to this one, or drops
                // it when null. Later value changes then reach onChangeSubCellButtonStatus through
                // slot 0.
                updateLiveDataRegistration(0, subCellButtonStatus);

                if (subCellButtonStatus != null) {
                    // read subCell.buttonStatus.getValue()
                    subCellButtonStatusValue = (java.lang.String) subCellButtonStatus.getValue();
                }

                // read subCell.buttonStatus.getValue() == "up"
                subCellButtonStatusUP = ("up").equals(subCellButtonStatusValue);
                // An "up" status sets 0x400 and 0x100, which gate the outline and detail reads
                // below. Any other value, including null, sets 0x80 and 0x200 instead, and those
                // reads are skipped.
                if ((dirtyFlags & 0x15L) != 0) {
                    if(subCellButtonStatusUP) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (subCell != null) {
                    // read subCell.usedDate
                    subCellUsedDate = subCell.getUsedDate();
                }
                // Slot 1 ties later usedDate changes to onChangeSubCellUsedDate.
                updateLiveDataRegistration(1, subCellUsedDate);

                if (subCellUsedDate != null) {
                    // read subCell.usedDate.getValue()
                    subCellUsedDateValue = (java.lang.String) subCellUsedDate.getValue();
                }

                // read subCell.usedDate.getValue() != ""
                subCellUsedDateNotEMPTY = !("").equals(subCellUsedDateValue);
                // A null value counts as not empty because "".equals(null) is false. So null gives
                // VISIBLE with no text, while "" gives INVISIBLE.
                if ((dirtyFlags & 0x16L) != 0) {
                    if(subCellUsedDateNotEMPTY) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read subCell.usedDate.getValue() != "" ? View.VISIBLE : View.INVISIBLE
                subCellUsedDateEMPTYViewVISIBLEViewINVISIBLE = subCellUsedDateNotEMPTY ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x400L) != 0) {

            // Runs only when buttonStatus was found to be "up" in this pass. The outline is read
            // again here because a pass with only bit 0x1 set never entered the 0x14 block.
            if (subCell != null) {
                // read subCell.outLine
                subCellOutLine = subCell.getOutLine();
            }

            // read subCell.outLine != ""
            subCellOutLineNotEMPTY = (subCellOutLine) != ("");
            if ((dirtyFlags & 0x400L) != 0) {
                if(subCellOutLineNotEMPTY) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // read subCell.outLine != "" ? View.VISIBLE : View.GONE
            subCellOutLineEMPTYViewVISIBLEViewGONE = subCellOutLineNotEMPTY ? View.VISIBLE : View.GONE;
        }
        // Detail counterpart of the outline branch, gated on 0x100, which is set together with
        // 0x400.
        if ((dirtyFlags & 0x100L) != 0) {

            if (subCell != null) {
                // read subCell.detail
                subCellDetail = subCell.getDetail();
            }

            // read subCell.detail != ""
            subCellDetailNotEMPTY = (subCellDetail) != ("");
            if ((dirtyFlags & 0x100L) != 0) {
                if(subCellDetailNotEMPTY) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read subCell.detail != "" ? View.VISIBLE : View.GONE
            subCellDetailEMPTYViewVISIBLEViewGONE = subCellDetailNotEMPTY ? View.VISIBLE : View.GONE;
        }

        // Worked case: a status of "down" leaves 0x400 and 0x100 unset, so both visibilities
        // become GONE whatever outline and detail hold. With "up" they take the values computed in
        // the two branches above.
        if ((dirtyFlags & 0x15L) != 0) {

                // outline and detail are only shown while the button status is "up"
                ticketOutlineVisibility = subCellButtonStatusUP ? subCellOutLineEMPTYViewVISIBLEViewGONE : View.GONE;
                ticketDetailVisibility = subCellButtonStatusUP ? subCellDetailEMPTYViewVISIBLEViewGONE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.backInfoButton.setOnClickListener(mCallback14);
            // Attached only on the initial pass. The listeners read mViewModel when clicked, so a
            // later view-model change needs no re-attach.
            this.expandingButton.setOnClickListener(mCallback15);
        }
        // Texts and button visibilities depend only on the SubCell object. They are rewritten only
        // when the item is replaced or on the first bind, not when its LiveData changes.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.backInfoButton, subCellBackInfoButtonText);
            this.backInfoButton.setVisibility(subCellInfoBtnFlgViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.expandingButton, subCellExpandingButtonText);
            this.expandingButton.setVisibility(subCellExpandingBtnFlgViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.ticketDetail, subCellDetail);
            TextViewBindingAdapter.setText(this.ticketNumber, subCellTkid);
            TextViewBindingAdapter.setText(this.ticketOutline, subCellOutLine);
        }
        // Runs on every buttonStatus change. setExpandingBtn receives the raw value, which may be
        // null.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            BindingAdapters.setExpandingBtn(this.expandingButton, subCellButtonStatusValue);
            this.ticketDetail.setVisibility(ticketDetailVisibility);
            this.ticketOutline.setVisibility(ticketOutlineVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.usedDate, subCellUsedDateValue);
            this.usedDate.setVisibility(subCellUsedDateEMPTYViewVISIBLEViewINVISIBLE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are copied into locals, so a setter running meanwhile cannot change them
        // between the null check and the call.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // subCell
                jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.SubCell subCell = mSubCell;
                // viewModel
                jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel = mViewModel;

                // A click does nothing while no view model is set. subCell is passed even when it
                // is null.
                if (viewModel != null) {
                    viewModel.onExpandingButtonClick(subCell);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onBackInfoButtonClick();
                }
                break;
            }
        }
    }
}
