/*
 * Click handler for the viewer's close control: each tap calls closeFragment on the photo viewer
 * fragment it holds.
 */
package app.blog.feed;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final PhotoViewerFragment fragment;

    public CloseClickListener(PhotoViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.closeFragment();
    }
}
