/*
 * Handles a click according to kind. Kind 0 opens the home row through HomeItemAdapter.onItemClick
 * with the HomeItem's position. Kind 1 passes owner, item and view to TicketPageAdapter.a. Any
 * other kind sends the title item's id to a ContentsTitleViewHolder listener, if one is set.
 */
package app.blog.feed;

import android.view.View;

import jp.quatedor.emtgecmodule.view.component.viewholder.ContentsTitleViewHolder;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageAdapter;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem;

public final class MultiClickListener implements View.OnClickListener{
    public final int kind;
    public final Object owner;
    public final Object item;

    public MultiClickListener(Object item1, Object item2, int kind) {
        super();
        this.kind = kind;
        this.owner = item1;
        this.item = item2;
    }

    @Override
    public final void onClick(View view) {
        // owner and item are cast to the types their kind expects; a mismatch throws
        // ClassCastException when the click happens.
        switch(this.kind){
            case 0: {
                ((HomeItemAdapter) this.owner).onItemClick(((HomeItem) this.item).position);
                return;
            }
            case 1:{
                TicketPageAdapter.a(((TicketPageAdapter) this.owner), (TicketPageViewItem) this.item, view);
                return;
            }
            default:{
                ContentsTitleViewHolder.ClickListener clickListener = (ContentsTitleViewHolder.ClickListener) this.owner;
                if (clickListener != null) {
                    clickListener.onClick(((ContentsTitleViewHolder.Item) this.item).getId());
                }
                return;
            }
        }
    }
}
