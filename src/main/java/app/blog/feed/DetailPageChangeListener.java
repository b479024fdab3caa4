/*
 * Tracks page changes in the full-screen viewer: the selected index becomes the viewer's
 * currentPosition and is reported to the fragment that opened the viewer.
 */
package app.blog.feed;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

public final class DetailPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final PhotoViewerFragment fragment;

    public DetailPageChangeListener(PhotoViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onPageSelected(int i) {
        fragment.currentPosition = i;
        Intent intent = new Intent();
        intent.putExtra("photo_hullscreen_item_position", i);
        // The detail fragment reads the position only when the request code is 10001, which is the
        // value it set as the target request code.
        fragment.parentFragment.onActivityResult(fragment.getTargetRequestCode(), -1, intent);
    }
}
