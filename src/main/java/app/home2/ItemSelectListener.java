/*
 * Forwards a tap to the adapter's listener as onItemSelected, using the item id and flag fixed at
 * construction. The listener is read at click time, and if it is null the tap does nothing.
 */
package app.home2;

import android.view.View;

import ui.ItemEventListenerApi;

public final class ItemSelectListener implements View.OnClickListener {

    public final ContentListAdapter adapter;
    public final int itemId;
    public final boolean checked;

    public ItemSelectListener(ContentListAdapter adapter, int itemId, boolean checked) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.checked = checked;
    }

    @Override
    public void onClick(View view) {
        ItemEventListenerApi listener = adapter.listener;
        if (listener != null) {
            listener.onItemSelected(itemId, checked);
        }
    }
}
