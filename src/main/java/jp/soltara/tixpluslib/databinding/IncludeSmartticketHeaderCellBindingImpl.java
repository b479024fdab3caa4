/*
 * Implements the header cell binding. It fills the view fields from a 22-slot array built by
 * scanning the inflated layout, then on each binding pass copies text, colors and visibilities
 * from the current header cell data into those views. Setters record change bits in mDirtyFlags
 * under a lock and ask the library to rebind. executeBindings takes and clears those bits, derives
 * every value from one snapshot of the header cell, and writes to the views only when header bit
 * 0x1 or invalidate-all bit 0x4 is present. A click on the venue text passes through a generated
 * listener back into this object, which forwards it to the view model.
 */
package jp.soltara.tixpluslib.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.generated.callback.OnClickListener;
import jp.soltara.tixpluslib.ticket.BindingAdapters;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel;

public class IncludeSmartticketHeaderCellBindingImpl extends IncludeSmartticketHeaderCellBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout declares no included layouts to bind.
        sIncludes = null;
        // Views that have an id but no binding expression still need a slot in the mapped array,
        // so the constraint layout and ticket logo get slots 20 and 21, after the slots for bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.constraintLayout, 20);
        sViewsWithIds.put(ResourceIds.id.ticket_logo, 21);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    /**
     * Scans root once to collect its 22 bound or id-bearing views into an array, then hands that
     * array to the private constructor, which picks each view out by slot.
     */
    public IncludeSmartticketHeaderCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private IncludeSmartticketHeaderCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index follows the layout scan, so slot 3 becomes artist and slot 1 becomes
        // artistImage; the local field count is 0 because this binding tracks no observable
        // fields.
        super(bindingComponent, root, 0
            , (TextViewWrap) bindings[3]
            , (ImageView) bindings[1]
            , (TextViewWrap) bindings[5]
            , (ConstraintLayout) bindings[20]
            , (TextViewWrap) bindings[7]
            , (TextViewWrap) bindings[11]
            , (TextViewWrap) bindings[8]
            , (TextViewWrap) bindings[12]
            , (TextViewWrap) bindings[14]
            , (TextViewWrap) bindings[16]
            , (View) bindings[18]
            , (TextViewWrap) bindings[15]
            , (TextViewWrap) bindings[2]
            , (TextViewWrap) bindings[13]
            , (TextViewWrap) bindings[17]
            , (TextViewWrap) bindings[9]
            , (ImageView) bindings[21]
            , (TextViewWrap) bindings[4]
            , (TextViewWrap) bindings[19]
            , (TextViewWrap) bindings[6]
            , (TextViewWrap) bindings[10]
            );
        // Clears the markers the layout carried for the mapping step, now that each view has been
        // located.
        this.artist.setTag(null);
        this.artistImage.setTag(null);
        this.concert.setTag(null);
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.dayOfWeek1.setTag(null);
        this.dayOfWeek2.setTag(null);
        this.labelOpen.setTag(null);
        this.labelStart.setTag(null);
        this.margin.setTag(null);
        // Slot 0 is the layout root, which is kept here only so its tag can be cleared; it has no
        // field in the base class.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openTime.setTag(null);
        this.orderUser.setTag(null);
        this.separationLine.setTag(null);
        this.startTime.setTag(null);
        this.termMark.setTag(null);
        this.tour.setTag(null);
        this.venue.setTag(null);
        this.year1.setTag(null);
        this.year2.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view finds it instead
        // of mapping again.
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        // runs a binding handler if there is a pending binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the invalidate-all bit, and this counts as a full refresh: every
                // view update checks the mask 0x5, which includes it, and the click listener is
                // attached only under 0x4.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // several setter calls in a row are coalesced into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit counts as pending until executeBindings clears the flags,
            // including 0x2 from a view model change that no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches on generated BR ids. A known id given a value of the wrong type fails the
        // cast with ClassCastException, while an unknown id returns false and changes nothing.
        if (BR.headerCell == variableId) {
            setHeaderCell((SmartTicketViewItem.HeaderCell) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SmartTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderCell(SmartTicketViewItem.HeaderCell HeaderCell) {
        // The field is written before the lock is taken; only the dirty bit itself is updated
        // under synchronization.
        this.mHeaderCell = HeaderCell;
        synchronized(this) {
            // Bit 0x1 marks header data as changed; together with 0x4 it forms the 0x5 mask that
            // gates every header view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerCell);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SmartTicketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because the view model is read only when
            // the venue is clicked; a new value takes effect on the next click without any view
            // update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means that a setter running while views
            // are updated leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerCellArtist = null;
        java.lang.String headerCellOpen = null;
        Spanned headerCellOrderUser = null;
        java.lang.String headerCellVenue = null;
        SmartTicketViewItem.SmartTicketDate headerCellDate1 = null;
        java.lang.String headerCellTourImage = null;
        java.lang.String headerCellTour = null;
        boolean headerCellTourTitleVisible = false;
        boolean headerCellConcertTimeVisible = false;
        java.lang.String headerCellOpenLabel = null;
        java.lang.String headerCellStartLabel = null;
        java.lang.String headerCellStart = null;
        SmartTicketViewItem.SmartTicketDate headerCellDate2 = null;
        boolean headerCellUserNameVisible = false;
        boolean headerCellArtistVisible = false;
        java.lang.String headerCellConcert = null;
        boolean headerCellConcertDateVisible = false;
        boolean headerCellVenueEmpty = false;
        java.lang.String headerCellDate1DayOfWeek = null;
        java.lang.String headerCellDate1Day = null;
        int headerCellDate1DayOfWeekColor = 0;
        java.lang.String headerCellDate1Year = null;
        boolean headerCellTourImageNull = false;
        int tourVisibility = 0;
        boolean concertTimeHidden = false;
        int orderUserVisibility = 0;
        int artistVisibility = 0;
        int date1Visibility = 0;
        java.lang.String headerCellDate2Day = null;
        java.lang.String headerCellDate2Year = null;
        java.lang.String headerCellDate2DayOfWeek = null;
        int headerCellDate2DayOfWeekColor = 0;
        int timeVisibility = 0;
        boolean headerCellDate2DayEmpty = false;
        boolean headerCellDate2YearEmpty = false;
        int marginVisibility = 0;
        boolean concertDateHidden = false;
        boolean tourImageEmpty = false;
        java.lang.String venueText = null;
        boolean year2Hidden = false;
        boolean separationLineHidden = false;
        boolean date2Hidden = false;
        int year2Visibility = 0;
        int separationLineVisibility = 0;
        int artistImageVisibility = 0;
        int date2Visibility = 0;
        // Reads the header cell once, so the whole pass uses one consistent reference even if a
        // setter replaces it meanwhile.
        jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.HeaderCell headerCell = mHeaderCell;

        if ((dirtyFlags & 0x5L) != 0) {



                // When the header cell is null, every value keeps its default. The result is blank
                // text, with artist, tour and date1 INVISIBLE and orderUser and the open/start
                // views GONE.
                if (headerCell != null) {
                    // read headerCell.artist
                    headerCellArtist = headerCell.getArtist();
                    // read headerCell.open
                    headerCellOpen = headerCell.getOpen();
                    // read headerCell.orderUser
                    headerCellOrderUser = headerCell.getOrderUser();
                    // read headerCell.venue
                    headerCellVenue = headerCell.getVenue();
                    // read headerCell.date1
                    headerCellDate1 = headerCell.getDate1();
                    // read headerCell.tourImage
                    headerCellTourImage = headerCell.getTourImage();
                    // read headerCell.tour
                    headerCellTour = headerCell.getTour();
                    // read headerCell.tourTitleVisible
                    headerCellTourTitleVisible = headerCell.isTourTitleVisible();
                    // read headerCell.concertTimeVisible
                    headerCellConcertTimeVisible = headerCell.isConcertTimeVisible();
                    // read headerCell.openLabel
                    headerCellOpenLabel = headerCell.getOpenLabel();
                    // read headerCell.startLabel
                    headerCellStartLabel = headerCell.getStartLabel();
                    // read headerCell.start
                    headerCellStart = headerCell.getStart();
                    // read headerCell.date2
                    headerCellDate2 = headerCell.getDate2();
                    // read headerCell.userNameVisible
                    headerCellUserNameVisible = headerCell.isUserNameVisible();
                    // read headerCell.artistVisible
                    headerCellArtistVisible = headerCell.isArtistVisible();
                    // read headerCell.concert
                    headerCellConcert = headerCell.getConcert();
                    // read headerCell.concertDateVisible
                    headerCellConcertDateVisible = headerCell.isConcertDateVisible();
                }
            // The bits set from here on record which way each condition went. They are ORed into
            // the local copy only, so they never reach mDirtyFlags and are discarded when the
            // method returns.
            if((dirtyFlags & 0x5L) != 0) {
                if(headerCellTourTitleVisible) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(headerCellUserNameVisible) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(headerCellArtistVisible) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(headerCellConcertDateVisible) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
                // A null venue does not count as empty, so only an empty string switches the venue
                // text to the concert name.
                if (headerCellVenue != null) {
                    // read headerCell.venue.isEmpty()
                    headerCellVenueEmpty = headerCellVenue.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(headerCellVenueEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
                if (headerCellDate1 != null) {
                    // read headerCell.date1.dayOfWeek
                    headerCellDate1DayOfWeek = headerCellDate1.getDayOfWeek();
                    // read headerCell.date1.day
                    headerCellDate1Day = headerCellDate1.getDay();
                    // read headerCell.date1.dayOfWeekColor
                    headerCellDate1DayOfWeekColor = headerCellDate1.getDayOfWeekColor();
                    // read headerCell.date1.year
                    headerCellDate1Year = headerCellDate1.getYear();
                }
                headerCellTourImageNull = headerCellTourImage == null;

                    // Tour, artist and first-date views become INVISIBLE rather than GONE and keep
                    // their space in the layout, while the order user collapses with GONE.
                    tourVisibility = (headerCellTourTitleVisible) ? (View.VISIBLE) : (View.INVISIBLE);
                    concertTimeHidden = !headerCellConcertTimeVisible;
                    orderUserVisibility = (headerCellUserNameVisible) ? (View.VISIBLE) : (View.GONE);
                    artistVisibility = (headerCellArtistVisible) ? (View.VISIBLE) : (View.INVISIBLE);
                    date1Visibility = (headerCellConcertDateVisible) ? (View.VISIBLE) : (View.INVISIBLE);
            // Bit 0x8 (tour image present) later gates the isEmpty check, so that check never runs
            // on null; the null case is folded back in when tourImageEmpty is finalized.
            if((dirtyFlags & 0x5L) != 0) {
                if(headerCellTourImageNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
                if((dirtyFlags & 0x5L) != 0) {
                    // 0x880 includes 0x80, one of the bits that later requires concertDateHidden
                    // to be computed for the separation line.
                    if(concertTimeHidden) {
                        dirtyFlags |= 0x1100L;
                    } else {
                        dirtyFlags |= 0x880L;
                    }
                }
                if (headerCellDate2 != null) {
                    // read headerCell.date2.day
                    headerCellDate2Day = headerCellDate2.getDay();
                    // read headerCell.date2.year
                    headerCellDate2Year = headerCellDate2.getYear();
                    // read headerCell.date2.dayOfWeek
                    headerCellDate2DayOfWeek = headerCellDate2.getDayOfWeek();
                    // read headerCell.date2.dayOfWeekColor
                    headerCellDate2DayOfWeekColor = headerCellDate2.getDayOfWeekColor();
                }
                // All four open/start views share this value, so they appear or collapse together.
                timeVisibility = concertTimeHidden ? View.GONE : View.VISIBLE;
                // A null second-date day counts as not empty, which leaves the second date
                // governed only by concert date visibility.
                if (headerCellDate2Day != null) {
                    // read headerCell.date2.day.isEmpty()
                    headerCellDate2DayEmpty = headerCellDate2Day.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(headerCellDate2DayEmpty) {
                    dirtyFlags |= 0x100040000L;
                } else {
                    // The 0x20000 part of this value signals that date2Hidden will depend on
                    // concertDateHidden.
                    dirtyFlags |= 0x80020000L;
                }
            }
                if(headerCellDate2Year != null) {
                    // read headerCell.date2.year.isEmpty()
                    headerCellDate2YearEmpty = headerCellDate2Year.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(headerCellDate2YearEmpty) {
                    // 0x40 (year2 empty) hides year2 outright; 0x20 instead means its visibility
                    // depends on concertDateHidden.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
                // The margin view appears exactly when the second-date day is an empty string: a
                // day of "" gives VISIBLE, and "12" or null gives GONE.
                marginVisibility = (headerCellDate2DayEmpty) ? (View.VISIBLE) : (View.GONE);
        }

        // concertDateHidden is computed only if at least one of year2, the separation line or
        // date2 took the branch that depends on it; when all three are already hidden for their
        // own reason, it stays false and is not read.
        if((dirtyFlags & 0x200a0L) != 0) {
                // read !headerCell.concertDateVisible
                concertDateHidden = !headerCellConcertDateVisible;
        }
        // At this point tourImageEmpty can only become true for a non-null empty string; a null
        // image is handled in the next block.
        if((dirtyFlags & 0x8L) != 0) {
                if (headerCellTourImage != null) {
                    // read headerCell.tourImage.isEmpty()
                    tourImageEmpty = headerCellTourImage.isEmpty();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The venue view falls back to the concert name only for an empty venue: venue "" with
            // concert "Live" shows "Live", venue "Hall" shows "Hall", and a null venue shows no
            // text.
            venueText = headerCellVenueEmpty ? headerCellConcert : headerCellVenue;
            // A tour image that is null or empty hides artistImage with GONE.
            tourImageEmpty = (headerCellTourImageNull) ? true : tourImageEmpty;
            // Each of these three hides its views when its own data is empty or the concert date
            // is hidden, so a non-empty year2 with concertDateVisible false still ends up GONE.
            year2Hidden = (headerCellDate2YearEmpty) ? true : concertDateHidden;
            // The separation line shows only when both concert time and concert date are visible.
            separationLineHidden = (concertTimeHidden) ? true : concertDateHidden;
            date2Hidden = (headerCellDate2DayEmpty) ? true : concertDateHidden;
                    if ((dirtyFlags & 0x5L) != 0) {
                        if (tourImageEmpty) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if (year2Hidden) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if (separationLineHidden) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if (date2Hidden) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
            year2Visibility = year2Hidden ? View.GONE : View.VISIBLE;
            separationLineVisibility = separationLineHidden ? View.GONE : View.VISIBLE;
            artistImageVisibility = tourImageEmpty ? View.GONE : View.VISIBLE;
            date2Visibility = date2Hidden ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Views are written only when header data changed or everything was invalidated. The
            // date1 and date2 groups share one visibility per group (day, day of week, and year1
            // or the term mark), while year2 follows its own rule.
            TextViewBindingAdapter.setText(this.artist, headerCellArtist);
            this.artist.setVisibility(artistVisibility);
            this.artistImage.setVisibility(artistImageVisibility);
            // The tour image string reaches the project adapter even when it is null or empty, a
            // case in which artistImage has just been set to GONE.
            BindingAdapters.setTourImage(this.artistImage, headerCellTourImage);
            TextViewBindingAdapter.setText(this.concert, headerCellConcert);
            TextViewBindingAdapter.setText(this.day1, headerCellDate1Day);
            this.day1.setVisibility(date1Visibility);
            TextViewBindingAdapter.setText(this.day2, headerCellDate2Day);
            this.day2.setVisibility(date2Visibility);
            TextViewBindingAdapter.setText(this.dayOfWeek1, headerCellDate1DayOfWeek);
            // Without a date1 the color stays 0, which as an ARGB value is fully transparent.
            this.dayOfWeek1.setTextColor(headerCellDate1DayOfWeekColor);
            this.dayOfWeek1.setVisibility(date1Visibility);
            TextViewBindingAdapter.setText(this.dayOfWeek2, headerCellDate2DayOfWeek);
            this.dayOfWeek2.setTextColor(headerCellDate2DayOfWeekColor);
            this.dayOfWeek2.setVisibility(date2Visibility);
            TextViewBindingAdapter.setText(this.labelOpen, headerCellOpenLabel);
            this.labelOpen.setVisibility(timeVisibility);
            TextViewBindingAdapter.setText(this.labelStart, headerCellStartLabel);
            this.labelStart.setVisibility(timeVisibility);
            this.margin.setVisibility(marginVisibility);
            TextViewBindingAdapter.setText(this.openTime, headerCellOpen);
            this.openTime.setVisibility(timeVisibility);
            TextViewBindingAdapter.setText(this.orderUser, headerCellOrderUser);
            this.orderUser.setVisibility(orderUserVisibility);
            this.separationLine.setVisibility(separationLineVisibility);
            TextViewBindingAdapter.setText(this.startTime, headerCellStart);
            this.startTime.setVisibility(timeVisibility);
            this.termMark.setVisibility(date2Visibility);
            TextViewBindingAdapter.setText(this.tour, headerCellTour);
            this.tour.setVisibility(tourVisibility);
            TextViewBindingAdapter.setText(this.venue, venueText);
            TextViewBindingAdapter.setText(this.year1, headerCellDate1Year);
            this.year1.setVisibility(date1Visibility);
            TextViewBindingAdapter.setText(this.year2, headerCellDate2Year);
            this.year2.setVisibility(year2Visibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only under the invalidate-all bit because the callback object never
            // changes, so a rebind after a header change does not reattach it.
            this.venue.setOnClickListener(mCallback13);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The view model is read at click time, so a null one makes the click do nothing and a
        // newly set one is used without a rebind; sourceId goes unchecked because this binding has
        // only one callback, with id 1.
        jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onMapClick();
        }
    }
}
