/*
 * Gives the friendList grid a span width for each cell by reading the item from the fragment's
 * firstAdapter at layout time. A ListItem supplies its own spanSize; any other item takes one
 * span.
 */
package app.home2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.home.ListItemBase;

/**
 * HomeFragment の GridLayoutManager スパンルックアップ。
 */
public final class TopSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final HomeFragment fragment;

    public TopSpanLookup(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        ListItemBase item = fragment.firstAdapter.getItem(position);
        if (item instanceof ListItem) {
            return ((ListItem) item).spanSize;
        }
        return 1;
    }
}
