/*
 * Wraps one PhotoInfo at a list position with a fixed 2:3 aspect ratio; a null info marks the item
 * as a placeholder.
 */
package app.blog.feed;

import app.home.ListItem;
import app.viewmodel.PhotoListViewModel;

public final class PhotoItem extends ListItem<PhotoListViewModel.PhotoInfo> {
    public PhotoItem(PhotoListViewModel.PhotoInfo info, int position) {
        super();
        this.data = info;
        this.position = position;
        this.aspectRatio = 0.6666666666666666f;
        this.placeholder = (info == null);
    }

}
