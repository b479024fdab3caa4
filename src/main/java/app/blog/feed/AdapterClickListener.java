/*
 * Forwards a click on a home feed row to HomeItemAdapter.onItemClick, using the row position fixed
 * when the listener was built.
 */
package app.blog.feed;

import android.view.View;

public final class AdapterClickListener implements View.OnClickListener {
    public final int position;
    public final HomeItemAdapter adapter;

    public AdapterClickListener(HomeItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.onItemClick(position);
    }
}
