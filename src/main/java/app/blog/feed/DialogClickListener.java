/*
 * Handles a click on the home feed's fleet header. For kind 0, owner is the HomeItemAdapter and
 * item is the fleet list. The first fleet entry's detail URL, when not null, goes to the header
 * fragment's onQueryChanged. Every other kind does nothing.
 */
package app.blog.feed;

import android.view.View;

import java.util.ArrayList;

import app.viewmodel.TopListViewModel;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public DialogClickListener(Object item1, Object item2, int kind) {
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
                String detailUrl = ((TopListViewModel.FleetInfo) ((ArrayList) this.item).get(0)).detailUrl;
                if (detailUrl != null) {
                    adapter.header.fragment.onQueryChanged(detailUrl);
                }
                return;
            }
            default:
                return;
        }
    }
}
