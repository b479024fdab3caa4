/*
 * Forwards a click on a grid image to the adapter's ItemEventListenerApi listener, passing the
 * slot position and the image view. Nothing happens while the listener is null.
 */
package app.blog.feed;

import android.view.View;
import android.widget.ImageView;

import ui.ItemEventListenerApi;

/**
 * 画像クリックリスナー
 */
public final class ImageClickListener implements View.OnClickListener {
    public final PhotoGridAdapter adapter;
    public final ImageView imageView;
    public final int position;

    public ImageClickListener(PhotoGridAdapter photoGridAdapter, ImageView imageView, int index) {
        this.adapter = photoGridAdapter;
        this.position = index;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        ItemEventListenerApi listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(position, imageView);
        }
    }
}
