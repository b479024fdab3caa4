/*
 * Shows the new-collection cell. An integer flag on the bound NewCollectionCell chooses which of
 * three views is visible. Four clickable views forward taps to
 * TicketListViewModel.onNewCollectionClick along with the current cell. The setters and
 * invalidateAll record what changed as bits in mDirtyFlags and call requestRebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views that depend
 * on them. Click listeners are attached only when the full-rebind bit 0x4 is set, which the
 * constructor's invalidateAll ensures for the first binding pass.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.generated.callback.OnClickListener;
import jp.soltara.tixpluslib.ticket.list.TicketListViewItem.NewCollectionCell;
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel;

public class IncludeNewCollectionCellBindingImpl extends IncludeNewCollectionCellBinding implements OnClickListener.Listener {

    /**
     * Null, so mapBindings resolves no nested include layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views carry no binding expression but are exposed as fields. Slots 6 and 7 follow
        // the five tagged views and the root (0–5) in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.short_collection_base, 6);
        sViewsWithIds.put(R.id.short_collection, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Private because the base class does not expose it. It still receives mCallback29, so it can
     * only be reached through bindings slot 4.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;

    public IncludeNewCollectionCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0–5 come from tagged views and 6–7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeNewCollectionCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // After mapping, the tags are replaced: null for collectionAndLottery and the root, and
        // fixed strings "1" or "2" for the clickable views, which keep them.
        this.collectionAndLottery.setTag(null);
        this.longCollection.setTag("1");
        this.longLottery.setTag("2");
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag("1");
        this.shortLottery.setTag("2");
        // Associates the root view with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 3);
        mCallback30 = new OnClickListener(this, 4);
        mCallback28 = new OnClickListener(this, 2);
        // Runs last so the first binding pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops the initial all-ones value. 0x4 alone is
                // enough because executeBindings tests both 0x5 and 0x4.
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
        // Unknown ids return false so the caller can tell the variable is not used by this layout.
        // A value of the wrong type fails the cast with ClassCastException.
        if (BR.newCollectionCell == variableId) {
            setNewCollectionCell((NewCollectionCell) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TicketListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewCollectionCell(@Nullable NewCollectionCell newCollectionCell) {
        // The field is written before the dirty bit, so the next executeBindings reads the new
        // cell.
        this.mNewCollectionCell = newCollectionCell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newCollectionCell);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TicketListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x2, because the view model is only read when a
            // click happens and needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int collectionAndLotteryVisibility = 0;
        int longCollectionVisibility = 0;
        boolean isTypeCollection = false;
        boolean isTypeThree = false;
        int longLotteryVisibility = 0;
        boolean isTypeNoEntryRequired = false;
        NewCollectionCell newCollectionCell = mNewCollectionCell;
        int newCollectionFlg = 0;
        int flgOneVisibility = 0;
        int flgTwoVisibility = 0;
        int flgThreeVisibility = 0;

        // 0x5 means the cell changed (0x1) or a full rebind (0x4) is due.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null cell leaves newCollectionFlg at 0, so all three checks fail and all three
                // views end up GONE.
                if (newCollectionCell != null) {
                    // read newCollectionCell.newCollectionFlg
                    newCollectionFlg = newCollectionCell.getNewCollectionFlg();
                }


                // read newCollectionFlg == 3
                isTypeThree = (newCollectionFlg) == (3);
                // read newCollectionFlg == 1
                isTypeCollection = (newCollectionFlg) == (1);
                // read newCollectionFlg == 2
                isTypeNoEntryRequired = (newCollectionFlg) == (2);
            if((dirtyFlags & 0x5L) != 0) {
                if(isTypeThree) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isTypeCollection) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isTypeNoEntryRequired) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read newCollectionFlg == 3 ? view.VISIBLE : view.GONE
                flgThreeVisibility = ((isTypeThree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read newCollectionFlg == 1 ? view.VISIBLE : view.GONE
                flgOneVisibility = ((isTypeCollection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read newCollectionFlg == 2 ? view.VISIBLE : view.GONE
                flgTwoVisibility = ((isTypeNoEntryRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                collectionAndLotteryVisibility = flgThreeVisibility;
                longCollectionVisibility = flgOneVisibility;
                longLotteryVisibility = flgTwoVisibility;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.collectionAndLottery.setVisibility(collectionAndLotteryVisibility);
            this.longCollection.setVisibility(longCollectionVisibility);
            this.longLottery.setVisibility(longLotteryVisibility);
        }
        // Listeners do not depend on any variable, so they are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.longCollection.setOnClickListener(mCallback27);
            this.longLottery.setOnClickListener(mCallback28);
            this.mboundView4.setOnClickListener(mCallback29);
            this.shortLottery.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Each case reads mViewModel and mNewCollectionCell at tap time. The tap is dropped while
        // no view model is set. All four cases call the same method, so only the view argument
        // tells the handler which view was tapped.
        switch(sourceId) {
            case 1: {
                NewCollectionCell newCollectionCell = mNewCollectionCell;
                boolean viewModelNotNull;
                TicketListViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onNewCollectionClick(view, newCollectionCell);
                }


                break;
            }
            case 3: {
                TicketListViewModel viewModel = mViewModel;
                NewCollectionCell newCollectionCell = mNewCollectionCell;
                boolean viewModelNotNull;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onNewCollectionClick(view, newCollectionCell);
                }


                break;
            }
            case 4: {
                TicketListViewModel viewModel = mViewModel;
                NewCollectionCell newCollectionCell = mNewCollectionCell;
                boolean viewModelNotNull;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onNewCollectionClick(view, newCollectionCell);
                }


                break;
            }
            case 2: {
                NewCollectionCell newCollectionCell = mNewCollectionCell;
                TicketListViewModel viewModel = mViewModel;
                boolean viewModelNotNull;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onNewCollectionClick(view, newCollectionCell);
                }


                break;
            }
        }
    }
    // dirty flags: 0x1 newCollectionCell, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
