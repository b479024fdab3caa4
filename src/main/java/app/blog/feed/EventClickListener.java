/*
 * Handles a click on a news row. For type 0 it gets the adapter's listener through the
 * ItemViewHolder and, when a listener is set, opens the news item's detailUrl with the listener
 * fragment's openSearch. Any other type ignores the click.
 */
package app.blog.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ItemThumbnailInfo;
import app.viewmodel.NewsInfo;

/**
 * イベントクリックリスナー
 */
public final class EventClickListener implements View.OnClickListener {
        public final int type;
        public final RecyclerView.ViewHolder holder;
        public final ItemThumbnailInfo item;
        /**
         * type 0 expects an EventListAdapter.ItemViewHolder with NewsInfo; other types do nothing.
         */
        public EventClickListener(RecyclerView.ViewHolder holder, ItemThumbnailInfo item, int type) {
            this.type = type;
            this.holder = holder;
            this.item = item;
        }
        @Override
        public void onClick(View v){
            switch (type) {
                case 0: {
                    CalendarFragment.Callback listener = ((EventListAdapter.ItemViewHolder) holder).getAdapter().listener;
                    // The news case does nothing until the adapter has a listener.
                    if (listener != null) {
                        // The item is stored as ItemThumbnailInfo but must be a NewsInfo here, or
                        // the cast throws.
                        String url = ((NewsInfo) item).detailUrl;
                        listener.getFragment().openSearch(url);
                    }
                    return;
                }
                default:
                    return;
            }

        }
}
