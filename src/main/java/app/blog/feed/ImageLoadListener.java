/*
 * Receives the result of loading one grid image. On success it sets a TopCropImageView's scroll
 * from the loaded drawable, and on error it resets the scroll to 0. Both paths then check whether
 * this image is the one the detail fragment shows and, if so, start that fragment's postponed
 * enter transition.
 */
package app.blog.feed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import logging.AppLogger;

import jp.co.jalmevel.emtgapp.utils.WrapGlide;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

/**
 * 画像ロード完了リスナー
 */
public final class ImageLoadListener implements WrapGlide.ImageLoadCallback {
    public final PhotoGridAdapter adapter;
    public final String imageUrl;
    public final ImageView imageView;
    public final int position;

    public ImageLoadListener(PhotoGridAdapter photoGridAdapter, String imageUrl, ImageView imageView, int index) {
        this.adapter = photoGridAdapter;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
        this.position = index;
    }

    @Override
    public void onBitmapReady(Drawable bitmap) {
        AppLogger.log.d("BitMapReady : " + imageUrl);
        if(imageView instanceof TopCropImageView) {
            TopCropImageView topCropImageView = (TopCropImageView) imageView;
            topCropImageView.setScrollY(bitmap);
        }
        PhotoGridAdapter.TransitionState transitionState = adapter.transitionState;
        // Slot positions are one ahead of currentPosition, so position 1 matches photo 0.
        if(transitionState.fragment.currentPosition == (position -1)){
            // getAndSet makes the start happen once per adapter. The first matching callback,
            // success or error, sets the flag, and later ones see true and skip the start.
            if(!transitionState.entered.getAndSet(true)){
                transitionState.fragment.startPostponedEnterTransition();
            }
        }
    }

    @Override
    public void onError() {
        if(imageView instanceof TopCropImageView) {
            TopCropImageView topCropImageView = (TopCropImageView) imageView;
            topCropImageView.setScrollY(0);
        }
        PhotoGridAdapter.TransitionState transitionState = adapter.transitionState;
        if(transitionState.fragment.currentPosition == (position -1)){
            if(!transitionState.entered.getAndSet(true)){
                transitionState.fragment.startPostponedEnterTransition();
            }
        }
    }
}
