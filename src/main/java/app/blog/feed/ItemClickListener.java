/*
 * Click listener bound to one adapter position. onClick forwards that position, fixed when the
 * listener was made, to the owning ContentAdapter's onItemClick.
 */
package app.blog.feed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ContentAdapter owner;
    public final int position;

    public ItemClickListener(ContentAdapter contentAdapter, int i) {
        this.owner = contentAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onItemClick(this.position);
    }
}
