/*
 * List item that wraps one video entry with a 1-based id and a fixed aspect ratio. The
 * three-argument form carries a view type; the two-argument form marks itself as a placeholder
 * when the entry is null.
 */
package app.blog.feed;

import app.home.ListItem;
import app.viewmodel.MovieListViewModel.MovieInfo;

public final class ContentItem extends ListItem<MovieInfo> {
    public int viewType;

    public ContentItem(MovieInfo movieInfo, int i, int viewType) {
        data = movieInfo;
        id = i;
        this.viewType = viewType;
        aspectRatio = 0.56f;
    }

    public ContentItem(MovieInfo movieInfo, int i) {
        data = movieInfo;
        id = i;
        aspectRatio = 0.6388889f;
        placeholder = movieInfo == null;
    }
}
