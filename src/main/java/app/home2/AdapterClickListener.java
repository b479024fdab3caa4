/*
 * Click listener that passes a position, fixed at construction, to the adapter's onItemClick, so
 * each bound view reports its own row.
 */
package app.home2;

import android.view.View;

public final class AdapterClickListener implements View.OnClickListener {

    public final ContentListAdapter adapter;
    public final int position;

    public AdapterClickListener(ContentListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick(position);
    }
}
