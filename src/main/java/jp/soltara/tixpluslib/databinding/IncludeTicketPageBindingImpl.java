/*
 * Binds one ticket page layout to a TicketPageViewItem and a TicketPageViewModel, and nests an
 * included blur binding. A bit set in mDirtyFlags records each change: a setter call, a LiveData
 * change reported through onFieldChange, or a full invalidation. requestRebind then schedules
 * executeBindings. That method snapshots and clears the bits, reads only the item values whose
 * bits are set, derives visibilities, sizes and margins from them, and pushes the results to the
 * views. Clicks on the vaccine button and the venue return through _internalCallbackOnClick to the
 * view model that is current at click time.
 */
package jp.soltara.tixpluslib.databinding;

import android.content.res.ColorStateList;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.ticket.BindingAdapters;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel;

/**
 * Implements the click Listener so that the two OnClickListener instances built in the constructor
 * can route clicks back here by numeric id.
 */
public class IncludeTicketPageBindingImpl extends IncludeTicketPageBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layout: slot 1 (the inner ConstraintLayout) holds
     * view_ticket_page_blur, and its binding lands in bindings slot 31.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 39 is the total slot count of the bindings array, matching the count passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(
            1, new String[]{"view_ticket_page_blur"}, new int[]{31}, new int[]{R.layout.view_ticket_page_blur});
        // Maps view ids to bindings slots for views that carry an id but no binding expression, so
        // mapBindings can still place them in the array for the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vaccine, 30);
        sViewsWithIds.put(R.id.constraintLayout2, 32);
        sViewsWithIds.put(R.id.upper_container, 33);
        sViewsWithIds.put(R.id.start_date_container, 34);
        sViewsWithIds.put(R.id.margin, 35);
        sViewsWithIds.put(R.id.separation_line, 36);
        sViewsWithIds.put(R.id.under_container, 37);
        sViewsWithIds.put(R.id.stamp_circle, 38);
    }
    /**
     * Bit layout. 0x1 stampImg, 0x2 blur, 0x4 touchStampFlg, 0x8 seat, 0x10 vaccineStatus, 0x20
     * consumedFlg, 0x40 ticketPage, 0x80 viewModel, 0x100 full rebind. Higher bits are set only on
     * the local copy inside executeBindings and never persist. All bits start set, but the
     * constructor's invalidateAll replaces them with 0x100.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    // click listeners
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback8;

    public IncludeTicketPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree, using the include and id tables, to fill a 39-slot
        // array. The private constructor then reads it by fixed index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private IncludeTicketPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, ids 0 through 5, that onFieldChange and
        // updateLiveDataRegistration use. Each array index cast here must match its slot in the
        // layout, or a ClassCastException follows.
        super(bindingComponent, root, 6
            , (jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBinding) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[10]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[6]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[25]
            , (android.widget.FrameLayout) bindings[23]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[19]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[13]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[15]
            , (android.view.View) bindings[35]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[22]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[14]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[18]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[21]
            , (android.view.View) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[29]
            , (jp.soltara.tixpluslib.ticket.stamp.TicketPageStampView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[16]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.view.View) bindings[30]
            , (android.widget.ImageButton) bindings[26]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[17]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[4]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[9]
            );
        // Registers the included blur binding as a child so that its rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.blur);
        // Tags on bound views are cleared once mapBindings has resolved them into the array.
        this.dateContainer.setTag(null);
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.dayOfWeek1.setTag(null);
        this.dayOfWeek2.setTag(null);
        this.endDateContainer.setTag(null);
        this.facePic.setTag(null);
        this.facePicMessage.setTag(null);
        this.facePicView.setTag(null);
        this.gate.setTag(null);
        this.labelOpen.setTag(null);
        this.labelStart.setTag(null);
        // Slots 0 and 1 have no superclass field, so they are held here. Slot 1 receives the top
        // margin and hosts the blur include.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.openTime.setTag(null);
        this.seat.setTag(null);
        this.seatName.setTag(null);
        this.stampImg.setTag(null);
        this.stampView.setTag(null);
        this.startTime.setTag(null);
        this.termMark.setTag(null);
        this.ticketImg.setTag(null);
        this.ticketNotice.setTag(null);
        this.timeContainer.setTag(null);
        this.tourTitle.setTag(null);
        this.vaccineButton.setTag(null);
        this.venue.setTag(null);
        this.year1.setTag(null);
        this.year2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 2);
        mCallback8 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to bind everything, including the click listeners, which are
        // attached only under the 0x100 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x100 is part of every mask tested in
                // executeBindings. That single bit therefore already triggers every branch.
                mDirtyFlags = 0x100L;
        }
        blur.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has unprocessed bits or the nested blur binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blur.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than ticketPage or viewModel, so callers can
        // tell that the variable was not consumed. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.ticketPage == variableId) {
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

    @Override
    public void setTicketPage(@Nullable jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem TicketPage) {
        // The field is written before the bit is set. Only ticketPage-dependent blocks (masks that
        // include 0x40) rerun, and the click listeners are not rebound.
        this.mTicketPage = TicketPage;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.ticketPage);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel ViewModel) {
        // Bit 0x80 appears only in mask 0x180, so a new view model only updates the blur binding's
        // view model. Click handlers read mViewModel when the click happens, so they pick it up
        // without being rebound.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to the nested blur binding as well, so its LiveData observers follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        blur.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration (0, 2, 3, 4, 5) or 1 for the
        // blur child. Returning true asks the caller to schedule a rebind; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTicketPageStampImg((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBlur((jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBinding) object, fieldId);
            case 2 :
                return onChangeTicketPageTouchStampFlg((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTicketPageSeat((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTicketPageVaccineStatus((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeTicketPageConsumedFlg((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicketPageStampImg(MutableLiveData<java.lang.String> TicketPageStampImg, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. Any other field id is ignored and
        // returns false, so no rebind is requested. The five handlers below follow the same
        // pattern with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlur(jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBinding Blur, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketPageTouchStampFlg(MutableLiveData<java.lang.Boolean> TicketPageTouchStampFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketPageSeat(MutableLiveData<java.lang.String> TicketPageSeat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketPageVaccineStatus(MutableLiveData<java.lang.Integer> TicketPageVaccineStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketPageConsumedFlg(MutableLiveData<java.lang.Boolean> TicketPageConsumedFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. Changes that arrive while the views are
        // being updated set fresh bits and are handled on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots both variables once, so one pass works from a consistent pair even if a setter
        // runs meanwhile.
        TicketPageViewItem ticketPage = mTicketPage;
        TicketPageViewModel viewModel = mViewModel;
        float mboundView1TopMargin = 0;
        java.lang.String ticketPageOpenTime = null;
        float dateContainerMaxWidth = 0;
        int facePicMessageVisibility = 0;
        java.lang.String ticketPageStampImgValue = null;
        boolean ticketPageDeviceSizeFlgIsZero = false;
        Spanned ticketPageVenue = null;
        java.lang.String ticketPageDay2 = null;
        java.lang.String ticketPageYear = null;
        java.lang.String ticketPageStartTime = null;
        java.lang.String ticketPageFacePicMessage = null;
        int timeContainerVisibility = 0;
        java.lang.String ticketPageTourTitle = null;
        java.lang.String ticketPageYear2 = null;
        int endDateVisibility = 0;
        int vaccineButtonVisibility = 0;
        boolean ticketPageSeatVisible = false;
        java.lang.String ticketPageTicketImg = null;
        Spanned ticketPageSeatName = null;
        java.lang.String ticketPageDay = null;
        float stampImgAlpha = 0;
        float seatNameTextSize = 0;
        int tourTitleVisibility = 0;
        Spanned ticketPageName = null;
        int facePicViewVisibility = 0;
        java.lang.String ticketPageFacePic = null;
        float stampViewEndMargin = 0;
        float ticketNoticeTextSize = 0;
        int ticketPageDeviceSizeFlg = 0;
        java.lang.String ticketPageGate = null;
        java.lang.String ticketPageStartTimeLabel = null;
        java.lang.String ticketPageTicketNotice = null;
        int ticketPageVaccineStatusValue = 0;
        java.lang.String ticketPageDayOfWeek = null;
        int stampViewVisibility = 0;
        java.lang.String ticketPageDayOfWeek2 = null;
        java.lang.String ticketPageSeatValue = null;
        java.lang.String ticketPageOpenTimeLabel = null;
        float gateTextSize = 0;
        float stampViewSize = 0;
        java.lang.Integer ticketPageTicketImgMarginColor = null;

        // 0x17d is 0x100, 0x40, 0x20, 0x10, 0x8, 0x4 and 0x1 combined: every data source except
        // blur (0x2) and viewModel (0x80). Those two do not feed any value computed in this block.
        if ((dirtyFlags & 0x17dL) != 0) {


            // Reruns on a full rebind, a new ticketPage, or a stampImg LiveData change.
            if ((dirtyFlags & 0x141L) != 0) {
                    LiveData<java.lang.String> ticketPageStampImg = null;

                    if (ticketPage != null) {
                        // read ticketPage.stampImg
                        ticketPageStampImg = ticketPage.getStampImg();
                    }
                    // Re-points observer slot 0 at the current LiveData. A null ticketPage passes
                    // null, which drops the old observation, and the value stays null.
                    updateLiveDataRegistration(0, ticketPageStampImg);


                    if (ticketPageStampImg != null) {
                        // read ticketPage.stampImg.getValue()
                        ticketPageStampImgValue = ticketPageStampImg.getValue();
                    }
            }
            // Only the 0x100 and 0x40 bits trigger this block, so these plain getters are read
            // again only when the whole item is replaced or everything is invalidated, never on a
            // LiveData change.
            if ((dirtyFlags & 0x140L) != 0) {
                    boolean ticketPageFacePicFlg = false;
                    boolean ticketPageConcertTimeVisible = false;
                    boolean ticketPageVaccineFlg = false;
                    boolean ticketPageTourTitleVisible = false;

                    // With a null ticketPage every local keeps its default: null text, false flags
                    // and deviceSizeFlg 0. The page then renders as the small-device layout with
                    // optional parts hidden.
                    if (ticketPage != null) {
                        // read ticketPage.name
                        ticketPageName = ticketPage.getName();
                        // read ticketPage.year
                        ticketPageYear = ticketPage.getYear();
                        // read ticketPage.year2
                        ticketPageYear2 = ticketPage.getYear2();
                        // read ticketPage.startTime
                        ticketPageStartTime = ticketPage.getStartTime();
                        // read ticketPage.seatVisible
                        ticketPageSeatVisible = ticketPage.isSeatVisible();
                        // read ticketPage.gate
                        ticketPageGate = ticketPage.getGate();
                        // read ticketPage.open_time_label
                        ticketPageOpenTimeLabel = ticketPage.getOpenTimeLabel();
                        // read ticketPage.openTime
                        ticketPageOpenTime = ticketPage.getOpenTime();
                        // read ticketPage.start_time_label
                        ticketPageStartTimeLabel = ticketPage.getStartTimeLabel();
                        // read ticketPage.seatName
                        ticketPageSeatName = ticketPage.getSeatName();
                        // read ticketPage.facePicMessage
                        ticketPageFacePicMessage = ticketPage.getFacePicMessage();
                        // read ticketPage.day2
                        ticketPageDay2 = ticketPage.getDay2();
                        // read ticketPage.facePic
                        ticketPageFacePic = ticketPage.getFacePic();
                        // read ticketPage.facePicFlg
                        ticketPageFacePicFlg = ticketPage.getFacePicFlg();
                        // read ticketPage.deviceSizeFlg
                        ticketPageDeviceSizeFlg = ticketPage.getDeviceSizeFlg();
                        // read ticketPage.tour_title
                        ticketPageTourTitle = ticketPage.getTourTitle();
                        // read ticketPage.tourTitleVisible
                        ticketPageTourTitleVisible = ticketPage.isTourTitleVisible();
                        // read ticketPage.venue
                        ticketPageVenue = ticketPage.getVenue();
                        // read ticketPage.day
                        ticketPageDay = ticketPage.getDay();
                        // read ticketPage.concertTimeVisible
                        ticketPageConcertTimeVisible = ticketPage.isConcertTimeVisible();
                        // read ticketPage.ticketImg
                        ticketPageTicketImg = ticketPage.getTicketImg();
                        // read ticketPage.ticketImgMarginColor
                        ticketPageTicketImgMarginColor = ticketPage.getTicketImgMarginColor();
                        // read ticketPage.ticket_notice
                        ticketPageTicketNotice = ticketPage.getTicketNotice();
                        // read ticketPage.vaccineFlg
                        ticketPageVaccineFlg = ticketPage.getVaccineFlg();
                        // read ticketPage.dayOfWeek
                        ticketPageDayOfWeek = ticketPage.getDayOfWeek();
                        // read ticketPage.dayOfWeek2
                        ticketPageDayOfWeek2 = ticketPage.getDayOfWeek2();
                    }
                // These per-branch bits go only into the local dirtyFlags. The one tested later is
                // 0x1000000000 (seat visible), which gates the blur status read below.
                if ((dirtyFlags & 0x140L) != 0) {
                    if (ticketPageSeatVisible) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    if (ticketPageFacePicFlg) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    if (ticketPageConcertTimeVisible) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                // The vaccine flag drives three results together: vaccine button visibility, and
                // the stamp view's end margin, which switches to the wider vaccine dimension when
                // the button takes space.
                if ((dirtyFlags & 0x140L) != 0) {
                    if (ticketPageVaccineFlg) {
                            dirtyFlags |= 0x100000400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000200000L;
                    }
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    if (ticketPageTourTitleVisible) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                // read ticketPage.deviceSizeFlg == 0
                ticketPageDeviceSizeFlgIsZero = (ticketPageDeviceSizeFlg) == (0);
                // read ticketPageFacePicFlg ? View.VISIBLE : View.GONE
                facePicViewVisibility = ((ticketPageFacePicFlg) ? (0x00000000) : (0x00000008));
                // read ticketPageConcertTimeVisible ? View.VISIBLE : View.INVISIBLE
                timeContainerVisibility = ((ticketPageConcertTimeVisible) ? (0x00000000) : (0x00000004));
                // read ticketPageVaccineFlg ? View.VISIBLE : View.GONE
                vaccineButtonVisibility = ((ticketPageVaccineFlg) ? (0x00000000) : (0x00000008));
                // read ticketPageVaccineFlg ? stamp_view_end_margin_vaccine : stamp_view_end_margin
                stampViewEndMargin = ((ticketPageVaccineFlg) ? (stampView.getResources().getDimension(R.dimen.stamp_view_end_margin_vaccine)) : (stampView.getResources().getDimension(R.dimen.stamp_view_end_margin)));
                // read ticketPageTourTitleVisible ? View.VISIBLE : View.GONE
                tourTitleVisibility = ((ticketPageTourTitleVisible) ? (0x00000000) : (0x00000008));
                // Example: deviceSizeFlg 2 makes the zero test false and sets 0x208A0800. That
                // value contains bit 0x800, which later enables the deviceSizeFlg == 1 check. The
                // 0x41141000 set for zero does not contain 0x800.
                if((dirtyFlags & 0x140L) != 0) {
                    if(ticketPageDeviceSizeFlgIsZero) {
                            dirtyFlags |= 0x41141000L;
                    }
                    else {
                            dirtyFlags |= 0x208A0800L;
                    }
                }

                // A null day2 leaves the empty flag false, so it counts as a two-day range. The
                // end date and term mark then show, and the multi-day max width is used. Only an
                // empty string collapses to the single-day layout.
                boolean ticketPageDay2Empty = false;
                if(ticketPageDay2 != null) {
                    // read ticketPageDay2.isEmpty()
                    ticketPageDay2Empty = ticketPageDay2.isEmpty();
                }
                if((dirtyFlags & 0x140L) != 0) {
                    if(ticketPageDay2Empty) {
                            dirtyFlags |= 0x100010000L;
                    }
                    else {
                            dirtyFlags |= 0x80008000L;
                    }
                }

                // As with day2, a null message counts as non-empty and leaves the message view
                // VISIBLE. Only an empty string makes it INVISIBLE, which keeps its space in the
                // layout.
                boolean ticketPageFacePicMessageEmpty = false;
                if (ticketPageFacePicMessage != null) {
                    // read ticketPageFacePicMessage.isEmpty()
                    ticketPageFacePicMessageEmpty = ticketPageFacePicMessage.isEmpty();
                }
                if((dirtyFlags & 0x140L) != 0) {
                    if(ticketPageFacePicMessageEmpty) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }

                // read ticketPageDeviceSizeFlg == 0 ? stamp_view_size_0 : stamp_view_size_1
                stampViewSize = stampView.getResources().getDimension(((ticketPageDeviceSizeFlgIsZero) ? (R.dimen.stamp_view_size_0) : (R.dimen.stamp_view_size_1)));
                // read ticketPageDeviceSizeFlg == 0 ? ticket_view_text_size_small_0 : ticket_view_text_size_small_1
                ticketNoticeTextSize = ticketNotice.getResources().getDimension(((ticketPageDeviceSizeFlgIsZero) ? (R.dimen.ticket_view_text_size_small_0) : (R.dimen.ticket_view_text_size_small_1)));
                // Gate, seat name and notice share the same small text dimension, picked by
                // whether deviceSizeFlg is 0.
                gateTextSize = gate.getResources().getDimension(((ticketPageDeviceSizeFlgIsZero) ? (R.dimen.ticket_view_text_size_small_0) : (R.dimen.ticket_view_text_size_small_1)));
                seatNameTextSize = seatName.getResources().getDimension(((ticketPageDeviceSizeFlgIsZero) ? (R.dimen.ticket_view_text_size_small_0) : (R.dimen.ticket_view_text_size_small_1)));
                // read ticketPageDay2.isEmpty() ? ticket_view_max_width_single : ticket_view_max_width_multi
                dateContainerMaxWidth = ((ticketPageDay2Empty) ? (dateContainer.getResources().getDimension(R.dimen.ticket_view_max_width_single)) : (dateContainer.getResources().getDimension(R.dimen.ticket_view_max_width_multi)));
                // read ticketPageDay2.isEmpty() ? View.GONE : View.VISIBLE
                endDateVisibility = ((ticketPageDay2Empty) ? (0x00000008) : (0x00000000));
                // read ticketPageFacePicMessage.isEmpty() ? View.INVISIBLE : View.VISIBLE
                facePicMessageVisibility = ((ticketPageFacePicMessageEmpty) ? (0x00000004) : (0x00000000));
            }
            // Mask 0x144 reruns on a full rebind, a new item, or a touchStampFlg LiveData change
            // (slot 2).
            if ((dirtyFlags & 0x144L) != 0) {
                    LiveData<java.lang.Boolean> ticketPageTouchStampFlg = null;
                    java.lang.Boolean ticketPageTouchStampFlgGetValue = null;

                    if (ticketPage != null) {
                        // read ticketPage.touchStampFlg
                        ticketPageTouchStampFlg = ticketPage.getTouchStampFlg();
                    }
                    updateLiveDataRegistration(2, ticketPageTouchStampFlg);


                    if (ticketPageTouchStampFlg != null) {
                        // read ticketPage.touchStampFlg.getValue()
                        ticketPageTouchStampFlgGetValue = ticketPageTouchStampFlg.getValue();
                    }


                    // read safeUnbox(ticketPage.touchStampFlg.getValue())
                    boolean ticketPageTouchStampFlgValue = ViewDataBinding.safeUnbox(ticketPageTouchStampFlgGetValue);
                // A null LiveData or a null value unboxes to false, so the stamp image stays fully
                // opaque.
                if((dirtyFlags & 0x144L) != 0) {
                    if(ticketPageTouchStampFlgValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read safeUnbox(ticketPage.touchStampFlg.getValue()) ? 0.25f : 1.0f
                stampImgAlpha = ((ticketPageTouchStampFlgValue) ? (0.25f) : (1.0f));
            }
            // Seat text comes from LiveData slot 3. It is rebound alone on 0x8 changes, without
            // recomputing the seat's visibility.
            if ((dirtyFlags & 0x148L) != 0) {
                    LiveData<java.lang.String> ticketPageSeat = null;

                    if (ticketPage != null) {
                        // read ticketPage.seat
                        ticketPageSeat = ticketPage.getSeat();
                    }
                    updateLiveDataRegistration(3, ticketPageSeat);


                    if (ticketPageSeat != null) {
                        // read ticketPage.seat.getValue()
                        ticketPageSeatValue = ticketPageSeat.getValue();
                    }
            }
            // A null vaccine status unboxes to 0 before it is handed to setVaccineImage.
            if ((dirtyFlags & 0x150L) != 0) {
                    LiveData<java.lang.Integer> ticketPageVaccineStatus = null;
                    java.lang.Integer ticketPageVaccineStatusGetValue = null;

                    if (ticketPage != null) {
                        // read ticketPage.vaccineStatus
                        ticketPageVaccineStatus = ticketPage.getVaccineStatus();
                    }
                    updateLiveDataRegistration(4, ticketPageVaccineStatus);


                    if (ticketPageVaccineStatus != null) {
                        // read ticketPage.vaccineStatus.getValue()
                        ticketPageVaccineStatusGetValue = ticketPageVaccineStatus.getValue();
                    }


                    // read safeUnbox(ticketPage.vaccineStatus.getValue())
                    ticketPageVaccineStatusValue = ViewDataBinding.safeUnbox(ticketPageVaccineStatusGetValue);
            }
            // A consumed ticket shows the stamp view. Otherwise it is INVISIBLE rather than GONE,
            // so the layout keeps its size either way; a null value counts as not consumed.
            if ((dirtyFlags & 0x160L) != 0) {
                    LiveData<java.lang.Boolean> ticketPageConsumedFlg = null;
                    java.lang.Boolean ticketPageConsumedFlgGetValue = null;

                    if (ticketPage != null) {
                        // read ticketPage.consumedFlg
                        ticketPageConsumedFlg = ticketPage.getConsumedFlg();
                    }
                    updateLiveDataRegistration(5, ticketPageConsumedFlg);


                    if (ticketPageConsumedFlg != null) {
                        // read ticketPage.consumedFlg.getValue()
                        ticketPageConsumedFlgGetValue = ticketPageConsumedFlg.getValue();
                    }


                    // read safeUnbox(ticketPage.consumedFlg.getValue())
                    boolean ticketPageConsumedFlgValue = ViewDataBinding.safeUnbox(ticketPageConsumedFlgGetValue);
                // read safeUnbox(ticketPage.consumedFlg.getValue()) ? View.VISIBLE : View.INVISIBLE
                stampViewVisibility = ((ticketPageConsumedFlgValue) ? (0x00000000) : (0x00000004));
                // These local bits are not read anywhere later in this method.
                if((dirtyFlags & 0x160L) != 0) {
                    if(ticketPageConsumedFlgValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
        }

        // Blur status is read only when the seat-visible bit was set earlier in this pass. When
        // the seat is not visible, seatNotBlurred stays false, but the AND below hides the seat
        // regardless.
        boolean seatNotBlurred = false;
        if ((dirtyFlags & 0x1000000000L) != 0) {
                int ticketPageBlurStatus = 0;

                if (ticketPage != null) {
                    // read ticketPage.blurStatus
                    ticketPageBlurStatus = ticketPage.getBlurStatus();
                }


                // read ticketPage.blurStatus != 1
                seatNotBlurred = ticketPageBlurStatus != 1;
        }

        float mboundView1TopMarginByDeviceSize = 0;
        // Set only when deviceSizeFlg is non-zero. Example: 1 picks ticket_top_margin_1, and 2 (or
        // any other non-zero value) picks ticket_top_margin_2. For 0 this block is skipped and the
        // value below comes from ticket_top_margin_0 instead.
        if ((dirtyFlags & 0x800L) != 0) {

                // read ticketPage.deviceSizeFlg == 1
                boolean ticketPageDeviceSizeFlgIsOne = (ticketPageDeviceSizeFlg) == (1);
            if((dirtyFlags & 0x800L) != 0) {
                if(ticketPageDeviceSizeFlgIsOne) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }


            // read ticketPage.deviceSizeFlg == 1 ? ticket_top_margin_1 : ticket_top_margin_2
            mboundView1TopMarginByDeviceSize = mboundView1.getResources().getDimension(((ticketPageDeviceSizeFlgIsOne) ? (R.dimen.ticket_top_margin_1) : (R.dimen.ticket_top_margin_2)));
        }

        int seatVisibility = 0;
        // Combines values from the earlier blocks, so it must run after both the item read and the
        // device-size branch.
        if ((dirtyFlags & 0x140L) != 0) {

                // read ticketPage.deviceSizeFlg == 0 ? ticket_top_margin_0 : (deviceSizeFlg == 1 ? ticket_top_margin_1 : ticket_top_margin_2)
                mboundView1TopMargin = ((ticketPageDeviceSizeFlgIsZero) ? (mboundView1.getResources().getDimension(R.dimen.ticket_top_margin_0)) : (mboundView1TopMarginByDeviceSize));
                // the seat is shown only when it is visible and not blurred
                boolean seatShown = ticketPageSeatVisible && seatNotBlurred;
            if((dirtyFlags & 0x140L) != 0) {
                if(seatShown) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // Example: seatVisible true and blurStatus 1 make seatShown false, so the seat becomes
            // INVISIBLE (0x4) and still takes up its space.
            seatVisibility = ((seatShown) ? (0x00000000) : (0x00000004));
        }
        // Passes the view model on to the included blur layout whenever it or the whole binding
        // changes.
        if ((dirtyFlags & 0x180L) != 0) {
                blur.setViewModel(viewModel);
        }
        // Everything here depends only on the plain item getters, so it is pushed under the same
        // 0x40/0x100 condition that read them.
        if ((dirtyFlags & 0x140L) != 0) {
            BindingAdapters.setLayoutMaxWidth(dateContainer, dateContainerMaxWidth);
            TextViewBindingAdapter.setText(day1, ticketPageDay);
            TextViewBindingAdapter.setText(day2, ticketPageDay2);
            TextViewBindingAdapter.setText(dayOfWeek1, ticketPageDayOfWeek);
            TextViewBindingAdapter.setText(dayOfWeek2, ticketPageDayOfWeek2);
            endDateContainer.setVisibility(endDateVisibility);
            BindingAdapters.setFacePicture(facePic, ticketPageFacePic);
            TextViewBindingAdapter.setText(facePicMessage, ticketPageFacePicMessage);
            facePicMessage.setVisibility(facePicMessageVisibility);
            facePicView.setVisibility(facePicViewVisibility);
            TextViewBindingAdapter.setText(gate, ticketPageGate);
            BindingAdapters.bindTextSize(gate, gateTextSize);
            TextViewBindingAdapter.setText(labelOpen, ticketPageOpenTimeLabel);
            TextViewBindingAdapter.setText(labelStart, ticketPageStartTimeLabel);
            // Applies the three-way top margin to the inner container (slot 1), not to the root.
            BindingAdapters.bindTopMargin(mboundView1, mboundView1TopMargin);
            TextViewBindingAdapter.setText(name, ticketPageName);
            TextViewBindingAdapter.setText(openTime, ticketPageOpenTime);
            // Only the visibility is set here; the seat's text is set under mask 0x148 further
            // down.
            seat.setVisibility(seatVisibility);
            TextViewBindingAdapter.setText(seatName, ticketPageSeatName);
            BindingAdapters.bindTextSize(seatName, seatNameTextSize);
            BindingAdapters.bindEndMargin(stampView, stampViewEndMargin);
            BindingAdapters.setLayoutWidth(stampView, stampViewSize);
            BindingAdapters.setLayoutHeight(stampView, stampViewSize);
            TextViewBindingAdapter.setText(startTime, ticketPageStartTime);
            // The term mark shares the end date's visibility, so the separator between two dates
            // disappears with a single-day range.
            termMark.setVisibility(endDateVisibility);
            // The image loader receives the raw margin colour, which may be null. The tint below
            // unboxes a null colour to 0.
            BindingAdapters.setTicketImage(ticketImg, ticketPageTicketImg, ticketPageTicketImgMarginColor);
            TextViewBindingAdapter.setText(ticketNotice, ticketPageTicketNotice);
            BindingAdapters.bindTextSize(ticketNotice, ticketNoticeTextSize);
            timeContainer.setVisibility(timeContainerVisibility);
            TextViewBindingAdapter.setText(tourTitle, ticketPageTourTitle);
            tourTitle.setVisibility(tourTitleVisibility);
            vaccineButton.setVisibility(vaccineButtonVisibility);
            TextViewBindingAdapter.setText(venue, ticketPageVenue);
            TextViewBindingAdapter.setText(year1, ticketPageYear);
            TextViewBindingAdapter.setText(year2, ticketPageYear2);
            // setBackgroundTintList exists only from API 21. On older devices the tint is skipped
            // and only setTicketImage runs.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                    ticketImg.setBackgroundTintList(ColorStateList.valueOf(ViewDataBinding.safeUnbox(ticketPageTicketImgMarginColor)));
            }
        }
        // Runs on a seat LiveData change without redoing the heavier 0x140 block.
        if ((dirtyFlags & 0x148L) != 0) {
                TextViewBindingAdapter.setText(seat, ticketPageSeatValue);
        }
        // View.setAlpha requires API 11. Below that the 0.25 dimming for a touched stamp is not
        // applied.
        if ((dirtyFlags & 0x144L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                    stampImg.setAlpha(stampImgAlpha);
            }
        }
        // The stamp image is reloaded only when its LiveData, the item or everything changed.
        if ((dirtyFlags & 0x141L) != 0) {
                BindingAdapters.setStampImage(stampImg, ticketPageStampImgValue);
        }
        // Stamp visibility follows consumedFlg alone, as computed in the 0x160 block.
        if ((dirtyFlags & 0x160L) != 0) {
                stampView.setVisibility(stampViewVisibility);
        }
        // Listeners are attached only on a full rebind. They never need reattaching because the
        // handlers fetch the current variables when clicked.
        if ((dirtyFlags & 0x100L) != 0) {
                vaccineButton.setOnClickListener(mCallback9);
                venue.setOnClickListener(mCallback8);
        }
        // The vaccine image is refreshed whenever the vaccine status LiveData (slot 4) or the item
        // changes.
        if ((dirtyFlags & 0x150L) != 0) {
                BindingAdapters.setVaccineImage(vaccineButton, ticketPageVaccineStatusValue);
        }
        // batch finished
        executeBindingsOn(blur);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Case 2 is the vaccine button, which passes the current item to the view model. Case 1 is
        // the venue, which needs no item. An unknown id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // ticketPage
                jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem ticketPage = mTicketPage;
                // viewModel
                jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before any view model is set is silently dropped instead of
                // throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onVaccineButtonClick(ticketPage);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The venue click ignores ticketPage entirely; only a non-null view model is
                    // required.
                    viewModel.onMapClick();
                }
                break;
            }
        }
    }
}
