/*
 * Turns a MainCell item and a GatePassViewModel into view state for the gate pass cell. Setters
 * and LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose inputs changed. Five
 * LiveData values of the item are observed through local slots 0 to 4, and those slot numbers must
 * match both the low flag bits and the onFieldChange cases. Clicks on the cell and on its vaccine
 * button reach _internalCallbackOnClick through two callback objects, which forward them to the
 * view model.
 */
package jp.soltara.tixpluslib.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.generated.callback.OnClickListener;
import jp.soltara.tixpluslib.ticket.BindingAdapters;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem;
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel;

public class IncludeGatepassCellBindingImpl extends IncludeGatepassCellBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    /**
     * There are no nested include layouts. The two views listed have ids but no bound expressions,
     * so mapBindings places them at slots 8 and 9 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.cell_separate_line, 8);
        sViewsWithIds.put(ResourceIds.id.linearLayout2, 9);
    }

    /**
     * mapBindings walks the inflated tree once and fills an array of 10 views. Slots 0 to 7 come
     * from the tags on bound views, and slots 8 and 9 come from sViewsWithIds.
     */
    public IncludeGatepassCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeGatepassCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, one per LiveData of the item. Array indices
        // must follow the base constructor's parameter order; for example, slot 5 becomes seatInfo
        // and slot 3 becomes seatType.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[0], (ImageView) bindings[8], (LinearLayout) bindings[9]
            , (ImageView) bindings[2], (TextViewWrap) bindings[5], (TextViewWrap) bindings[3]
            , (ImageView) bindings[1], (TextViewWrap) bindings[6], (TextViewWrap) bindings[4]
            , (ImageButton) bindings[7]);
        // Clears the lookup tag that mapBindings relied on for each bound view. setRootTag then
        // ties the root to this binding.
        this.cellBg.setTag(null);
        this.passedImage.setTag(null);
        this.seatInfo.setTag(null);
        this.seatType.setTag(null);
        this.selectImage.setTag(null);
        this.statusMessage.setTag(null);
        this.userName.setTag(null);
        this.vaccineButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. Any change that arrives while the views are
        // being updated sets fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GatePassViewItem.MainCell mainCell = mMainCell;
        GatePassViewModel viewModel = mViewModel;
        java.lang.String mainCellConcertColor = null;
        boolean mainCellSelectedFlgValue = false;
        boolean mainCellPassedFlgValue = false;
        int userNameTextColor = 0;
        int mainCellVaccineStatusValue = 0;
        int seatInfoVisibility = 0;
        java.lang.String mainCellSeatInfoValue = null;
        java.lang.String mainCellMessageValue = null;
        int passedImageVisibility = 0;
        Spanned mainCellName = null;
        int vaccineButtonVisibility = 0;
        java.lang.String mainCellSeatType = null;
        Drawable cellBackground = null;
        int seatTypeColor = 0;
        int status = 0;

        // 0xff covers all eight source bits. Each mask below combines full rebind (0x80) and
        // mainCell (0x20) with the LiveData bits it depends on; for example, 0xa8 is 0x80 plus
        // 0x20 plus seatInfo 0x8.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xe5 also includes viewModel (0x40), because the background, seat color and status
            // computed later depend on both flags and on the view model. Example: if only
            // selectedFlg changes, the flags are 0x1. That matches 0xe5 and 0xa1 but not 0xa0, so
            // texts and visibilities are left alone.
            if ((dirtyFlags & 0xe5L) != 0) {
                LiveData mainCellSelectedFlg = null;
                LiveData mainCellPassedFlg = null;

                if (mainCell != null) {
                    // read mainCell.selectedFlg
                    mainCellSelectedFlg = mainCell.getSelectedFlg();
                    // read mainCell.concertColor
                    mainCellConcertColor = mainCell.getConcertColor();
                    // read mainCell.passedFlg
                    mainCellPassedFlg = mainCell.getPassedFlg();
                }
                // Moves the observers of slots 0 and 2 onto the current item's LiveData. With a
                // null item the old registration is dropped, so a replaced item stops driving
                // these views.
                updateLiveDataRegistration(0, mainCellSelectedFlg);
                updateLiveDataRegistration(2, mainCellPassedFlg);

                // read safeUnbox(mainCell.selectedFlg.getValue())
                mainCellSelectedFlgValue = ViewDataBinding.safeUnbox(mainCellSelectedFlg != null ? (Boolean) mainCellSelectedFlg.getValue() : null);
                // read safeUnbox(mainCell.passedFlg.getValue())
                mainCellPassedFlgValue = ViewDataBinding.safeUnbox(mainCellPassedFlg != null ? (Boolean) mainCellPassedFlg.getValue() : null);
                // safeUnbox maps a missing LiveData or a null value to false, so a cell with no
                // item renders as unselected and not passed. The bits 0x100 to 0x8000 record which
                // way each flag went, in the local copy only.
                if ((dirtyFlags & 0xa1L) != 0) {
                    dirtyFlags |= mainCellSelectedFlgValue ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                    dirtyFlags |= mainCellPassedFlgValue ? 0x2000L : 0x1000L;
                }

                if ((dirtyFlags & 0xa1L) != 0) {
                    // Selected cells get white name text and other cells get #1A1A1A. With no item
                    // the flag unboxes to false, which gives #1A1A1A.
                    userNameTextColor = Color.parseColor(mainCellSelectedFlgValue ? "#FFFFFF" : "#1A1A1A");
                }
                // the passed mark is hidden until the ticket has passed
                if ((dirtyFlags & 0xa4L) != 0 && !mainCellPassedFlgValue) {
                    // When the ticket has passed, the variable keeps its initial 0, which equals
                    // View.VISIBLE.
                    passedImageVisibility = View.GONE;
                }
            }
            // Slot 1 observes the vaccine status. A missing or null status unboxes to 0, and
            // setVaccineImage receives that 0.
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData mainCellVaccineStatus = null;

                if (mainCell != null) {
                    // read mainCell.vaccineStatus
                    mainCellVaccineStatus = mainCell.getVaccineStatus();
                }
                updateLiveDataRegistration(1, mainCellVaccineStatus);

                // read safeUnbox(mainCell.vaccineStatus.getValue())
                mainCellVaccineStatusValue = ViewDataBinding.safeUnbox(mainCellVaccineStatus != null ? (Integer) mainCellVaccineStatus.getValue() : null);
            }
            // Name, seat type and the two visibility booleans come from plain getters, not
            // LiveData, so they refresh only when the item is replaced or everything is rebound.
            // Using INVISIBLE instead of GONE keeps the space of the seat text and the vaccine
            // button, so the cell layout does not shift.
            if ((dirtyFlags & 0xa0L) != 0) {
                boolean mainCellSeatVisible = false;
                boolean mainCellVaccineFlg = false;

                if (mainCell != null) {
                    // read mainCell.name
                    mainCellName = mainCell.getName();
                    // read mainCell.seatVisible
                    mainCellSeatVisible = mainCell.isSeatVisible();
                    // read mainCell.vaccineFlg
                    mainCellVaccineFlg = mainCell.getVaccineFlg();
                    // read mainCell.seatType
                    mainCellSeatType = mainCell.getSeatType();
                }
                if ((dirtyFlags & 0xa0L) != 0) {
                    dirtyFlags |= mainCellSeatVisible ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xa0L) != 0) {
                    dirtyFlags |= mainCellVaccineFlg ? 0x800L : 0x400L;
                }

                // read mainCellSeatVisible ? View.VISIBLE : View.INVISIBLE
                seatInfoVisibility = mainCellSeatVisible ? View.VISIBLE : View.INVISIBLE;
                // read mainCellVaccineFlg ? View.VISIBLE : View.INVISIBLE
                vaccineButtonVisibility = mainCellVaccineFlg ? View.VISIBLE : View.INVISIBLE;
            }
            // With no item or no LiveData the seat text stays null, and that null is still passed
            // to setText.
            if ((dirtyFlags & 0xa8L) != 0) {
                LiveData mainCellSeatInfo = null;

                if (mainCell != null) {
                    // read mainCell.seatInfo
                    mainCellSeatInfo = mainCell.getSeatInfo();
                }
                updateLiveDataRegistration(3, mainCellSeatInfo);

                if (mainCellSeatInfo != null) {
                    // read mainCell.seatInfo.getValue()
                    mainCellSeatInfoValue = (String) mainCellSeatInfo.getValue();
                }
            }
            // Slot 4 observes the status message. As with the seat text, a missing source leaves
            // null.
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData mainCellMessage = null;

                if (mainCell != null) {
                    // read mainCell.message
                    mainCellMessage = mainCell.getMessage();
                }
                updateLiveDataRegistration(4, mainCellMessage);

                if (mainCellMessage != null) {
                    // read mainCell.message.getValue()
                    mainCellMessageValue = (String) mainCellMessage.getValue();
                }
            }
        }

        // Values are derived only when a view model is set. Without one, the background stays null
        // and the color and status stay 0. These defaults are still applied below, so the cell
        // loses its background and its seat texts get color 0, which is transparent.
        if ((dirtyFlags & 0xe5L) != 0) {
            if (viewModel != null) {
                // read viewModel.setBackground(mainCellSelectedFlgValue, mainCellPassedFlgValue, mainCellConcertColor)
                cellBackground = viewModel.setBackground(mainCellSelectedFlgValue, mainCellPassedFlgValue, mainCellConcertColor);
                // read viewModel.setSeatTypeColor(mainCellSelectedFlgValue, mainCellPassedFlgValue, mainCellConcertColor)
                seatTypeColor = viewModel.setSeatTypeColor(mainCellSelectedFlgValue, mainCellPassedFlgValue, mainCellConcertColor);
                // read viewModel.setStatus(mainCellSelectedFlgValue, mainCellPassedFlgValue)
                status = viewModel.setStatus(mainCellSelectedFlgValue, mainCellPassedFlgValue);
            }
        }

        // Listeners are attached only on a full rebind. They read the fields at click time, so a
        // later setViewModel or setMainCell needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {
            this.cellBg.setOnClickListener(mCallback5);
            this.vaccineButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xe5L) != 0) {
            // seatInfo and seatType share the single color returned by setSeatTypeColor.
            this.cellBg.setBackground(cellBackground);
            this.seatInfo.setTextColor(seatTypeColor);
            this.seatType.setTextColor(seatTypeColor);
            jp.soltara.tixpluslib.ticket.BindingAdapters.setStatusImage(this.selectImage, status);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.passedImage.setVisibility(passedImageVisibility);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.seatInfo, mainCellSeatInfoValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.seatInfo.setVisibility(seatInfoVisibility);
            TextViewBindingAdapter.setText(this.seatType, mainCellSeatType);
            // The tint uses concertColor, which is read in the 0xe5 block. Any flags matching 0xa0
            // also match 0xe5, so the value is always loaded by the time this runs.
            jp.soltara.tixpluslib.ticket.BindingAdapters.setTintColor(this.selectImage, mainCellConcertColor);
            TextViewBindingAdapter.setText(this.userName, mainCellName);
            this.vaccineButton.setVisibility(vaccineButtonVisibility);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.statusMessage, mainCellMessageValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.userName.setTextColor(userNameTextColor);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            jp.soltara.tixpluslib.ticket.BindingAdapters.setVaccineImage(this.vaccineButton, mainCellVaccineStatusValue);
        }
    }

    @NonNull
    private final View.OnClickListener mCallback6;
    @NonNull
    private final View.OnClickListener mCallback5;

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        GatePassViewModel viewModel = mViewModel;
        // mainCell
        GatePassViewItem.MainCell mainCell = mMainCell;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVaccineButtonClick(mainCell);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMainCellClick(mainCell);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): mainCell.selectedFlg.getValue()
        flag 1 (0x2L): mainCell.vaccineStatus.getValue()
        flag 2 (0x4L): mainCell.passedFlg.getValue()
        flag 3 (0x8L): mainCell.seatInfo.getValue()
        flag 4 (0x10L): mainCell.message.getValue()
        flag 5 (0x20L): mainCell
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Pending bits are dropped, but 0x80 is part of every mask, so
        // every view is still refreshed.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any set bit until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for a variable id this layout does not declare, so the caller can tell it
        // was ignored.
        boolean variableSet = true;
        if (BR.mainCell == variableId) {
            setMainCell((GatePassViewItem.MainCell) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((GatePassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainCell(@Nullable GatePassViewItem.MainCell MainCell) {
        // Bit 0x20 is part of every value mask, so a new item re-reads every value and
        // re-registers all five LiveData slots. It is not part of 0x80, so the listeners are not
        // reattached.
        this.mMainCell = MainCell;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mainCell);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable GatePassViewModel ViewModel) {
        // 0x40 appears only in 0xe5, so a new view model recomputes only the background, the seat
        // color and the status. Clicks use the new view model at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Ids outside 0 to 4
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainCellSelectedFlg((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainCellVaccineStatus((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeMainCellPassedFlg((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMainCellSeatInfo((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMainCellMessage((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainCellSelectedFlg(MutableLiveData<java.lang.Boolean> MainCellSelectedFlg, int fieldId) {
        // LiveData changes arrive with BR._all. Setting bit 0x1 and returning true lets the base
        // class schedule a rebind of the parts that depend on the selected flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCellVaccineStatus(MutableLiveData<java.lang.Integer> MainCellVaccineStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCellPassedFlg(MutableLiveData<java.lang.Boolean> MainCellPassedFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCellSeatInfo(MutableLiveData<java.lang.String> MainCellSeatInfo, int fieldId) {
        // Bit 0x8 matches only the 0xa8 mask and the 0xff gate, so a seat info change reruns only
        // the work that reads and sets the seat text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCellMessage(MutableLiveData<java.lang.String> MainCellMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 matches only 0xb0, so a message change updates statusMessage and
                    // nothing else.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
