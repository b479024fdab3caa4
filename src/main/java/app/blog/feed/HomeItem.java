/*
 * Describes one home list row. The first constructor builds a content row (viewType 8) whose id
 * and position are the given number; the second builds a header row (viewType 9) that holds a
 * list.
 */
package app.blog.feed;

import java.util.ArrayList;

import app.home.ListItem;
import app.viewmodel.TopListViewModel;

public final class HomeItem extends ListItem {
    final public int viewType;
    public TopListViewModel.TopInfo data;
    public ArrayList imageList;

    static {
        Integer.parseInt("13");
        Integer.parseInt("18");
    }

    public HomeItem(TopListViewModel.TopInfo info, int position){
        this.data = info;
        this.position = position;
        this.id = position;
        this.viewType = 8;
        // Default height-to-width ratio; onContentsLoaded may replace it with one from the data.
        this.aspectRatio = 0.5611111f;
    }

    public HomeItem(ArrayList arrayList) {
        this.imageList = arrayList;
        this.viewType = 9;
        this.aspectRatio = 0.18805555f;
    }
}
