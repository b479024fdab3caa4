/*
 * Click handler that closes the photo detail fragment it holds, through closeFragment, each time
 * the view is tapped.
 */
package app.blog.feed;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final PhotoDetailFragment fragment;

    public BackClickListener(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.closeFragment();
    }
}
