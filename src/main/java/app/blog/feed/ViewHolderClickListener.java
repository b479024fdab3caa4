/*
 * Sends a click to one of three targets chosen by kind: the home feed's fleet header, a product
 * info listener, or a select-type listener.
 */
package app.blog.feed;

import android.view.View;

import java.util.ArrayList;

import app.viewmodel.TopListViewModel;
import jp.quatedor.emtgecmodule.view.component.viewholder.ProductInfoViewHolder;
import jp.quatedor.emtgecmodule.view.component.viewholder.SelectTypeItemViewHolder;

/**
 * The meaning of `owner` and `item` depends on `kind`. A null listener or URL makes the click a
 * no-op.
 */
public final class ViewHolderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ViewHolderClickListener(Object item1, Object item2, int kind) {
        super();
        this.kind = kind;
        this.owner = item1;
        this.item = item2;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind){
            case 0: {
                HomeItemAdapter adapter = (HomeItemAdapter) this.owner;
                // Kind 0 reads the third fleet entry (index 2), so the list must hold at least
                // three entries. Its detail URL goes to the header fragment's onQueryChanged,
                // which HomeFragment passes to startSearch.
                String detailUrl = ((TopListViewModel.FleetInfo) ((ArrayList) this.item).get(2)).detailUrl;
                if (detailUrl != null) {
                    adapter.header.fragment.onQueryChanged(detailUrl);
                }
                return;
            }
            case 2: {
                ProductInfoViewHolder.ClickListener clickListener = (ProductInfoViewHolder.ClickListener) this.owner;
                if (clickListener != null) {
                    // Kind 2 reports the product item's position.
                    clickListener.onItemClick(((ProductInfoViewHolder.Item) this.item).getPosition());
                }
                return;
            }
            // Kind 1 and every other kind except 0 and 2 come here, and owner and item are cast to
            // the select-type types.
            default:{
                SelectTypeItemViewHolder.ClickListener clickListener = (SelectTypeItemViewHolder.ClickListener) this.owner;
                if (clickListener != null) {
                    clickListener.onSelect(((SelectTypeItemViewHolder.Item) this.item).getPosition());
                }
                return;
            }
        }
    }
}
