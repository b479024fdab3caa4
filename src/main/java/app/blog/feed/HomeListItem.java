/*
 * Wraps one news entry, null for placeholder rows, with a given id, a span count of 3 and an
 * aspect ratio of 0.56.
 */
package app.blog.feed;

import app.home.ListItem;
import app.viewmodel.NewsInfo;

public final class HomeListItem extends ListItem {

    public final NewsInfo video;

    public final int spanCount;

    public HomeListItem(NewsInfo data, int id) {
        video = data;
        this.id = id;
        spanCount = 3;
        aspectRatio = 0.56f;
    }

    @Override
    public int getId() {
        return id;
    }
}
