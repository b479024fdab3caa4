/*
 * Gives each grid position its span count: a GridItem takes as many of the grid's three spans as
 * its columns field, and any other item takes one.
 */
package app.blog.feed;

import androidx.recyclerview.widget.GridLayoutManager;

import app.home.ListItem;

public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final PhotoDetailFragment fragment;

    public PhotoSpanSizeLookup(PhotoDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        ListItem item = fragment.adapter.getItem(position);
        if (item instanceof GridItem) {
            return ((GridItem) item).columns;
        }
        return 1;
    }
}
