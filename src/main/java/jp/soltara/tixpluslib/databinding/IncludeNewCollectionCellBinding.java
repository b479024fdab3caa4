/*
 * Holds typed references to the views of the include_new_collection_cell layout and two bindable
 * variables, a NewCollectionCell and a TicketListViewModel. A concrete subclass decides how
 * changes to those variables reach the views. Instances come from the inflate overloads, which all
 * end in inflateInternal with the layout resource, or from bind for a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.ticket.list.TicketListViewItem.NewCollectionCell;
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel;

public abstract class IncludeNewCollectionCellBinding extends ViewDataBinding {

    /**
     * Protected so the subclass can assign it inside setNewCollectionCell; the getter returns
     * whatever was stored last.
     */
    @Bindable
    protected NewCollectionCell mNewCollectionCell;
    @Bindable
    protected TicketListViewModel mViewModel;

    /**
     * Final and set once in the constructor. The subclass looks the views up in the inflated
     * layout and passes them in parameter order.
     */
    public final LinearLayout collectionAndLottery;
    public final ImageView longCollection;
    public final ImageView longLottery;
    public final ImageView shortCollection;
    public final ImageView shortCollectionBase;
    public final ImageView shortLottery;
    public IncludeNewCollectionCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout collectionAndLottery
        , ImageView longCollection
        , ImageView longLottery
        , ImageView shortCollection
        , ImageView shortCollectionBase
        , ImageView shortLottery
    ) {
        // _localFieldCount goes straight to ViewDataBinding and sizes the slots for observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.collectionAndLottery = collectionAndLottery;
        this.longCollection = longCollection;
        this.longLottery = longLottery;
        this.shortCollection = shortCollection;
        this.shortCollectionBase = shortCollectionBase;
        this.shortLottery = shortLottery;
    }

    /**
     * The subclass stores the value, marks it as changed and schedules a rebind.
     */
    public abstract void setNewCollectionCell(@Nullable NewCollectionCell newCollectionCell);

    public NewCollectionCell getNewCollectionCell() {
        return mNewCollectionCell;
    }

    public abstract void setViewModel(@Nullable TicketListViewModel viewModel);

    public TicketListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static IncludeNewCollectionCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Both non-deprecated inflate overloads fill in the default component and reach the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeNewCollectionCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeNewCollectionCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view that the caller must add
        // to a hierarchy.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static IncludeNewCollectionCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here, so this is the only place the layout resource is named for
        // inflation.
        return inflateInternal(inflater, R.layout.include_new_collection_cell, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeNewCollectionCellBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeNewCollectionCellBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from include_new_collection_cell.
        return (IncludeNewCollectionCellBinding)bind(bindingComponent, view, R.layout.include_new_collection_cell);
    }
}
