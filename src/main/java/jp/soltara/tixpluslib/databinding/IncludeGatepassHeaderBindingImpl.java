/*
 * Fills five text views of a gate-pass header from a HeaderCell: name goes to orderName, concert
 * to venue, and artist, date and time to the views of the same names. Nothing is observed, so only
 * setHeaderCell and invalidateAll mark the binding dirty. executeBindings reads the cell's five
 * getters once per pass and applies each CharSequence with TextViewBindingAdapter.setText. A null
 * cell clears all five texts.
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

public class IncludeGatepassHeaderBindingImpl extends IncludeGatepassHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression get the fixed array slots 6 to 11, after the
        // tagged views in slots 0 to 5, so they can still be exposed as fields.
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.header_cell_area, 6);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.ticket_logo, 7);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.oval_left, 8);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.oval_right, 9);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.gatepass_view, 10);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.slide_bg_view, 11);
    }

    public IncludeGatepassHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 to 5 come from binding tags and 6 to 11 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeGatepassHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[4]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[3]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            );
        // Only the tagged views (slots 0 to 5) have their tags cleared. The id-mapped views were
        // found by id instead.
        this.artist.setTag(null);
        this.date.setTag(null);
        this.headerView.setTag(null);
        this.orderName.setTag(null);
        this.time.setTag(null);
        this.venue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit. The only mask used, 0x3, includes it, so the next pass
                // refills all five texts.
                mDirtyFlags = 0x2L;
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
        // BR.headerCell is the only accepted id. Any other id returns false and changes nothing.
        if (BR.headerCell == variableId) {
            setHeaderCell((jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.HeaderCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderCell(@Nullable jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.HeaderCell HeaderCell) {
        this.mHeaderCell = HeaderCell;
        synchronized(this) {
            // 0x1 marks the cell as changed. Because nothing inside the cell is observed, this is
            // the only path by which new header data reaches the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerCell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every call returns false and never causes a rebind.
        switch (localFieldId) {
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
        jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.HeaderCell headerCell = mHeaderCell;
        java.lang.CharSequence headerCellName = null;
        java.lang.CharSequence headerCellArtist = null;
        java.lang.CharSequence headerCellDate = null;
        java.lang.CharSequence headerCellConcert = null;
        java.lang.CharSequence headerCellTime = null;

        // 0x3 means the cell was replaced or a refresh was requested. Both need all five getters
        // re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null cell leaves all five values null, so the views are cleared, not left with
                // old text.
                if (headerCell != null) {
                    // read headerCell.name
                    headerCellName = headerCell.getName();
                    // read headerCell.artist
                    headerCellArtist = headerCell.getArtist();
                    // read headerCell.date
                    headerCellDate = headerCell.getDate();
                    // read headerCell.concert
                    headerCellConcert = headerCell.getConcert();
                    // read headerCell.time
                    headerCellTime = headerCell.getTime();
                }
        }
        // Uses the same mask as the reads, so the views are written only when the values were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artist, headerCellArtist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, headerCellDate);
            // The cell's name goes to orderName, and on the next line concert goes to venue, so
            // the getter and view names don't match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderName, headerCellName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, headerCellTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.venue, headerCellConcert);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerCell
        flag 1 (0x2L): null
    flag mapping end*/
}
