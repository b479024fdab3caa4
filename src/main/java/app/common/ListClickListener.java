package app.common;

import android.view.View;

import app.blog.feed.HomeItemAdapter;
import app.viewmodel.TopListViewModel;

import java.util.ArrayList;

/**
 * A tap on the feed header's fourth writer (kind 1): opens that writer's page through the feed.
 */
public final class ListClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeItemAdapter owner;
    public final ArrayList item;

    public ListClickListener(HomeItemAdapter owner, ArrayList item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Index 3 is the fourth writer; the list must hold at least four entries, or get throws.
        String detailUrl = ((TopListViewModel.FleetInfo) this.item.get(3)).detailUrl;
        // A writer with no page URL ignores the tap.
        if (detailUrl != null) {
            owner.header.fragment.onQueryChanged(detailUrl);
        }
    }
}
