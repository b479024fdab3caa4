/*
 * Fills the artist, tour title, thumbnail and today label of a ticket list cell from a TicketCell,
 * whenever the cell is set or the binding is invalidated. Nothing is observed: the cell's getters
 * are read once per bind, so changes inside the same cell object show only after setTicketCell or
 * invalidateAll. Bit 0x1 marks a new cell and 0x4 a full invalidation; the view model is only
 * stored.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;

public class ViewTicketListCellBindingImpl extends ViewTicketListCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // wavy_line is mapped by its id into slot 5; it is the one bound view whose tag the
        // constructor does not clear.
        sViewsWithIds.put(ResourceIds.id.wavy_line, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewTicketListCellBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: 0 root layout, 1 today text, 2 thumbnail, 3 artist, 4 tour title, 5 wavy
        // line.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private ViewTicketListCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the slot count means no LiveData or observable fields are tracked, which
        // is why onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[1]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.artist.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        this.todayText.setTag(null);
        this.tourTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in the 0x5 mask that every block of executeBindings tests, so this
                // refreshes all views.
                mDirtyFlags = 0x4L;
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
        if (BR.ticketCell == variableId) {
            setTicketCell((jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketCell) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.list.TicketListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketCell(@Nullable jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketCell TicketCell) {
        this.mTicketCell = TicketCell;
        synchronized(this) {
            // 0x1 is also in the 0x5 mask, so a new cell, including null, rewrites every bound
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketCell);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.list.TicketListViewModel viewModel) {
        // Only stored: it marks no dirty bit and requests no rebind, and executeBindings never
        // reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the pending bits under the lock, so a setTicketCell during the bind
            // schedules a fresh pass.
            mDirtyFlags = 0;
        }
        boolean ticketCellFutureFlg = false;
        jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketCell ticketCell = mTicketCell;
        boolean ticketCellTodayFlgEqualsTicketCellTodayFlgTicketCellFutureFlg = false;
        int ticketCellCellHeight = 0;
        java.lang.String ticketCellArtist = null;
        boolean ticketCellTodayFlgEqualsTicketCellTodayFlg = false;
        java.lang.String ticketCellTodayText = null;
        java.lang.String ticketCellTourTitle = null;
        int ticketCellThumbnailMarginColor = 0;
        java.lang.String ticketCellThumbnail = null;
        int ticketCellTodayFlg = 0;
        int ticketCellTodayFlgEqualsTicketCellTodayFlgTicketCellFutureFlgViewVISIBLEViewGONE = 0;
        int ticketCellTodayTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null cell every value keeps its default: null texts, height 0, colour 0
            // (fully transparent in ARGB) and todayFlg 0.
            if (ticketCell != null) {
                ticketCellCellHeight = ticketCell.getCellHeight();
                ticketCellThumbnailMarginColor = ticketCell.getThumbnailMarginColor();
                ticketCellTodayText = ticketCell.getTodayText();
                ticketCellArtist = ticketCell.getArtist();
                ticketCellTodayTextColor = ticketCell.getTodayTextColor();
                ticketCellTourTitle = ticketCell.getTourTitle();
                ticketCellThumbnail = ticketCell.getThumbnail();
                ticketCellTodayFlg = ticketCell.getTodayFlg();
            }


            // read ticketCell.todayFlg == 1
            ticketCellTodayFlgEqualsTicketCellTodayFlg = (ticketCellTodayFlg) == (1);
            if ((dirtyFlags & 0x5L) != 0) {
                if (ticketCellTodayFlgEqualsTicketCellTodayFlg) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // futureFlg is read only when todayFlg is not 1, which is when bit 0x20 was set just
        // above. A cell for today shows the label whatever its future flag is.
        if ((dirtyFlags & 0x20L) != 0) {
            if (ticketCell != null) {
                // read ticketCell.futureFlg
                ticketCellFutureFlg = ticketCell.getFutureFlg();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // read ticketCell.todayFlg == 1 ? true : ticketCell.futureFlg
                ticketCellTodayFlgEqualsTicketCellTodayFlgTicketCellFutureFlg = ((ticketCellTodayFlgEqualsTicketCellTodayFlg) ? (true) : (ticketCellFutureFlg));

                if ((dirtyFlags & 0x5L) != 0) {
                    if (ticketCellTodayFlgEqualsTicketCellTodayFlgTicketCellFutureFlg) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read (ticketCell.todayFlg == 1 ? true : ticketCell.futureFlg) ? View.VISIBLE : View.GONE
                ticketCellTodayFlgEqualsTicketCellTodayFlgTicketCellFutureFlgViewVISIBLEViewGONE = ((ticketCellTodayFlgEqualsTicketCellTodayFlgTicketCellFutureFlg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artist, ticketCellArtist);
            jp.soltara.tixpluslib.ticket.BindingAdapters.setThumbnailHeight(this.thumbnail, ticketCellCellHeight);
            // The thumbnail string and margin colour go together to
            // BindingAdapters.setThumbnailImage, after setThumbnailHeight has applied the cell
            // height.
            jp.soltara.tixpluslib.ticket.BindingAdapters.setThumbnailImage(this.thumbnail, ticketCellThumbnail, ticketCellThumbnailMarginColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayText, ticketCellTodayText);
            // Applies the value as a colour int, not a colour resource id, so 0 from a null cell
            // gives transparent text.
            this.todayText.setTextColor(ticketCellTodayTextColor);
            this.todayText.setVisibility(ticketCellTodayFlgEqualsTicketCellTodayFlgTicketCellFutureFlgViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tourTitle, ticketCellTourTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
