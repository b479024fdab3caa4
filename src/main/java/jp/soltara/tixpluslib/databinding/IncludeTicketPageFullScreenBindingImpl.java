/*
 * Binds a full-screen ticket page layout to three variables: a fullscreen item, a ticket page item
 * and a view model. It keeps the layout's texts, colors, visibilities, margins and images in step
 * with those variables. Setters and LiveData change handlers only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then pushes
 * to the views only the values whose bits are set. Ten observer slots cover LiveData on the ticket
 * page, on its nested full-screen item and on the included blur binding. That blur binding gets
 * the view model and lifecycle owner and is bound after this layout's own views, and vaccine
 * button clicks go to the view model.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.BindingAdapters;

/**
 * Implementing the click callback listener interface lets the one listener built in the
 * constructor route clicks back into _internalCallbackOnClick along with its source id.
 */
public class IncludeTicketPageFullScreenBindingImpl extends IncludeTicketPageFullScreenBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    /**
     * Holds the included layouts for a binding array of 33 slots, indices 0 to 32, the same count
     * the public constructor passes to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The blur layout is included inside the view at index 1, and its binding object lands in
        // slot 30. The constructor hands slot 30 to super and registers it with
        // setContainedBinding.
        sIncludes.setIncludes(1,
            new String[] {"view_ticket_page_blur"},
            new int[] {30},
            new int[] {jp.soltara.tixpluslib.ResourceIds.layout.view_ticket_page_blur});
        // These views are found by resource id rather than by binding tag. That is why indices 29,
        // 31 and 32 get no setTag(null) call in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.soltara.tixpluslib.ResourceIds.id.vaccine, 29);
        sViewsWithIds.put(jp.soltara.tixpluslib.ResourceIds.id.full_screen_ticket_upper, 31);
        sViewsWithIds.put(jp.soltara.tixpluslib.ResourceIds.id.full_screen_ticket_under, 32);
    }
    /**
     * Bit layout: 0x1 to 0x200 are observer slots 0 to 9 (bit = 1 << slot), 0x400 is fullscreen,
     * 0x800 is ticketPage, 0x1000 is viewModel and 0x2000 is a full invalidation. The value starts
     * at -1 so that everything counts as pending until the constructor's invalidateAll narrows it
     * to 0x2000. It is only read or written inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public IncludeTicketPageFullScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root once and fills the 33-slot array from binding tags,
        // the include table and the id table, before the private constructor assigns the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private IncludeTicketPageFullScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observer slots, matching cases 0 to 9 in onFieldChange. The
        // order of the array casts decides which view becomes which superclass field, so any
        // change to layout indices must be mirrored here.
        super(bindingComponent, root, 10
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[6]
            , (jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBinding) bindings[30]
            , (android.widget.LinearLayout) bindings[25]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[27]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[28]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[26]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[24]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[20]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[9]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[16]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[11]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[18]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[13]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[7]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[17]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[12]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (jp.soltara.tixpluslib.ticket.stamp.BaseStampView) bindings[2]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[14]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[21]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[4]
            , (android.view.View) bindings[29]
            , (android.widget.ImageButton) bindings[15]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[8]
            );
        // Clears the tag each bound view carried in the layout, now that mapBindings has used it
        // to find the view.
        this.artist.setTag(null);
        // Links the included blur binding to this one as a child, so it is handled together with
        // this binding.
        setContainedBinding(this.blur);
        this.consumedAtLayout.setTag(null);
        this.consumedAtMonthDay.setTag(null);
        this.consumedAtTime.setTag(null);
        this.consumedAtYear.setTag(null);
        this.date.setTag(null);
        this.facePic.setTag(null);
        this.facePicMessage.setTag(null);
        this.facePicView.setTag(null);
        this.fullScreenBackground.setTag(null);
        this.guidance.setTag(null);
        this.labelArtist.setTag(null);
        this.labelDate.setTag(null);
        this.labelName.setTag(null);
        this.labelOpen.setTag(null);
        this.labelSeat.setTag(null);
        this.labelStart.setTag(null);
        this.labelVenue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.openTime.setTag(null);
        this.seat.setTag(null);
        this.stampImg.setTag(null);
        this.stampView.setTag(null);
        this.startTime.setTag(null);
        this.ticketNotice.setTag(null);
        this.tourTitle.setTag(null);
        this.vaccineButton.setTag(null);
        this.venue.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback3 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        // This must run last. The first executeBindings pass then sees 0x2000, which every mask
        // below includes, and that is also the only bit that attaches the vaccine button listener.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2000 instead of OR-ing them. Any pending narrower bits are then
     * covered by the full rebind that this bit triggers. The included blur binding is invalidated
     * as well, so both layouts rebind completely.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        blur.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit, or when the included blur binding
     * still has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blur.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a BR id to its typed setter. An unknown id returns false and changes nothing. A
     * value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.fullscreen == variableId) {
            setFullscreen((jp.soltara.tixpluslib.ticket.tickets.FullScreenViewItem) variable);
        }
        else if (BR.ticketPage == variableId) {
            setTicketPage((jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x400. In executeBindings this bit is picked up by mask 0x2400 (field labels, name
     * and date visibility, background image) and by mask 0x3400 (notice and ticket-label colors).
     * Only the flag update is done under the lock; the field write happens before it.
     */
    @Override
    public void setFullscreen(jp.soltara.tixpluslib.ticket.tickets.FullScreenViewItem Fullscreen) {
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.fullscreen);
        super.requestRebind();
    }
    /**
     * Sets bit 0x800. Nearly every ticket view rebinds, and all nine LiveData slots are
     * re-pointed, because each LiveData mask in executeBindings (0x2801, 0x2820, 0x2840, 0x2880,
     * 0x2900 and the 0x3a0e group) includes 0x800.
     */
    @Override
    public void setTicketPage(jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem TicketPage) {
        this.mTicketPage = TicketPage;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.ticketPage);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1000. This bit recomputes every text color through the view model and hands the
     * model to the blur binding. No text, visibility or image depends on it.
     */
    @Override
    public void setViewModel(jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the included blur binding, so its LiveData is observed under
     * the same owner as this layout's.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.blur.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings (slot
     * 4 is the blur binding). Each case casts the object to the type stored in that slot and sets
     * bit 1 << slot. Any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicketPageStampImg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTicketPageFullScreenItemStampedDateLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTicketPageFullScreenItemStampedTimeLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTicketPageFullScreenItemStampedYearLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBlur((jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBinding) object, fieldId);
            case 5 :
                return onChangeTicketPageTouchStampFlg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeTicketPageSeat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeTicketPageVaccineStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeTicketPageConsumedFlg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeTicketPageFullScreenItemIsStampedDateVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object notification BR._all marks anything; any other fieldId returns false.
     * Bit 0x1 makes mask 0x2801 true on the next pass, so only the stamp image is re-read and
     * re-applied.
     */
    private boolean onChangeTicketPageStampImg(androidx.lifecycle.MutableLiveData<java.lang.String> TicketPageStampImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 satisfies mask 0x2802, so the next pass re-reads the stamped date label and resets
     * only the consumedAtMonthDay text.
     */
    private boolean onChangeTicketPageFullScreenItemStampedDateLabel(androidx.lifecycle.MutableLiveData<java.lang.String> TicketPageFullScreenItemStampedDateLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 satisfies mask 0x2804, so the next pass refreshes only the consumedAtTime text.
     */
    private boolean onChangeTicketPageFullScreenItemStampedTimeLabel(androidx.lifecycle.MutableLiveData<java.lang.String> TicketPageFullScreenItemStampedTimeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 satisfies mask 0x2808, so the next pass refreshes only the consumedAtYear text.
     */
    private boolean onChangeTicketPageFullScreenItemStampedYearLabel(androidx.lifecycle.MutableLiveData<java.lang.String> TicketPageFullScreenItemStampedYearLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x10, so a pass caused by this bit leaves this layout's own
     * views as they are and reaches the blur binding through executeBindingsOn at the end.
     */
    private boolean onChangeBlur(jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBinding Blur, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 satisfies mask 0x2820, so the next pass recomputes the stamp image alpha alone.
     */
    private boolean onChangeTicketPageTouchStampFlg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TicketPageTouchStampFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 satisfies mask 0x2840. For example, a new seat string re-reads the LiveData value
     * and calls setText on the seat view only, leaving its visibility untouched.
     */
    private boolean onChangeTicketPageSeat(androidx.lifecycle.MutableLiveData<java.lang.String> TicketPageSeat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 satisfies mask 0x2880, so the next pass re-reads the status and updates only the
     * vaccine button image.
     */
    private boolean onChangeTicketPageVaccineStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> TicketPageVaccineStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 satisfies mask 0x2900, so the next pass updates only the stamp view visibility.
     */
    private boolean onChangeTicketPageConsumedFlg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TicketPageConsumedFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 satisfies mask 0x2a00, so the next pass updates only the consumedAtLayout
     * visibility.
     */
    private boolean onChangeTicketPageFullScreenItemIsStampedDateVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TicketPageFullScreenItemIsStampedDateVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in four stages: snapshot and clear the flags; compute values from the fullscreen item,
     * the ticket page and its LiveData; derive colors, seat visibility and margins; then write to
     * views, each write guarded by the mask of the bits it depends on. The blur binding is bound
     * last.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means that a change arriving during
        // this pass sets a fresh bit and leads to another pass, instead of being wiped by a late
        // reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once means the whole pass works on the same three objects, even if a
        // setter replaces one of them meanwhile.
        jp.soltara.tixpluslib.ticket.tickets.FullScreenViewItem fullscreen = mFullscreen;
        jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem ticketPage = mTicketPage;
        jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel vm = mViewModel;

        java.lang.String fullscreenTextColorNotice = null;
        java.lang.String fullscreenLabelColorTicket = null;
        java.lang.String fullscreenVenueLabel = null;
        java.lang.String fullscreenNameLabel = null;
        java.lang.String fullscreenDateLabel = null;
        java.lang.String fullscreenFullTicketImage = null;
        java.lang.String fullscreenSeatLabel = null;
        java.lang.String fullscreenArtistLabel = null;
        int fullscreenUserNameVisibleViewVISIBLEViewINVISIBLE = 0;
        int fullscreenConcertDateVisibleViewVISIBLEViewINVISIBLE = 0;

        // 0x3400 is fullscreen, viewModel or a full invalidation. The inner 0x2400 test leaves out
        // viewModel, so a change of view model alone re-reads only the two color strings below.
        if ((dirtyFlags & 0x3400L) != 0) {
            if ((dirtyFlags & 0x2400L) != 0) {
                boolean fullscreenUserNameVisible = false;
                boolean fullscreenConcertDateVisible = false;
                // With a null fullscreen item all labels stay null and both flags stay false, so
                // the name and date views become INVISIBLE and keep their space.
                if (fullscreen != null) {
                    fullscreenNameLabel = fullscreen.getNameLabel();
                    fullscreenArtistLabel = fullscreen.getArtistLabel();
                    fullscreenUserNameVisible = fullscreen.isUserNameVisible();
                    fullscreenFullTicketImage = fullscreen.getFullTicketImage();
                    fullscreenVenueLabel = fullscreen.getVenueLabel();
                    fullscreenDateLabel = fullscreen.getDateLabel();
                    fullscreenSeatLabel = fullscreen.getSeatLabel();
                    fullscreenConcertDateVisible = fullscreen.isConcertDateVisible();
                }
                if((dirtyFlags & 0x2400L) != 0) {
                    if(fullscreenUserNameVisible) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if((dirtyFlags & 0x2400L) != 0) {
                    if(fullscreenConcertDateVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // For example, isUserNameVisible() false gives View.INVISIBLE rather than GONE, so
                // the name view keeps its place in the layout.
                fullscreenUserNameVisibleViewVISIBLEViewINVISIBLE = fullscreenUserNameVisible ? View.VISIBLE : View.INVISIBLE;
                fullscreenConcertDateVisibleViewVISIBLEViewINVISIBLE = fullscreenConcertDateVisible ? View.VISIBLE : View.INVISIBLE;
            }
            // These two strings are read under any of the three bits, because a new view model
            // needs them to recompute the notice and ticket-label colors.
            if (fullscreen != null) {
                fullscreenLabelColorTicket = fullscreen.getLabelColorTicket();
                fullscreenTextColorNotice = fullscreen.getTextColorNotice();
            }
        }

        // These defaults stand when ticketPage is null or its bits are clear. Blur status 0 and
        // device size 0 then lead to the seat-check path and the size-0 margins.
        boolean ticketPageBlurStatusNotOne = false;
        boolean ticketPageDeviceSizeFlgZero = false;
        int ticketPageDeviceSizeFlg = 0;
        float sideMargin = 0;
        float topMargin = 0;
        int tourTitleVisibility = 0;
        int artistVisibility = 0;
        int facePicVisibility = 0;
        int concertTimeVisibility = 0;
        int vaccineButtonVisibility = 0;
        int facePicMessageVisibility = 0;
        int seatVisibility = 0;
        int stampedDateVisibility = 0;
        int stampViewVisibility = 0;
        int ticketPageVaccineStatusValue = 0;
        float stampAlpha = 0;
        java.lang.String ticketPageTicketNotice = null;
        java.lang.String ticketPageOpenTimeLabel = null;
        android.text.Spanned ticketPageVenue = null;
        android.text.Spanned ticketPageName = null;
        java.lang.String ticketPageArtist = null;
        java.lang.String ticketPageStartTime = null;
        java.lang.String ticketPageFacePicMessage = null;
        java.lang.String ticketPageOpenTime = null;
        java.lang.String ticketPageDay = null;
        java.lang.String ticketPageGate = null;
        java.lang.String ticketPageFacePic = null;
        java.lang.String ticketPageStartTimeLabel = null;
        java.lang.String ticketPageTourTitle = null;
        java.lang.String ticketPageStampImgValue = null;
        java.lang.String ticketPageSeatValue = null;
        java.lang.String ticketPageTextColorConcert = null;
        java.lang.String ticketPageLabelColorConcert = null;
        java.lang.String ticketPageTextColorTicket = null;
        java.lang.String fullScreenItemTextColorStampedDate = null;
        java.lang.String fullScreenItemStampedDateLabelValue = null;
        java.lang.String fullScreenItemStampedTimeLabelValue = null;
        java.lang.String fullScreenItemStampedYearLabelValue = null;

        // 0x3bef contains every bit except 0x10 (blur) and 0x400 (fullscreen), so any ticket page,
        // view model, full or LiveData change enters this block.
        if ((dirtyFlags & 0x3befL) != 0) {
            // These are plain getters, not LiveData, so they are re-read only when the ticket page
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x2800L) != 0) {
                int ticketPageBlurStatus = 0;
                boolean ticketPageTourTitleVisible = false;
                boolean ticketPageArtistVisible = false;
                boolean ticketPageFacePicFlg = false;
                boolean ticketPageConcertTimeVisible = false;
                boolean ticketPageVaccineFlg = false;
                if (ticketPage != null) {
                    ticketPageBlurStatus = ticketPage.getBlurStatus();
                    ticketPageTourTitleVisible = ticketPage.isTourTitleVisible();
                    ticketPageTicketNotice = ticketPage.getTicketNotice();
                    ticketPageOpenTimeLabel = ticketPage.getOpenTimeLabel();
                    ticketPageVenue = ticketPage.getVenue();
                    ticketPageArtistVisible = ticketPage.isArtistVisible();
                    ticketPageName = ticketPage.getName();
                    ticketPageDeviceSizeFlg = ticketPage.getDeviceSizeFlg();
                    ticketPageArtist = ticketPage.getArtist();
                    ticketPageStartTime = ticketPage.getStartTime();
                    ticketPageFacePicFlg = ticketPage.getFacePicFlg();
                    ticketPageFacePicMessage = ticketPage.getFacePicMessage();
                    ticketPageOpenTime = ticketPage.getOpenTime();
                    ticketPageDay = ticketPage.getDay();
                    ticketPageGate = ticketPage.getGate();
                    ticketPageFacePic = ticketPage.getFacePic();
                    ticketPageConcertTimeVisible = ticketPage.isConcertTimeVisible();
                    ticketPageVaccineFlg = ticketPage.getVaccineFlg();
                    ticketPageStartTimeLabel = ticketPage.getStartTimeLabel();
                    ticketPageTourTitle = ticketPage.getTourTitle();
                }
                if((dirtyFlags & 0x2800L) != 0) {
                    if(ticketPageTourTitleVisible) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if((dirtyFlags & 0x2800L) != 0) {
                    if(ticketPageArtistVisible) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                if((dirtyFlags & 0x2800L) != 0) {
                    if(ticketPageFacePicFlg) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x2800L) != 0) {
                    if(ticketPageConcertTimeVisible) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x2800L) != 0) {
                    if(ticketPageVaccineFlg) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Only a blur status of exactly 1 takes the path that hides the seat. For example,
                // status 0 or 2 sets 0x8000, so isSeatVisible() is consulted further down.
                ticketPageBlurStatusNotOne = ticketPageBlurStatus != 1;
                tourTitleVisibility = ticketPageTourTitleVisible ? View.VISIBLE : View.INVISIBLE;
                artistVisibility = ticketPageArtistVisible ? View.VISIBLE : View.INVISIBLE;
                ticketPageDeviceSizeFlgZero = ticketPageDeviceSizeFlg == 0;
                // The face picture uses GONE when off, removing it from the layout, while the
                // other ticket views below use INVISIBLE.
                facePicVisibility = ticketPageFacePicFlg ? View.VISIBLE : View.GONE;
                concertTimeVisibility = ticketPageConcertTimeVisible ? View.VISIBLE : View.INVISIBLE;
                vaccineButtonVisibility = ticketPageVaccineFlg ? View.VISIBLE : View.INVISIBLE;
                // 0x8000L marks that the seat visibility has to be read below
                if((dirtyFlags & 0x2800L) != 0) {
                    if(ticketPageBlurStatusNotOne) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // 0x100000000L marks that the top margin depends on the other device sizes
                if((dirtyFlags & 0x2800L) != 0) {
                    if(ticketPageDeviceSizeFlgZero) {
                            dirtyFlags |= 0x280000000L;
                    }
                    else {
                            dirtyFlags |= 0x140000000L;
                    }
                }
                // A null message is not treated as empty. Null gives View.VISIBLE with null text,
                // while "" gives View.INVISIBLE.
                boolean ticketPageFacePicMessageIsEmpty = false;
                if (ticketPageFacePicMessage != null) {
                    ticketPageFacePicMessageIsEmpty = ticketPageFacePicMessage.isEmpty();
                }
                if((dirtyFlags & 0x2800L) != 0) {
                    if(ticketPageFacePicMessageIsEmpty) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // Only device size 0 uses ticket_side_margin_0; any other value, such as 1 or 2,
                // uses ticket_side_margin_1. The same value goes to both the start and end
                // margins.
                if (ticketPageDeviceSizeFlgZero) {
                    sideMargin = mboundView0.getResources().getDimension(ResourceIds.dimen.ticket_side_margin_0);
                } else {
                    sideMargin = mboundView0.getResources().getDimension(ResourceIds.dimen.ticket_side_margin_1);
                }
                facePicMessageVisibility = ticketPageFacePicMessageIsEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // 0x2801 is slot 0, ticketPage or a full invalidation. updateLiveDataRegistration
            // points slot 0 at the current LiveData, or at nothing when it is null, so a replaced
            // ticket page's old LiveData no longer triggers this binding.
            if ((dirtyFlags & 0x2801L) != 0) {
                LiveData<java.lang.String> ticketPageStampImg = null;
                if (ticketPage != null) {
                    ticketPageStampImg = ticketPage.getStampImg();
                }
                updateLiveDataRegistration(0, ticketPageStampImg);
                if (ticketPageStampImg != null) {
                    ticketPageStampImgValue = ticketPageStampImg.getValue();
                }
            }
            if ((dirtyFlags & 0x2820L) != 0) {
                LiveData<java.lang.Boolean> ticketPageTouchStampFlg = null;
                if (ticketPage != null) {
                    ticketPageTouchStampFlg = ticketPage.getTouchStampFlg();
                }
                updateLiveDataRegistration(5, ticketPageTouchStampFlg);
                // safeUnbox turns a null LiveData or a null value into false, which gives full
                // opacity below.
                boolean touchStampFlgValue = androidx.databinding.ViewDataBinding.safeUnbox(ticketPageTouchStampFlg != null ? ticketPageTouchStampFlg.getValue() : null);
                if((dirtyFlags & 0x2820L) != 0) {
                    if(touchStampFlgValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // A touched stamp is drawn at 0.25 alpha. False or missing gives 1.0.
                stampAlpha = touchStampFlgValue ? 0.25f : 1.0f;
            }
            // 0x3800 includes the view model bit, so a new view model re-reads these color strings
            // to feed setColor.
            if ((dirtyFlags & 0x3800L) != 0 && ticketPage != null) {
                ticketPageTextColorConcert = ticketPage.getTextColorConcert();
                ticketPageLabelColorConcert = ticketPage.getLabelColorConcert();
                ticketPageTextColorTicket = ticketPage.getTextColorTicket();
            }
            if ((dirtyFlags & 0x2840L) != 0) {
                LiveData<java.lang.String> ticketPageSeat = null;
                if (ticketPage != null) {
                    ticketPageSeat = ticketPage.getSeat();
                }
                updateLiveDataRegistration(6, ticketPageSeat);
                if (ticketPageSeat != null) {
                    ticketPageSeatValue = ticketPageSeat.getValue();
                }
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                LiveData<java.lang.Integer> ticketPageVaccineStatus = null;
                if (ticketPage != null) {
                    ticketPageVaccineStatus = ticketPage.getVaccineStatus();
                }
                updateLiveDataRegistration(7, ticketPageVaccineStatus);
                // A null LiveData or a null value unboxes to 0, and that is the status passed to
                // setVaccineImage.
                ticketPageVaccineStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(ticketPageVaccineStatus != null ? ticketPageVaccineStatus.getValue() : null);
            }
            // 0x3a0e is ticketPage, viewModel, a full invalidation, or slots 1, 2, 3 and 9. The
            // nested full-screen item is taken from the ticket page on every pass and is separate
            // from the mFullscreen variable.
            if ((dirtyFlags & 0x3a0eL) != 0) {
                jp.soltara.tixpluslib.ticket.tickets.FullScreenViewItem ticketPageFullScreenItem = null;
                if (ticketPage != null) {
                    ticketPageFullScreenItem = ticketPage.getFullScreenItem();
                }
                if ((dirtyFlags & 0x3800L) != 0 && ticketPageFullScreenItem != null) {
                    fullScreenItemTextColorStampedDate = ticketPageFullScreenItem.getTextColorStampedDate();
                }
                if ((dirtyFlags & 0x2802L) != 0) {
                    LiveData<java.lang.String> fullScreenItemStampedDateLabel = null;
                    if (ticketPageFullScreenItem != null) {
                        fullScreenItemStampedDateLabel = ticketPageFullScreenItem.getStampedDateLabel();
                    }
                    updateLiveDataRegistration(1, fullScreenItemStampedDateLabel);
                    if (fullScreenItemStampedDateLabel != null) {
                        fullScreenItemStampedDateLabelValue = fullScreenItemStampedDateLabel.getValue();
                    }
                }
                if ((dirtyFlags & 0x2804L) != 0) {
                    LiveData<java.lang.String> fullScreenItemStampedTimeLabel = null;
                    if (ticketPageFullScreenItem != null) {
                        fullScreenItemStampedTimeLabel = ticketPageFullScreenItem.getStampedTimeLabel();
                    }
                    updateLiveDataRegistration(2, fullScreenItemStampedTimeLabel);
                    if (fullScreenItemStampedTimeLabel != null) {
                        fullScreenItemStampedTimeLabelValue = fullScreenItemStampedTimeLabel.getValue();
                    }
                }
                if ((dirtyFlags & 0x2808L) != 0) {
                    LiveData<java.lang.String> fullScreenItemStampedYearLabel = null;
                    if (ticketPageFullScreenItem != null) {
                        fullScreenItemStampedYearLabel = ticketPageFullScreenItem.getStampedYearLabel();
                    }
                    updateLiveDataRegistration(3, fullScreenItemStampedYearLabel);
                    if (fullScreenItemStampedYearLabel != null) {
                        fullScreenItemStampedYearLabelValue = fullScreenItemStampedYearLabel.getValue();
                    }
                }
                // 0x2a00 is slot 9, ticketPage or a full invalidation. A false, null or missing
                // flag gives View.GONE, so the consumed-at block takes no space.
                if ((dirtyFlags & 0x2a00L) != 0) {
                    LiveData<java.lang.Boolean> fullScreenItemIsStampedDateVisible = null;
                    if (ticketPageFullScreenItem != null) {
                        fullScreenItemIsStampedDateVisible = ticketPageFullScreenItem.isStampedDateVisible();
                    }
                    updateLiveDataRegistration(9, fullScreenItemIsStampedDateVisible);
                    boolean stampedDateVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(fullScreenItemIsStampedDateVisible != null ? fullScreenItemIsStampedDateVisible.getValue() : null);
                    stampedDateVisibility = stampedDateVisibleValue ? View.VISIBLE : View.GONE;
                    if((dirtyFlags & 0x2a00L) != 0) {
                        if(stampedDateVisibleValue) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                }
            }
            // The consumed flag lives on the ticket page itself, not on its full-screen item, so
            // it is handled outside the 0x3a0e group.
            if ((dirtyFlags & 0x2900L) != 0) {
                LiveData<java.lang.Boolean> ticketPageConsumedFlg = null;
                if (ticketPage != null) {
                    ticketPageConsumedFlg = ticketPage.getConsumedFlg();
                }
                updateLiveDataRegistration(8, ticketPageConsumedFlg);
                boolean consumedFlgValue = androidx.databinding.ViewDataBinding.safeUnbox(ticketPageConsumedFlg != null ? ticketPageConsumedFlg.getValue() : null);
                if((dirtyFlags & 0x2900L) != 0) {
                    if(consumedFlgValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // The stamp view shows only when the consumed flag is true; a null flag unboxes to
                // false and hides it.
                stampViewVisibility = consumedFlgValue ? View.VISIBLE : View.INVISIBLE;
            }
        }

        int vmSetColorTextColorConcert = 0;
        int vmSetColorLabelColorConcert = 0;
        int vmSetColorTextColorTicket = 0;
        int vmSetColorTextColorStampedDate = 0;
        int vmSetColorTextColorNotice = 0;
        int vmSetColorLabelColorTicket = 0;
        // 0x3c00 is fullscreen, ticketPage, viewModel or a full invalidation. When vm is null
        // every color stays 0, and setTextColor(0) later applies a fully transparent color.
        if ((dirtyFlags & 0x3c00L) != 0) {
            // A view model change alone (0x1000) passes both inner tests, so all six colors are
            // recomputed from the strings read above.
            if ((dirtyFlags & 0x3400L) != 0 && vm != null) {
                vmSetColorTextColorNotice = vm.setColor(fullscreenTextColorNotice);
                vmSetColorLabelColorTicket = vm.setColor(fullscreenLabelColorTicket);
            }
            if ((dirtyFlags & 0x3800L) != 0 && vm != null) {
                vmSetColorTextColorStampedDate = vm.setColor(fullScreenItemTextColorStampedDate);
                vmSetColorTextColorTicket = vm.setColor(ticketPageTextColorTicket);
                vmSetColorTextColorConcert = vm.setColor(ticketPageTextColorConcert);
                vmSetColorLabelColorConcert = vm.setColor(ticketPageLabelColorConcert);
            }
        }

        // isSeatVisible() is read only when bit 0x8000 was set above, which happens only for a
        // blur status other than 1.
        boolean ticketPageSeatVisible = false;
        if ((dirtyFlags & 0x8000L) != 0 && ticketPage != null) {
            ticketPageSeatVisible = ticketPage.isSeatVisible();
        }
        float otherDeviceTopMargin = 0;
        // For example, device size 1 gives ticket_top_margin_1, and device size 2 or any other
        // non-zero value gives ticket_top_margin_2.
        if ((dirtyFlags & 0x100000000L) != 0) {
            boolean ticketPageDeviceSizeFlgOne = ticketPageDeviceSizeFlg == 1;
            if((dirtyFlags & 0x100000000L) != 0) {
                if(ticketPageDeviceSizeFlgOne) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            otherDeviceTopMargin = mboundView0.getResources().getDimension(ticketPageDeviceSizeFlgOne ? ResourceIds.dimen.ticket_top_margin_1 : ResourceIds.dimen.ticket_top_margin_2);
        }
        // Seat visibility requires both a blur status other than 1 and isSeatVisible() true;
        // otherwise the seat view is INVISIBLE. Size 0 takes ticket_top_margin_0 directly.
        if ((dirtyFlags & 0x2800L) != 0) {
            boolean seatShown = ticketPageBlurStatusNotOne ? ticketPageSeatVisible : false;
            if (ticketPageDeviceSizeFlgZero) {
                topMargin = mboundView0.getResources().getDimension(ResourceIds.dimen.ticket_top_margin_0);
            } else {
                topMargin = otherDeviceTopMargin;
            }
            if((dirtyFlags & 0x2800L) != 0) {
                if(seatShown) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            seatVisibility = seatShown ? View.VISIBLE : View.INVISIBLE;
        }

        // batch finished
        if ((dirtyFlags & 0x2800L) != 0) {
            // Applies everything read by plain getters from the ticket page. The artist label
            // shares the artist's visibility, and the margins are set on the root layout.
            TextViewBindingAdapter.setText(this.artist, ticketPageArtist);
            this.artist.setVisibility(artistVisibility);
            TextViewBindingAdapter.setText(this.date, ticketPageDay);
            BindingAdapters.setFacePicture(this.facePic, ticketPageFacePic);
            TextViewBindingAdapter.setText(this.facePicMessage, ticketPageFacePicMessage);
            this.facePicMessage.setVisibility(facePicMessageVisibility);
            this.facePicView.setVisibility(facePicVisibility);
            TextViewBindingAdapter.setText(this.guidance, ticketPageGate);
            this.labelArtist.setVisibility(artistVisibility);
            TextViewBindingAdapter.setText(this.labelOpen, ticketPageOpenTimeLabel);
            TextViewBindingAdapter.setText(this.labelStart, ticketPageStartTimeLabel);
            BindingAdapters.bindStartMargin(this.mboundView0, sideMargin);
            BindingAdapters.bindTopMargin(this.mboundView0, topMargin);
            BindingAdapters.bindEndMargin(this.mboundView0, sideMargin);
            TextViewBindingAdapter.setText(this.name, ticketPageName);
            TextViewBindingAdapter.setText(this.openTime, ticketPageOpenTime);
            this.openTime.setVisibility(concertTimeVisibility);
            this.seat.setVisibility(seatVisibility);
            TextViewBindingAdapter.setText(this.startTime, ticketPageStartTime);
            this.startTime.setVisibility(concertTimeVisibility);
            TextViewBindingAdapter.setText(this.ticketNotice, ticketPageTicketNotice);
            TextViewBindingAdapter.setText(this.tourTitle, ticketPageTourTitle);
            this.tourTitle.setVisibility(tourTitleVisibility);
            this.vaccineButton.setVisibility(vaccineButtonVisibility);
            TextViewBindingAdapter.setText(this.venue, ticketPageVenue);
        }
        // Runs on a view model change too, so new colors reach the views without rebinding any
        // text.
        if ((dirtyFlags & 0x3800L) != 0) {
            this.artist.setTextColor(vmSetColorTextColorConcert);
            this.consumedAtMonthDay.setTextColor(vmSetColorTextColorStampedDate);
            this.consumedAtTime.setTextColor(vmSetColorTextColorStampedDate);
            this.consumedAtYear.setTextColor(vmSetColorTextColorStampedDate);
            this.date.setTextColor(vmSetColorTextColorConcert);
            this.labelArtist.setTextColor(vmSetColorLabelColorConcert);
            this.labelDate.setTextColor(vmSetColorLabelColorConcert);
            this.labelOpen.setTextColor(vmSetColorLabelColorConcert);
            this.labelStart.setTextColor(vmSetColorLabelColorConcert);
            this.labelVenue.setTextColor(vmSetColorLabelColorConcert);
            this.name.setTextColor(vmSetColorTextColorTicket);
            this.openTime.setTextColor(vmSetColorTextColorConcert);
            this.seat.setTextColor(vmSetColorTextColorTicket);
            this.startTime.setTextColor(vmSetColorTextColorConcert);
            this.tourTitle.setTextColor(vmSetColorTextColorConcert);
            this.venue.setTextColor(vmSetColorTextColorConcert);
        }
        // Passed on for a new view model or a full invalidation, before executeBindingsOn(blur)
        // runs at the end of this pass.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.blur.setViewModel(vm);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            this.consumedAtLayout.setVisibility(stampedDateVisibility);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            TextViewBindingAdapter.setText(this.consumedAtMonthDay, fullScreenItemStampedDateLabelValue);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            TextViewBindingAdapter.setText(this.consumedAtTime, fullScreenItemStampedTimeLabelValue);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            TextViewBindingAdapter.setText(this.consumedAtYear, fullScreenItemStampedYearLabelValue);
        }
        // The date view's text comes from the ticket page, but its visibility comes from the
        // fullscreen item, so either object can change what the date view shows.
        if ((dirtyFlags & 0x2400L) != 0) {
            this.date.setVisibility(fullscreenConcertDateVisibleViewVISIBLEViewINVISIBLE);
            BindingAdapters.setFullTicketImage(this.fullScreenBackground, fullscreenFullTicketImage);
            TextViewBindingAdapter.setText(this.labelArtist, fullscreenArtistLabel);
            TextViewBindingAdapter.setText(this.labelDate, fullscreenDateLabel);
            TextViewBindingAdapter.setText(this.labelName, fullscreenNameLabel);
            TextViewBindingAdapter.setText(this.labelSeat, fullscreenSeatLabel);
            TextViewBindingAdapter.setText(this.labelVenue, fullscreenVenueLabel);
            this.name.setVisibility(fullscreenUserNameVisibleViewVISIBLEViewINVISIBLE);
        }
        // Notice and ticket-label colors come from fullscreen strings turned into color ints by
        // the view model, under mask 0x3400.
        if ((dirtyFlags & 0x3400L) != 0) {
            this.guidance.setTextColor(vmSetColorTextColorNotice);
            this.labelName.setTextColor(vmSetColorLabelColorTicket);
            this.labelSeat.setTextColor(vmSetColorLabelColorTicket);
            this.ticketNotice.setTextColor(vmSetColorTextColorNotice);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            TextViewBindingAdapter.setText(this.seat, ticketPageSeatValue);
        }
        // View.setAlpha exists from API level 11, so older builds keep the default opacity.
        if ((dirtyFlags & 0x2820L) != 0) {
            if(getBuildSdkInt() >= 11) {
                this.stampImg.setAlpha(stampAlpha);
            }
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            BindingAdapters.setStampImage(this.stampImg, ticketPageStampImgValue);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            this.stampView.setVisibility(stampViewVisibility);
        }
        // Only a full invalidation sets 0x2000, so the listener is attached in the constructor's
        // first pass and is not reattached on ordinary variable changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.vaccineButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            BindingAdapters.setVaccineImage(this.vaccineButton, ticketPageVaccineStatusValue);
        }
        // Runs the blur binding's pending work after its view model has been set above, so the
        // blur binding sees the same pass's values.
        executeBindingsOn(blur);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, because id 1 is the only callback. The variables are read at
        // click time, so the latest ticket page is sent, even a null one. With no view model the
        // click does nothing.
        jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem ticketPage = mTicketPage;
        jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel vm = mViewModel;

        if(vm != null) {
            vm.onVaccineButtonClick(ticketPage);
        }
    }
}
