package app.blog.feed;

import android.view.View;

/**
 * A tap on a feed video row (kind 0): the feed opens the row's detail.
 */
public final class HomeItemClickListener implements View.OnClickListener {
    public final HomeItemAdapter adapter;
    public final HomeItem item;
    public final int kind;

    public HomeItemClickListener(HomeItemAdapter adapter, HomeItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Passes the item's id, not the adapter position; onItemClick hands it to the listener as
        // its position argument.
        adapter.onItemClick(item.id);
    }
}
