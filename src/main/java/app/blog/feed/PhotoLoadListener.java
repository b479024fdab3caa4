/*
 * Lets the photo page's parent fragment start its postponed enter transition when the image load
 * ends, on success or on error, so a failed load does not hold the transition.
 */
package app.blog.feed;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import jp.co.jalmevel.emtgapp.utils.WrapGlide;

/**
 * The photo page's image came (or failed): the viewer's postponed enter transition may start.
 */
public final class PhotoLoadListener implements WrapGlide.ImageLoadCallback {
    public final PhotoFragment fragment;

    public PhotoLoadListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapReady(Drawable bitmap) {
        startViewer();
    }

    @Override
    public void onError() {
        startViewer();
    }

    private void startViewer() {
        Fragment viewer = fragment.getParentFragment();
        // A page with no parent fragment starts nothing.
        if (viewer != null) {
            viewer.startPostponedEnterTransition();
        }
    }
}
