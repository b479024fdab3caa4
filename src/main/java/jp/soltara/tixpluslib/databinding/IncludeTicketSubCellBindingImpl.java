/*
 * Copies the fields of a TicketListViewItem.TicketSubCell into the views of one ticket-list
 * sub-cell and forwards taps on the cell to TicketListViewModel.onSubCellClick. Setters store a
 * variable, set a bit in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, reads the cell once, and derives branch bits (bg value, end-date emptiness,
 * concert time) that select which visibility and background values to compute. Texts, colours,
 * visibilities, background and icon are rewritten whenever the cell changes or a full rebind is
 * requested; the click listener is attached only on a full rebind. mDirtyFlags is guarded by
 * synchronizing on this binding.
 */
package jp.soltara.tixpluslib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.generated.callback.OnClickListener;
import jp.soltara.tixpluslib.ticket.BindingAdapters;
import jp.soltara.tixpluslib.ticket.list.TicketListViewItem;

import androidx.appcompat.content.res.AppCompatResources;

public class IncludeTicketSubCellBindingImpl extends IncludeTicketSubCellBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no bound expression get slots 18 to 20 of the bindings array,
        // after slots 0 to 17 used for bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.date_information, 18);
        sViewsWithIds.put(ResourceIds.id.separation_line1, 19);
        sViewsWithIds.put(ResourceIds.id.arrow_img, 20);
    }
    /**
     * Root of the cell, slot 0. It receives the computed background and the click listener.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Slot 8 container with no public field; its visibility follows endDateVisibility.
     */
    private final ConstraintLayout mboundView8;
    /**
     * One listener instance, set on the root only during a full rebind rather than recreated on
     * each bind.
     */
    private final View.OnClickListener mCallback18;

    /**
     * 21 is the number of slots mapBindings fills, matching indexes 0 to 20 cast in the private
     * constructor.
     */
    public IncludeTicketSubCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private IncludeTicketSubCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[2]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[10]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[3]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[13]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[16]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[6]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[7]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[12]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[1]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[9]
            );
        // Clears the tags that mapBindings used to locate these views, leaving the view tags free
        // for other code.
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.dayOfWeek1.setTag(null);
        this.dayOfWeek2.setTag(null);
        this.dottedLine.setTag(null);
        this.labelStart1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.seatName.setTag(null);
        this.seeTicket.setTag(null);
        this.startTime.setTag(null);
        this.startTime1.setTag(null);
        this.termMark.setTag(null);
        this.ticketCount.setTag(null);
        this.ticketIconRoot.setTag(null);
        this.venue.setTag(null);
        this.year1.setTag(null);
        this.year2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with just 0x4 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Assigning 0x4 (not OR-ing) drops pending variable bits. 0x4 alone still passes the 0x5 tests
     * in executeBindings, so everything is rebound and the click listener is reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the bits, and again after any
     * setter or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id. An unknown id leaves both variables untouched and returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.ticketSubCell == variableId) {
            setTicketSubCell((jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketSubCell) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.list.TicketListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is what executeBindings tests, via mask 0x5, to re-read the cell. requestRebind
     * schedules executeBindings rather than running it at once.
     */
    public void setTicketSubCell(jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketSubCell TicketSubCell) {
        this.mTicketSubCell = TicketSubCell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketSubCell);
        super.requestRebind();
    }
    /**
     * Sets 0x2, but no mask in executeBindings contains that bit. The view model is only used when
     * a click arrives, so replacing it changes no view.
     */
    public void setViewModel(jp.soltara.tixpluslib.ticket.list.TicketListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works from a local copy of the flags, derives branch bits from the cell's values, then
     * writes the results to the views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called while binding marks a fresh bit
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null, 0 or false. A null cell therefore binds empty texts,
        // zero colours, stamp type 0 and bg 0.
        TicketListViewItem.TicketSubCell ticketSubCell = mTicketSubCell;
        String ticketSubCellStartDateLabel = null;
        String ticketSubCellCount = null;
        boolean ticketSubCellIsFacePic = false;
        String ticketSubCellSeeTicketText = null;
        String ticketSubCellStartTime = null;
        String ticketSubCellSeatName = null;
        int ticketSubCellBg = 0;
        String ticketSubCellVenue = null;
        int ticketSubCellStampType = 0;
        int ticketSubCellEndDateDayOfWeekColor = 0;
        String ticketSubCellEndDateYear = null;
        String ticketSubCellEndDateDayOfWeek = null;
        String ticketSubCellEndDateDay = null;
        String ticketSubCellStartDateYear = null;
        String ticketSubCellStartDateDay = null;
        String ticketSubCellStartDateDayOfWeek = null;
        int ticketSubCellStartDateDayOfWeekColor = 0;
        int dottedLineVisibility = 0;
        boolean ticketSubCellBgOne = false;
        boolean ticketSubCellEndDateDayEmpty = false;
        int endDateVisibility = 0;
        int termMarkVisibility = 0;
        boolean ticketSubCellBgTwo = false;
        int concertTimeVisibility = 0;
        int startTimeVisibility = 0;
        Drawable background = null;

        // Mask 0x5 means the cell changed (0x1) or a full rebind was requested (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            TicketListViewItem.TicketDate ticketSubCellEndDate = null;
            TicketListViewItem.TicketDate ticketSubCellStartDate = null;
            boolean ticketSubCellDottedLine = false;

                if (ticketSubCell != null) {
                    // read ticketSubCell.endDate
                    ticketSubCellEndDate = ticketSubCell.getEndDate();
                    // read ticketSubCell.startDateLabel
                    ticketSubCellStartDateLabel = ticketSubCell.getStartDateLabel();
                    // read ticketSubCell.count
                    ticketSubCellCount = ticketSubCell.getCount();
                    // read ticketSubCell.startDate
                    ticketSubCellStartDate = ticketSubCell.getStartDate();
                    // read ticketSubCell.isFacePic
                    ticketSubCellIsFacePic = ticketSubCell.isFacePic();
                    // read ticketSubCell.dottedLine
                    ticketSubCellDottedLine = ticketSubCell.getDottedLine();
                    // read ticketSubCell.seeTicketText
                    ticketSubCellSeeTicketText = ticketSubCell.getSeeTicketText();
                    // read ticketSubCell.startTime
                    ticketSubCellStartTime = ticketSubCell.getStartTime();
                    // read ticketSubCell.seatName
                    ticketSubCellSeatName = ticketSubCell.getSeatName();
                    // read ticketSubCell.bg
                    ticketSubCellBg = ticketSubCell.getBg();
                    // read ticketSubCell.venue
                    ticketSubCellVenue = ticketSubCell.getVenue();
                    // read ticketSubCell.stampType
                    ticketSubCellStampType = ticketSubCell.getStampType();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(ticketSubCellDottedLine) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // A null endDate leaves endDateDay null, so the empty test below stays false and
                // the row is laid out as if it had an end date, with blank texts.
                if (ticketSubCellEndDate != null) {
                    // read ticketSubCell.endDate.dayOfWeekColor
                    ticketSubCellEndDateDayOfWeekColor = ticketSubCellEndDate.getDayOfWeekColor();
                    // read ticketSubCell.endDate.year
                    ticketSubCellEndDateYear = ticketSubCellEndDate.getYear();
                    // read ticketSubCell.endDate.dayOfWeek
                    ticketSubCellEndDateDayOfWeek = ticketSubCellEndDate.getDayOfWeek();
                    // read ticketSubCell.endDate.day
                    ticketSubCellEndDateDay = ticketSubCellEndDate.getDay();
                }
                if (ticketSubCellStartDate != null) {
                    // read ticketSubCell.startDate.year
                    ticketSubCellStartDateYear = ticketSubCellStartDate.getYear();
                    // read ticketSubCell.startDate.day
                    ticketSubCellStartDateDay = ticketSubCellStartDate.getDay();
                    // read ticketSubCell.startDate.dayOfWeek
                    ticketSubCellStartDateDayOfWeek = ticketSubCellStartDate.getDayOfWeek();
                    // read ticketSubCell.startDate.dayOfWeekColor
                    ticketSubCellStartDateDayOfWeekColor = ticketSubCellStartDate.getDayOfWeekColor();
                }

                // read ticketSubCell.dottedLine ? View.VISIBLE : View.INVISIBLE
                dottedLineVisibility = ((ticketSubCellDottedLine) ? (0) : (4));
                // read ticketSubCell.bg == 1
                ticketSubCellBgOne = (ticketSubCellBg) == (1);
            // bg == 1 sets 0x4000; any other value sets 0x2000, which enables the bg == 2 and bg
            // == 3 tests further down.
            if((dirtyFlags & 0x5L) != 0) {
                if(ticketSubCellBgOne) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // Only an empty string counts as "no end date"; a null day does not.
                if (ticketSubCellEndDateDay != null) {
                    // read ticketSubCell.endDate.day.isEmpty()
                    ticketSubCellEndDateDayEmpty = ticketSubCellEndDateDay.isEmpty();
                }
            // An empty day sets bit 0x100 (inside 0x40500), which the next block tests to compute
            // concert-time visibility; a non-empty day sets 0x20280 instead.
            if((dirtyFlags & 0x5L) != 0) {
                if(ticketSubCellEndDateDayEmpty) {
                        dirtyFlags |= 0x40500L;
                }
                else {
                        dirtyFlags |= 0x20280L;
                }
            }

                // read ticketSubCell.endDate.day.isEmpty() ? View.GONE : View.VISIBLE
                endDateVisibility = ((ticketSubCellEndDateDayEmpty) ? (8) : (0));
                // read ticketSubCell.endDate.day.isEmpty() ? View.INVISIBLE : View.VISIBLE
                termMarkVisibility = ((ticketSubCellEndDateDayEmpty) ? (4) : (0));
        }
        // 0x2000 and 0x100 can only come from the 0x5 block above in this same pass, so this block
        // runs only when the cell is being rebound.
        if ((dirtyFlags & 0x2100L) != 0) {
            // Reached when bg is not 1. bg == 2 sets 0x1000; any other value sets 0x800, which
            // enables the bg == 3 test.
            if ((dirtyFlags & 0x2000L) != 0) {
                if (ticketSubCell != null) {
                    // read ticketSubCell.bg
                    ticketSubCellBg = ticketSubCell.getBg();
                }
                // read ticketSubCell.bg == 2
                ticketSubCellBgTwo = (ticketSubCellBg) == (2);
                if((dirtyFlags & 0x2000L) != 0) {
                    if(ticketSubCellBgTwo) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // Reached only when the end date's day is empty, because 0x100 comes from that branch.
            // Otherwise concertTimeVisibility keeps 0, and startTimeVisibility ignores it.
            if ((dirtyFlags & 0x100L) != 0) {
                boolean ticketSubCellIsConcertTimeVisible = false;
                if (ticketSubCell != null) {
                    // read ticketSubCell.isConcertTimeVisible()
                    ticketSubCellIsConcertTimeVisible = ticketSubCell.isConcertTimeVisible();
                }
                if((dirtyFlags & 0x100L) != 0) {
                    if(ticketSubCellIsConcertTimeVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read ticketSubCell.isConcertTimeVisible() ? View.VISIBLE : View.INVISIBLE
                concertTimeVisibility = ((ticketSubCellIsConcertTimeVisible) ? (0) : (4));
            }
        }
        // Worked cases: endDate.day "" gives endDateVisibility 8, termMark 4, and a start-time row
        // following concertTimeVisibility (0 or 4). A day of "12" gives 0 and 0 and removes the
        // row (8).
        if ((dirtyFlags & 0x5L) != 0) {
            // the start time row is only shown when there is no end date
            startTimeVisibility = ((ticketSubCellEndDateDayEmpty) ? (concertTimeVisibility) : (8));
        }
        // bg is neither 1 nor 2 here. bg 3 picks all_radius_10_white, and any other value (0, 4,
        // negatives) picks ticket_sub_cell_bg0.
        if ((dirtyFlags & 0x800L) != 0) {
            // read ticketSubCell.bg == 3
            boolean ticketSubCellBgThree = (ticketSubCellBg) == (3);
            if((dirtyFlags & 0x800L) != 0) {
                if(ticketSubCellBgThree) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read ticketSubCell.bg == 3 ? @drawable/all_radius_10_white : @drawable/ticket_sub_cell_bg0
            background = AppCompatResources.getDrawable(mboundView0.getContext(), (ticketSubCellBgThree) ? (ResourceIds.drawable.all_radius_10_white) : (ResourceIds.drawable.ticket_sub_cell_bg0));
        }
        // bg == 2 loads ticket_sub_cell_bg2. When 0x2000 is unset (bg == 1, or no cell rebind),
        // background is cleared here and may be set again just below.
        if ((dirtyFlags & 0x2000L) != 0) {
            if(ticketSubCellBgTwo) {
                background = AppCompatResources.getDrawable(mboundView0.getContext(), ResourceIds.drawable.ticket_sub_cell_bg2);
            }
        }
        else {
            background = null;
        }
        // Final say on the background: bg == 1 loads ticket_sub_cell_bg1. Example: bg 2 sets
        // 0x2000 and 0x1000 but not 0x800, so only the bg2 drawable is loaded.
        if ((dirtyFlags & 0x5L) != 0) {
            if(ticketSubCellBgOne) {
                background = AppCompatResources.getDrawable(mboundView0.getContext(), ResourceIds.drawable.ticket_sub_cell_bg1);
            }
        }
        else {
            background = null;
        }
        // All view writes sit under the same 0x5 mask, so one cell change rewrites every text,
        // colour, visibility, the background and the icon together.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.day1, ticketSubCellStartDateDay);
            TextViewBindingAdapter.setText(this.day2, ticketSubCellEndDateDay);
            TextViewBindingAdapter.setText(this.dayOfWeek1, ticketSubCellStartDateDayOfWeek);
            this.dayOfWeek1.setTextColor(ticketSubCellStartDateDayOfWeekColor);
            TextViewBindingAdapter.setText(this.dayOfWeek2, ticketSubCellEndDateDayOfWeek);
            this.dayOfWeek2.setTextColor(ticketSubCellEndDateDayOfWeekColor);
            this.dottedLine.setVisibility(dottedLineVisibility);
            TextViewBindingAdapter.setText(this.labelStart1, ticketSubCellStartDateLabel);
            this.mboundView0.setBackground(background);
            this.mboundView8.setVisibility(endDateVisibility);
            TextViewBindingAdapter.setText(this.seatName, ticketSubCellSeatName);
            TextViewBindingAdapter.setText(this.seeTicket, ticketSubCellSeeTicketText);
            this.startTime.setVisibility(startTimeVisibility);
            TextViewBindingAdapter.setText(this.startTime1, ticketSubCellStartTime);
            this.termMark.setVisibility(termMarkVisibility);
            TextViewBindingAdapter.setText(this.ticketCount, ticketSubCellCount);
            // With a null cell this receives stamp type 0 and isFacePic false.
            BindingAdapters.setTicketTypeIcon(this.ticketIconRoot, ticketSubCellStampType, ticketSubCellIsFacePic);
            TextViewBindingAdapter.setText(this.venue, ticketSubCellVenue);
            TextViewBindingAdapter.setText(this.year1, ticketSubCellStartDateYear);
            TextViewBindingAdapter.setText(this.year2, ticketSubCellEndDateYear);
        }
        // Attached only on a full rebind, after construction or invalidateAll, not on each cell
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback18);
        }
    }
    /**
     * Reads both variables at click time, so the latest view model and cell are used even if they
     * changed after the last bind.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        jp.soltara.tixpluslib.ticket.list.TicketListViewModel viewModel = mViewModel;
        jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketSubCell ticketSubCell = mTicketSubCell;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives before a view model is set is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSubCellClick(ticketSubCell);
        }
    }
    // dirty flags: 0x1 ticketSubCell, 0x2 viewModel, 0x4 full rebind; higher bits are set while binding
    private long mDirtyFlags = 0xffffffffffffffffL;
}
