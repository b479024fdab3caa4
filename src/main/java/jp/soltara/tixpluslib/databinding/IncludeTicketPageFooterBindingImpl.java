/*
 * Binds a ticket page footer layout to a FooterViewItem and a TicketPageBaseViewModel using
 * androidx data binding. Setters and LiveData change callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings then snapshots and clears those bits, reads only the values whose bits
 * are set, re-registers observers on the footer's and view model's LiveData, and pushes texts,
 * visibilities, the root height and click listeners onto the views. Bits 0x1 to 0x80 belong to the
 * eight observed LiveData slots, 0x100 to the footer, 0x200 to the view model and 0x400 to a full
 * invalidation. Six button views share one click entry point, _internalCallbackOnClick, which
 * routes by source id to whatever view model is set at click time.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.generated.callback.OnClickListener;
import jp.soltara.tixpluslib.ticket.BindingAdapters;
import jp.soltara.tixpluslib.ticket.FooterViewItem;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built in the constructor calls
 * back into this binding with its own source id, letting one method handle all six buttons.
 */
public class IncludeTicketPageFooterBindingImpl extends IncludeTicketPageFooterBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Only the button area has an id-based entry, which places it at slot 8 of the bindings
        // array. It receives no bound values here and is only handed to the superclass as a view
        // reference.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticket_footer_button_area, 8);
    }

    /**
     * Pending-change bits, always read and written under synchronized(this). The initial -1 marks
     * every bit as dirty until the constructor's invalidateAll narrows it to 0x400.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextViewWrap mboundView2;
    @NonNull
    private final TextViewWrap mboundView4;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback22;

    public IncludeTicketPageFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 9 slots. Indices 0 to 7 are the tagged views of the layout and
        // index 8 is the id-mapped scroll view, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeTicketPageFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here is the number of local observer slots. It matches the ids 0 to 7 used
        // by updateLiveDataRegistration and the cases in onFieldChange; a new observed LiveData
        // would need this count, a new slot id and a new dirty bit.
        super(bindingComponent, root, 8
            , (ImageButton) bindings[7]
            , (TextViewWrap) bindings[5]
            , (TextViewWrap) bindings[1]
            , (ImageView) bindings[6]
            , (HorizontalScrollView) bindings[8]
            , (TextViewWrap) bindings[3]
            );
        // The tags that let mapBindings find each view are cleared once the views are held in
        // fields, so they do not stay on the views.
        this.consumeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextViewWrap) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextViewWrap) bindings[4];
        this.mboundView4.setTag(null);
        this.privilege.setTag(null);
        this.sendTicketTap.setTag(null);
        this.specialEvent.setTag(null);
        this.tradeTicketTap.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 4);
        // The second argument of each listener is the sourceId later passed to
        // _internalCallbackOnClick. Ids 1 to 6 go to sendTicketTap, mboundView2, tradeTicketTap,
        // mboundView4, privilege and consumeButton, as attached in executeBindings.
        mCallback24 = new OnClickListener(this, 5);
        mCallback25 = new OnClickListener(this, 6);
        mCallback21 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 3);
        // Called last so that the first binding pass runs once all fields and listeners exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1024 is 0x400, and every mask tested in executeBindings includes that bit, for
                // example 0x5df, 0x620 and 0x400 itself. A full invalidation therefore recomputes
                // every value and also attaches the click listeners. Any bits set earlier are
                // overwritten, which is harmless because this bit already covers them.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1 before invalidation, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the footer and viewModel variable ids are accepted. Any other id leaves the binding
        // unchanged and returns false so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (BR.footer == variableId) {
            setFooter((FooterViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TicketPageBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFooter(@Nullable FooterViewItem Footer) {
        // Assigning the field happens before the bit is set, so a rebind that picks up 0x100 also
        // sees the new footer.
        this.mFooter = Footer;
        synchronized(this) {
            // Bit 0x100 is part of every footer mask (0x500, 0x501 up to 0x580), so a new footer
            // rereads all five texts and re-registers all seven footer LiveData observers,
            // dropping those of the old footer.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.footer);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TicketPageBaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is only in mask 0x620, so a new view model only rereads deviceSizeFlg. The
            // click handlers need no rebind because they read mViewModel at the moment of each
            // click.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData in slot localFieldId changes. Each case sets the dirty
        // bit for that slot, and a true return causes the library to schedule a rebind. Slot 5 is
        // the view model's Integer size flag and all other slots are footer Boolean flags.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterReturnCloakButtonFlg((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeFooterConsumeButtonFlg((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeFooterReturnButtonFlg((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeFooterTradeButtonFlg((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeFooterSendButtonFlg((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDeviceSizeFlg((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeFooterSpecialEventFlg((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeFooterPrivilegeButtonFlg((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterReturnCloakButtonFlg(MutableLiveData<Boolean> FooterReturnCloakButtonFlg, int fieldId) {
        // A LiveData change is reported with BR._all. Any other field id is ignored and returns
        // false, so no rebind is triggered.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterConsumeButtonFlg(MutableLiveData<Boolean> FooterConsumeButtonFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterReturnButtonFlg(MutableLiveData<Boolean> FooterReturnButtonFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterTradeButtonFlg(MutableLiveData<Boolean> FooterTradeButtonFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterSendButtonFlg(MutableLiveData<Boolean> FooterSendButtonFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceSizeFlg(MutableLiveData<Integer> ViewModelDeviceSizeFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterSpecialEventFlg(MutableLiveData<Boolean> FooterSpecialEventFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterPrivilegeButtonFlg(MutableLiveData<Boolean> FooterPrivilegeButtonFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change arriving while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String FooterReturnCloakButtonText = null;
        LiveData<java.lang.Boolean> FooterReturnCloakButtonFlg = null;
        java.lang.Boolean FooterReturnCloakButtonFlgGetValue = null;
        int FooterReturnCloakButtonFlgViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> FooterConsumeButtonFlg = null;
        int FooterConsumeButtonFlgViewINVISIBLEViewVISIBLE = 0;
        jp.soltara.tixpluslib.ticket.FooterViewItem Footer = mFooter;
        LiveData<java.lang.Boolean> FooterReturnButtonFlg = null;
        java.lang.Boolean FooterReturnButtonFlgGetValue = null;
        java.lang.String FooterReturnButtonText = null;
        int FooterReturnButtonFlgViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> FooterTradeButtonFlg = null;
        int FooterTradeButtonFlgViewINVISIBLEViewVISIBLE = 0;
        java.lang.String FooterSendButtonText = null;
        LiveData<java.lang.Integer> ViewModelDeviceSizeFlg = null;
        LiveData<java.lang.Boolean> FooterSendButtonFlg = null;
        java.lang.Integer ViewModelDeviceSizeFlgGetValue = null;
        float ViewModelDeviceSizeFlgTicketFooterHeight = 0;
        java.lang.Boolean FooterTradeButtonFlgGetValue = null;
        java.lang.Boolean FooterSendButtonFlgGetValue = null;
        int FooterSendButtonFlgViewINVISIBLEViewVISIBLE = 0;
        LiveData<java.lang.Boolean> FooterSpecialEventFlg = null;
        int FooterSpecialEventFlgViewINVISIBLEViewVISIBLE = 0;
        jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel ViewModel = mViewModel;
        java.lang.String FooterPrivilegeButtonText = null;
        int FooterPrivilegeButtonFlgViewGONEViewVISIBLE = 0;
        java.lang.String FooterTradeButtonText = null;
        LiveData<java.lang.Boolean> FooterPrivilegeButtonFlg = null;
        java.lang.Boolean FooterPrivilegeButtonFlgGetValue = null;
        java.lang.Boolean FooterConsumeButtonFlgGetValue = null;
        java.lang.Boolean FooterSpecialEventFlgGetValue = null;

        // 0x5df is 0x400 plus 0x100 plus the seven footer slot bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x40
        // and 0x80. It leaves out 0x20 and 0x200, so a view model change alone skips all footer
        // work.
        if ((dirtyFlags & 0x5dfL) != 0) {


            // Texts depend only on the footer object itself or a full invalidation, not on any
            // LiveData slot.
            if ((dirtyFlags & 0x500L) != 0) {

                    // With no footer the texts stay null and are still written to the views below,
                    // clearing any previous labels.
                    if (Footer != null) {
                        // read Footer.returnCloakButtonText
                        FooterReturnCloakButtonText = Footer.getReturnCloakButtonText();
                        // read Footer.returnButtonText
                        FooterReturnButtonText = Footer.getReturnButtonText();
                        // read Footer.privilegeButtonText
                        FooterPrivilegeButtonText = Footer.getPrivilegeButtonText();
                        // read Footer.sendButtonText
                        FooterSendButtonText = Footer.getSendButtonText();
                        // read Footer.tradeButtonText
                        FooterTradeButtonText = Footer.getTradeButtonText();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {


                    if (Footer != null) {
                        // read Footer.returnCloakButtonFlg
                        FooterReturnCloakButtonFlg = Footer.getReturnCloakButtonFlg();
                    }
                    // Re-registering with the current LiveData moves the observer in slot 0 to a
                    // new object when the footer changed. Passing null, when the footer is absent,
                    // leaves the slot without an observer.
                    updateLiveDataRegistration(0, FooterReturnCloakButtonFlg);


                    // A null LiveData or a LiveData with no value yet leaves the Boolean null,
                    // which safeUnbox turns into false, so the return cloak view is hidden with
                    // GONE.
                    if (FooterReturnCloakButtonFlg != null) {
                        // read Footer.returnCloakButtonFlg.getValue()
                        FooterReturnCloakButtonFlgGetValue = FooterReturnCloakButtonFlg.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Footer.returnCloakButtonFlg.getValue())
                    boolean FooterReturnCloakButtonFlgGetValueBoolean = ViewDataBinding.safeUnbox(FooterReturnCloakButtonFlgGetValue);
                if((dirtyFlags & 0x501L) != 0) {
                    if(FooterReturnCloakButtonFlgGetValueBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Footer.returnCloakButtonFlg.getValue()) ? View.VISIBLE : View.GONE
                    FooterReturnCloakButtonFlgViewVISIBLEViewGONE = ((FooterReturnCloakButtonFlgGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // Unlike most buttons, a false consume flag uses INVISIBLE, so the consume button
            // keeps its space in the layout while hidden.
            if ((dirtyFlags & 0x502L) != 0) {


                    if (Footer != null) {
                        // read Footer.consumeButtonFlg
                        FooterConsumeButtonFlg = Footer.getConsumeButtonFlg();
                    }
                    updateLiveDataRegistration(1, FooterConsumeButtonFlg);


                    if (FooterConsumeButtonFlg != null) {
                        // read Footer.consumeButtonFlg.getValue()
                        FooterConsumeButtonFlgGetValue = FooterConsumeButtonFlg.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Footer.consumeButtonFlg.getValue())
                    boolean FooterConsumeButtonFlgGetValueBoolean = ViewDataBinding.safeUnbox(FooterConsumeButtonFlgGetValue);
                if((dirtyFlags & 0x502L) != 0) {
                    if(FooterConsumeButtonFlgGetValueBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Footer.consumeButtonFlg.getValue()) ? View.VISIBLE : View.INVISIBLE
                    FooterConsumeButtonFlgViewINVISIBLEViewVISIBLE = ((FooterConsumeButtonFlgGetValueBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // A false return flag hides mboundView2 with GONE, so it takes no space.
            if ((dirtyFlags & 0x504L) != 0) {


                    if (Footer != null) {
                        // read Footer.returnButtonFlg
                        FooterReturnButtonFlg = Footer.getReturnButtonFlg();
                    }
                    updateLiveDataRegistration(2, FooterReturnButtonFlg);


                    if (FooterReturnButtonFlg != null) {
                        // read Footer.returnButtonFlg.getValue()
                        FooterReturnButtonFlgGetValue = FooterReturnButtonFlg.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Footer.returnButtonFlg.getValue())
                    boolean FooterReturnButtonFlgGetValueBoolean = ViewDataBinding.safeUnbox(FooterReturnButtonFlgGetValue);
                if((dirtyFlags & 0x504L) != 0) {
                    if(FooterReturnButtonFlgGetValueBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Footer.returnButtonFlg.getValue()) ? View.VISIBLE : View.GONE
                    FooterReturnButtonFlgViewVISIBLEViewGONE = ((FooterReturnButtonFlgGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // A false trade flag yields GONE despite the local's name, so the trade view collapses
            // rather than keeping its space.
            if ((dirtyFlags & 0x508L) != 0) {


                    if (Footer != null) {
                        // read Footer.tradeButtonFlg
                        FooterTradeButtonFlg = Footer.getTradeButtonFlg();
                    }
                    updateLiveDataRegistration(3, FooterTradeButtonFlg);


                    if (FooterTradeButtonFlg != null) {
                        // read Footer.tradeButtonFlg.getValue()
                        FooterTradeButtonFlgGetValue = FooterTradeButtonFlg.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Footer.tradeButtonFlg.getValue())
                    boolean FooterTradeButtonFlgGetValueBoolean = ViewDataBinding.safeUnbox(FooterTradeButtonFlgGetValue);
                if((dirtyFlags & 0x508L) != 0) {
                    if(FooterTradeButtonFlgGetValueBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Footer.tradeButtonFlg.getValue()) ? View.VISIBLE : View.GONE
                    FooterTradeButtonFlgViewINVISIBLEViewVISIBLE = ((FooterTradeButtonFlgGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // A false or missing send flag also yields GONE for the send view.
            if ((dirtyFlags & 0x510L) != 0) {


                    if (Footer != null) {
                        // read Footer.sendButtonFlg
                        FooterSendButtonFlg = Footer.getSendButtonFlg();
                    }
                    updateLiveDataRegistration(4, FooterSendButtonFlg);


                    if (FooterSendButtonFlg != null) {
                        // read Footer.sendButtonFlg.getValue()
                        FooterSendButtonFlgGetValue = FooterSendButtonFlg.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Footer.sendButtonFlg.getValue())
                    boolean FooterSendButtonFlgGetValueBoolean = ViewDataBinding.safeUnbox(FooterSendButtonFlgGetValue);
                if((dirtyFlags & 0x510L) != 0) {
                    if(FooterSendButtonFlgGetValueBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Footer.sendButtonFlg.getValue()) ? View.VISIBLE : View.GONE
                    FooterSendButtonFlgViewINVISIBLEViewVISIBLE = ((FooterSendButtonFlgGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // The special event view uses INVISIBLE when its flag is false or missing, so like the
            // consume button it keeps its space.
            if ((dirtyFlags & 0x540L) != 0) {


                    if (Footer != null) {
                        // read Footer.specialEventFlg
                        FooterSpecialEventFlg = Footer.getSpecialEventFlg();
                    }
                    updateLiveDataRegistration(6, FooterSpecialEventFlg);


                    if (FooterSpecialEventFlg != null) {
                        // read Footer.specialEventFlg.getValue()
                        FooterSpecialEventFlgGetValue = FooterSpecialEventFlg.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Footer.specialEventFlg.getValue())
                    boolean FooterSpecialEventFlgGetValueBoolean = ViewDataBinding.safeUnbox(FooterSpecialEventFlgGetValue);
                if((dirtyFlags & 0x540L) != 0) {
                    if(FooterSpecialEventFlgGetValueBoolean) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Footer.specialEventFlg.getValue()) ? View.VISIBLE : View.INVISIBLE
                    FooterSpecialEventFlgViewINVISIBLEViewVISIBLE = ((FooterSpecialEventFlgGetValueBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Privilege follows the same pattern, VISIBLE when true and GONE otherwise, registered
            // in observer slot 7.
            if ((dirtyFlags & 0x580L) != 0) {


                    if (Footer != null) {
                        // read Footer.privilegeButtonFlg
                        FooterPrivilegeButtonFlg = Footer.getPrivilegeButtonFlg();
                    }
                    updateLiveDataRegistration(7, FooterPrivilegeButtonFlg);


                    if (FooterPrivilegeButtonFlg != null) {
                        // read Footer.privilegeButtonFlg.getValue()
                        FooterPrivilegeButtonFlgGetValue = FooterPrivilegeButtonFlg.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Footer.privilegeButtonFlg.getValue())
                    boolean FooterPrivilegeButtonFlgGetValueBoolean = ViewDataBinding.safeUnbox(FooterPrivilegeButtonFlgGetValue);
                if((dirtyFlags & 0x580L) != 0) {
                    if(FooterPrivilegeButtonFlgGetValueBoolean) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Footer.privilegeButtonFlg.getValue()) ? View.VISIBLE : View.GONE
                    FooterPrivilegeButtonFlgViewGONEViewVISIBLE = ((FooterPrivilegeButtonFlgGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }


        // 0x620 combines full invalidation, a view model change and the size flag's slot bit, so
        // the height is recomputed only in these cases.
        if ((dirtyFlags & 0x620L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.deviceSizeFlg
                    ViewModelDeviceSizeFlg = ViewModel.getDeviceSizeFlg();
                }
                // Slot 5 is the only observer on the view model. Its registration is refreshed
                // here because the view model may have been replaced.
                updateLiveDataRegistration(5, ViewModelDeviceSizeFlg);


                // A null view model, a null LiveData or a LiveData without a value unboxes to 0.
                // So before any size is posted, the test against 0 is true and the footer uses
                // ticket_footer_height_0.
                if (ViewModelDeviceSizeFlg != null) {
                    // read ViewModel.deviceSizeFlg.getValue()
                    ViewModelDeviceSizeFlgGetValue = ViewModelDeviceSizeFlg.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.deviceSizeFlg.getValue()) == 0
                boolean ViewModelDeviceSizeFlgGetValueUnboxViewModelDeviceSize0ViewModelDeviceSize0 = ViewDataBinding.safeUnbox(ViewModelDeviceSizeFlgGetValue) == 0;
            if((dirtyFlags & 0x620L) != 0) {
                if(ViewModelDeviceSizeFlgGetValueUnboxViewModelDeviceSize0ViewModelDeviceSize0) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read ViewModel.deviceSizeFlg.getValue() == 0 ? @dimen/ticket_footer_height_0 : @dimen/ticket_footer_height_1
                ViewModelDeviceSizeFlgTicketFooterHeight = ((ViewModelDeviceSizeFlgGetValueUnboxViewModelDeviceSize0ViewModelDeviceSize0) ? (mboundView0.getResources().getDimension(R.dimen.ticket_footer_height_0)) : (mboundView0.getResources().getDimension(R.dimen.ticket_footer_height_1)));
        }
        // Listeners are attached only when bit 0x400 is set, which only invalidateAll sets. They
        // depend on no variable, so they are attached once and not on later footer or view model
        // changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.consumeButton.setOnClickListener(mCallback25);
            this.mboundView2.setOnClickListener(mCallback21);
            this.mboundView4.setOnClickListener(mCallback23);
            this.privilege.setOnClickListener(mCallback24);
            this.sendTicketTap.setOnClickListener(mCallback20);
            this.tradeTicketTap.setOnClickListener(mCallback22);
        }
        // Each view update below is guarded by the same mask that computed its value, so a view is
        // only touched when its inputs changed, and values that were not computed are never
        // written.
        if ((dirtyFlags & 0x501L) != 0) {

            this.mboundView4.setVisibility(FooterReturnCloakButtonFlgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            this.consumeButton.setVisibility(FooterConsumeButtonFlgViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            this.specialEvent.setVisibility(FooterSpecialEventFlgViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

                // The height from the view model is applied to the root ConstraintLayout through
                // the project's BindingAdapters.setLayoutHeight.
                BindingAdapters.setLayoutHeight(this.mboundView0, ViewModelDeviceSizeFlgTicketFooterHeight);
        }
        // mboundView2 shows the return text and mboundView4 the return cloak text. A null footer
        // clears all five labels.
        if ((dirtyFlags & 0x500L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView2, FooterReturnButtonText);
            TextViewBindingAdapter.setText(this.mboundView4, FooterReturnCloakButtonText);
            TextViewBindingAdapter.setText(this.privilege, FooterPrivilegeButtonText);
            TextViewBindingAdapter.setText(this.sendTicketTap, FooterSendButtonText);
            TextViewBindingAdapter.setText(this.tradeTicketTap, FooterTradeButtonText);
        }
        // Trade, send, privilege and return visibilities are applied after the texts, each only
        // when its own slot or the footer changed.
        if ((dirtyFlags & 0x508L) != 0) {

            this.tradeTicketTap.setVisibility(FooterTradeButtonFlgViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            this.sendTicketTap.setVisibility(FooterSendButtonFlgViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            this.privilege.setVisibility(FooterPrivilegeButtonFlgViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            this.mboundView2.setVisibility(FooterReturnButtonFlgViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor. Unknown ids
        // fall through to default and do nothing.
        switch (sourceId) {
            case 1: {
                // ViewModel
                jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel ViewModel1 = mViewModel;
                // The view model is read when the click happens. If none is set the click is
                // ignored, and each case returns without calling anything else.
                if (ViewModel1 != null) {

                    // The send button passes its localized label to onSendButton, looked up
                    // through the clicked view's resources.
                    ViewModel1.onSendButton(sendTicketTap.getResources().getString(R.string.footer_button_send_ticket));
                }
                return;
            }
            case 2: {
                // ViewModel
                jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel ViewModel1 = mViewModel;
                if (ViewModel1 != null) {

                    // The return view, mboundView2, calls onReturnButton with no arguments.
                    ViewModel1.onReturnButton();
                }
                return;
            }
            case 3: {
                // ViewModel
                jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel ViewModel1 = mViewModel;
                if (ViewModel1 != null) {

                    // The trade button calls the same onSendButton method as send. Only the string
                    // resource passed in tells the two actions apart.
                    ViewModel1.onSendButton(tradeTicketTap.getResources().getString(R.string.footer_button_trade_ticket));
                }
                return;
            }
            case 4: {
                // ViewModel
                jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel ViewModel1 = mViewModel;
                if (ViewModel1 != null) {

                    // The return cloak view, mboundView4, calls onReturnCloakButton.
                    ViewModel1.onReturnCloakButton();
                }
                return;
            }
            case 5: {
                // ViewModel
                jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel ViewModel1 = mViewModel;
                if (ViewModel1 != null) {

                    // The privilege view calls onPrivilegeButton.
                    ViewModel1.onPrivilegeButton();
                }
                return;
            }
            case 6: {
                // ViewModel
                jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel ViewModel1 = mViewModel;
                if (ViewModel1 != null) {

                    // The consume button calls onConsumeButton. It can be clicked only while
                    // VISIBLE, since INVISIBLE views receive no touch events.
                    ViewModel1.onConsumeButton();
                }
                return;
            }
            default:
                return;
        }
    }
}
