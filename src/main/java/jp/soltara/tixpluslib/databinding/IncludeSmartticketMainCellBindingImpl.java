/*
 * Binds a SmartTicketViewItem.MainCell and a SmartTicketViewModel to the views of the main ticket
 * cell, including a nested blur binding. Setters, LiveData change callbacks and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those
 * bits and updates just the views whose inputs changed. The cell's passed flag, vaccine status and
 * seat info are LiveData values, re-registered on each relevant pass so their later changes come
 * back through onFieldChange. A click on the vaccine button goes through _internalCallbackOnClick
 * to the view model.
 */
package jp.soltara.tixpluslib.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.generated.callback.OnClickListener;
import jp.soltara.tixpluslib.ticket.BindingAdapters;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem;

  @SuppressWarnings("unchecked")
  public class IncludeSmartticketMainCellBindingImpl extends IncludeSmartticketMainCellBinding implements OnClickListener.Listener  {

      private static final    ViewDataBinding.IncludedLayouts sIncludes;
      private static final    SparseIntArray sViewsWithIds;
      static {
          // Thirteen view slots in total: the blur layout is included under the root (slot 0), and
          // its binding lands in slot 10.
          sIncludes = new  ViewDataBinding.IncludedLayouts(13);
          sIncludes.setIncludes(0, new String[] {"view_smartticket_blur"}, new int[] {10}, new int[] {ResourceIds.layout.view_smartticket_blur});
          sViewsWithIds = new SparseIntArray();
          // Views with ids but no binding expressions still get slots 11 and 12, so the base class
          // can expose them as fields.
          sViewsWithIds.put(ResourceIds.id.main_cell_area, 11);
          sViewsWithIds.put(ResourceIds.id.cell_separate_line, 12);
      }
      // views
      private final    ConstraintLayout mboundView0;
      /**
       * The one click listener for the vaccine button; executeBindings attaches it only on a full
       * invalidation (bit 0x40).
       */
      private final    View.OnClickListener mCallback4;

      public IncludeSmartticketMainCellBindingImpl(DataBindingComponent bindingComponent, View root) {
          // mapBindings walks the root hierarchy once and returns the 13-element array that the
          // private constructor indexes by slot.
          this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
      }
      private IncludeSmartticketMainCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          // 4 is the count of observed local fields and matches ids 0 to 3 in onFieldChange; slot
          // 0, the root ConstraintLayout, is kept separately as mboundView0.
          super(bindingComponent, root, 4
              , (ImageView) bindings[12]
              , (TextViewWrap) bindings[2]
              , (ConstraintLayout) bindings[11]
              , (ImageView) bindings[8]
              , (TextViewWrap) bindings[1]
              , (TextViewWrap) bindings[4]
              , (jp.soltara.tixpluslib.databinding.ViewSmartticketBlurBinding) bindings[10]
              , (TextViewWrap) bindings[3]
              , (TextViewWrap) bindings[6]
              , (TextViewWrap) bindings[7]
              , (TextViewWrap) bindings[5]
              , (ImageButton) bindings[9]
              );
          // Clearing the tags that mapBindings used to locate each view leaves them free for other
          // use.
          this.gate.setTag(null);
          this.mboundView0 = (ConstraintLayout) bindings[0];
          this.mboundView0.setTag(null);
          this.passedImage.setTag(null);
          this.seatInfo.setTag(null);
          this.seatType.setTag(null);
          // Registers the blur layout as a child binding, so invalidation, lifecycle and execution
          // can be forwarded to it.
          this.setContainedBinding(this.smartTicketBlur);
          this.ticketNotice.setTag(null);
          this.ticketPrice.setTag(null);
          this.ticketsCount.setTag(null);
          this.userName.setTag(null);
          this.vaccineButton.setTag(null);
          setRootTag(root);
          // listeners
          mCallback4 = new OnClickListener(this, 1);
          // Replaces the initial -1 dirty value with 0x40, so the first executeBindings pass
          // writes every view.
          invalidateAll();
      }

      @Override
      public void invalidateAll() {
          synchronized(this) {
                  // Bit meanings: 0x1 blur child, 0x2 passed flag, 0x4 vaccine status, 0x8 seat
                  // info, 0x10 mainCell, 0x20 viewModel, and 0x40 everything. Assigning instead of
                  // OR-ing drops the narrower bits, which is harmless because 0x40 is part of
                  // every mask that executeBindings tests on mDirtyFlags.
                  mDirtyFlags = 0x40L;
          }
          // The child is invalidated as well, so executeBindingsOn refreshes its views in the same
          // pass.
          smartTicketBlur.invalidateAll();
          requestRebind();
      }

      @Override
      public boolean hasPendingBindings() {
          synchronized(this) {
              if (mDirtyFlags != 0) {
                  return true;
              }
          }
          // A pending child counts as pending for this binding, even when its own flags are zero.
          if (smartTicketBlur.hasPendingBindings()) {
              return true;
          }
          return false;
      }

      @Override
      public boolean setVariable(int variableId, Object variable) {
          // Returns false for ids this layout does not declare, so the caller can tell the
          // variable was not applied.
          boolean variableSet = true;
          if (BR.mainCell == variableId) {
              setMainCell((SmartTicketViewItem.MainCell) variable);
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
      public void setMainCell(SmartTicketViewItem.MainCell MainCell) {
          this.mMainCell = MainCell;
          synchronized(this) {
              // 0x10 falls inside the 0x50, 0x52, 0x54 and 0x58 masks, so a new cell re-reads
              // every cell value and re-registers all three LiveData observers.
              mDirtyFlags |= 0x10L;
          }
          notifyPropertyChanged(BR.mainCell);
          super.requestRebind();
      }
      @Override
      public void setViewModel(jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel) {
          this.mViewModel = viewModel;
          synchronized(this) {
              // 0x20 only reaches the 0x60 block that passes the view model to the blur binding;
              // the click handler reads mViewModel directly at click time.
              mDirtyFlags |= 0x20L;
          }
          notifyPropertyChanged(BR.viewModel);
          super.requestRebind();
      }

      @Override
      public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
          super.setLifecycleOwner(lifecycleOwner);
          // Forwarding the owner lets the child's LiveData be observed under the same lifecycle.
          smartTicketBlur.setLifecycleOwner(lifecycleOwner);
      }

      @Override
      public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
          // Ids 1 to 3 are the slots given to updateLiveDataRegistration in executeBindings; any
          // other id returns false.
          switch (localFieldId) {
              case 0 :
                  return onChangeSmartTicketBlur((ViewSmartticketBlurBinding) object, fieldId);
              case 1 :
                  return onChangeMainCellPassedFlg((MutableLiveData<Boolean>) object, fieldId);
              case 2 :
                  return onChangeMainCellVaccineStatus((MutableLiveData<Integer>) object, fieldId);
              case 3 :
                  return onChangeMainCellSeatInfo((MutableLiveData<String>) object, fieldId);
          }
          return false;
      }
      private boolean onChangeSmartTicketBlur(ViewSmartticketBlurBinding SmartTicketBlur, int fieldId) {
          // Only a BR._all change marks the child dirty; a specific field id returns false and
          // leaves the flags unchanged.
          if (fieldId == BR._all) {
              synchronized(this) {
                      mDirtyFlags |= 0x1L;
              }
              return true;
          }
          return false;
      }
      private boolean onChangeMainCellPassedFlg(MutableLiveData<Boolean> MainCellPassedFlg, int fieldId) {
          if (fieldId == BR._all) {
              synchronized(this) {
                      // 0x2 alone reruns just the 0x52 block and the passedImage visibility, not
                      // the other cell views.
                      mDirtyFlags |= 0x2L;
              }
              return true;
          }
          return false;
      }
      private boolean onChangeMainCellVaccineStatus(MutableLiveData<Integer> MainCellVaccineStatus, int fieldId) {
          if (fieldId == BR._all) {
              synchronized(this) {
                      mDirtyFlags |= 0x4L;
              }
              return true;
          }
          return false;
      }
      private boolean onChangeMainCellSeatInfo(MutableLiveData<String> MainCellSeatInfo, int fieldId) {
          if (fieldId == BR._all) {
              synchronized(this) {
                      mDirtyFlags |= 0x8L;
              }
              return true;
          }
          return false;
      }

      @Override
      public void executeBindings() {
          long dirtyFlags = 0;
          synchronized(this) {
              // Snapshot and clear under the lock: changes that arrive while the views are written
              // set fresh bits for the next pass instead of being lost.
              dirtyFlags = mDirtyFlags;
              mDirtyFlags = 0;
          }
              SmartTicketViewItem.MainCell mainCell = mMainCell;
              java.lang.String mainCellTicketsCount = null;
              jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel = mViewModel;
              java.lang.String mainCellPrice = null;
              boolean mainCellIsUserNameVisible = false;
              LiveData mainCellPassedFlg = null;
              java.lang.String mainCellGate = null;
              boolean mainCellVaccineFlg = false;
              int mainCellBlurStatusInt0 = 0;
              LiveData mainCellVaccineStatus = null;
              Spanned mainCellUserName = null;
              java.lang.String mainCellSeatType = null;
              LiveData mainCellSeatInfo = null;
              boolean mainCellBlurStatusInt1Boolean0 = false;
              boolean mainCellBlurStatusInt1Boolean0Boolean0 = false;
              int mainCellIsUserNameVisibleInt8 = 0;
              int viewVISIBLEViewINVISIBLE = 0;
              int mainCellPassedFlgInt8 = 0;
              java.lang.String mainCellTicketNotice = null;
              java.lang.String mainCellSeatInfoGetValue = null;
              int mainCellVaccineStatusSafeUnbox = 0;
              int mainCellBlurStatusInt0Int1Boolean1Boolean0Int8Int8 = 0;

              // 0x5e is 0x40|0x10|0x8|0x4|0x2, i.e. any change to the cell or to one of its three
              // LiveData values.
              if ((dirtyFlags & 0x5eL) != 0) {


                      if ((dirtyFlags & 0x50L) != 0) {
                              // With a null mainCell these locals keep their defaults (null,
                              // false, 0): texts are cleared, userName becomes GONE and
                              // vaccineButton INVISIBLE.
                              if (mainCell != null) {
                                  // read mainCell.ticketsCount
                                  mainCellTicketsCount = mainCell.getTicketsCount();
                                  // read mainCell.isUserNameVisible
                                  mainCellIsUserNameVisible = mainCell.isUserNameVisible();
                                  // read mainCell.price
                                  mainCellPrice = mainCell.getPrice();
                                  // read mainCell.vaccineFlg
                                  mainCellVaccineFlg = mainCell.getVaccineFlg();
                                  // read mainCell.blurStatus
                                  mainCellBlurStatusInt0 = mainCell.getBlurStatus();
                                  // read mainCell.userName
                                  mainCellUserName = mainCell.getUserName();
                                  // read mainCell.gate
                                  mainCellGate = mainCell.getGate();
                                  // read mainCell.seatType
                                  mainCellSeatType = mainCell.getSeatType();
                                  // read mainCell.ticketNotice
                                  mainCellTicketNotice = mainCell.getTicketNotice();
                              }
                          // Bits 0x80 and above are branch markers set only on the local snapshot,
                          // never stored back into mDirtyFlags; of them only 0x100 is read later.
                          if((dirtyFlags & 0x50L) != 0) {
                              if(mainCellIsUserNameVisible) {
                                      dirtyFlags |= 0x10000L;
                              } else {
                                      dirtyFlags |= 0x8000L;
                              }
                          }
                          if((dirtyFlags & 0x50L) != 0) {
                              if(mainCellVaccineFlg) {
                                      dirtyFlags |= 0x1000L;
                              } else {
                                      dirtyFlags |= 0x800L;
                              }
                          }
                      // Hidden user names collapse (GONE), whereas a hidden vaccine button keeps
                      // its space (INVISIBLE).
                      mainCellIsUserNameVisibleInt8 = mainCellIsUserNameVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                      viewVISIBLEViewINVISIBLE = mainCellVaccineFlg ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                              // read mainCell.blurStatus != 1
                              mainCellBlurStatusInt1Boolean0 = (mainCellBlurStatusInt0) != (1);
                          // 0x100 gates the isSeatVisible read below. Example: blurStatus 1 gives
                          // false, sets 0x80 and hides the seat; blurStatus 0 gives true, sets
                          // 0x100 and reads isSeatVisible.
                          if((dirtyFlags & 0x50L) != 0) {
                              if(mainCellBlurStatusInt1Boolean0) {
                                      dirtyFlags |= 0x100L;
                              }                              else {
                                      dirtyFlags |= 0x80L;
                              }
                          }
                      }

                      if ((dirtyFlags & 0x52L) != 0) {
                              if (mainCell != null) {
                                  // read mainCell.passedFlg
                                  mainCellPassedFlg = mainCell.getPassedFlg();
                              }
                              // Observes the passed flag in slot 1, so a later value change calls
                              // onChangeMainCellPassedFlg and sets 0x2.
                              updateLiveDataRegistration(1, mainCellPassedFlg);

                              // A null LiveData or a null value unboxes to false, which makes
                              // passedImage GONE.
                              boolean mainCellPassedFlgSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mainCellPassedFlg != null ? (Boolean) mainCellPassedFlg.getValue() : null);
                              if((dirtyFlags & 0x52L) != 0) {
                                  if(mainCellPassedFlgSafeUnbox) {
                                          dirtyFlags |= 0x4000L;
                                  } else {
                                          dirtyFlags |= 0x2000L;
                                  }
                              }
                              mainCellPassedFlgInt8 = mainCellPassedFlgSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
                      }

                      if ((dirtyFlags & 0x54L) != 0) {
                              if (mainCell != null) {
                                  // read mainCell.vaccineStatus
                                  mainCellVaccineStatus = mainCell.getVaccineStatus();
                              }
                              updateLiveDataRegistration(2, mainCellVaccineStatus);

                              // A null LiveData or value becomes 0 before it reaches
                              // setVaccineImage.
                              mainCellVaccineStatusSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mainCellVaccineStatus != null ? (Integer) mainCellVaccineStatus.getValue() : null);
                      }

                      if ((dirtyFlags & 0x58L) != 0) {
                              if (mainCell != null) {
                                  // read mainCell.seatInfo
                                  mainCellSeatInfo = mainCell.getSeatInfo();
                              }
                              updateLiveDataRegistration(3, mainCellSeatInfo);

                              // A null LiveData or value leaves the seat text null.
                              mainCellSeatInfoGetValue = mainCellSeatInfo != null ? (java.lang.String) mainCellSeatInfo.getValue() : null;
                      }
              }

          // Runs only when blurStatus was not 1 in this same pass.
          if ((dirtyFlags & 0x100L) != 0) {

                  if (mainCell != null) {
                      // read mainCell.isSeatVisible
                      mainCellBlurStatusInt1Boolean0Boolean0 = mainCell.isSeatVisible();
                  }
          }
          // Example: a null mainCell has blurStatus 0, so the first test passes, but isSeatVisible
          // is never read and stays false, so seatInfo is INVISIBLE.
          if ((dirtyFlags & 0x50L) != 0) {
                  // read mainCell.blurStatus != 1 ? mainCell.isSeatVisible : false
                  mainCellBlurStatusInt1Boolean0Boolean0 = mainCellBlurStatusInt1Boolean0 ? mainCellBlurStatusInt1Boolean0Boolean0 : false;
                  if((dirtyFlags & 0x50L) != 0) {
                      if(mainCellBlurStatusInt1Boolean0Boolean0) {
                              dirtyFlags |= 0x400L;
                      } else {
                              dirtyFlags |= 0x200L;
                      }
                  }
                  mainCellBlurStatusInt0Int1Boolean1Boolean0Int8Int8 = mainCellBlurStatusInt1Boolean0Boolean0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
              }
          if ((dirtyFlags & 0x50L) != 0) {

              TextViewBindingAdapter.setText(this.gate, mainCellGate);
              // Seat visibility depends on mainCell, but its text depends on the seat LiveData
              // (0x58). A seat info change therefore updates the text without recomputing
              // visibility.
              this.seatInfo.setVisibility(mainCellBlurStatusInt0Int1Boolean1Boolean0Int8Int8);
              TextViewBindingAdapter.setText(this.seatType, mainCellSeatType);
              TextViewBindingAdapter.setText(this.ticketNotice, mainCellTicketNotice);
              TextViewBindingAdapter.setText(this.ticketPrice, mainCellPrice);
              TextViewBindingAdapter.setText(this.ticketsCount, mainCellTicketsCount);
              TextViewBindingAdapter.setText(this.userName, mainCellUserName);
              this.userName.setVisibility(mainCellIsUserNameVisibleInt8);
              this.vaccineButton.setVisibility(viewVISIBLEViewINVISIBLE);
          }
          if ((dirtyFlags & 0x52L) != 0) {

              this.passedImage.setVisibility(mainCellPassedFlgInt8);
          }
          if ((dirtyFlags & 0x58L) != 0) {

              TextViewBindingAdapter.setText(this.seatInfo, mainCellSeatInfoGetValue);
          }
          if ((dirtyFlags & 0x60L) != 0) {

              // The blur binding gets the view model on a full pass or whenever setViewModel is
              // called.
              this.smartTicketBlur.setViewModel(viewModel);
          }
          if ((dirtyFlags & 0x40L) != 0) {

              // The listener object never changes, so re-attaching it on narrower changes would do
              // nothing.
              this.vaccineButton.setOnClickListener(mCallback4);
          }
          if ((dirtyFlags & 0x54L) != 0) {

              // Refreshes the vaccine image on a new cell, on a vaccine status change or on a full
              // pass.
              BindingAdapters.setVaccineImage(this.vaccineButton, mainCellVaccineStatusSafeUnbox);
          }
          // The child's bindings run after its view model has been set above.
          executeBindingsOn(smartTicketBlur);
      }
      // callback impls
      @Override
      public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
          // localize variables for thread safety
          // viewModel
          jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel = mViewModel;
          // mainCell
          jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell mainCell = mMainCell;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;



          // A click with no view model is ignored; mainCell is passed as it is, even when null.
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {




              viewModel.onVaccineButtonClick(mainCell);
          }
      }
      // dirty flag
      private  long mDirtyFlags = -1L;
  }
