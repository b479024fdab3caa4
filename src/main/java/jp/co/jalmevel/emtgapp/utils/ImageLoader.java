/*
 * Loads a URL into an ImageView through WrapGlide, with a placeholder chosen from the view's
 * shape, fit-center scaling, and a cache signature that changes once per 24-hour window.
 */
package jp.co.jalmevel.emtgapp.utils;

import android.content.Context;
import android.widget.ImageView;

import jp.co.jalmevel.emtgapp.R;

import app.util.ImageLoadListener;

import com.bumptech.glide.request.RequestListener;

public final class ImageLoader {
    /**
     * One image request: where it comes from, where it goes, and what shows if it fails.
     */
    public static final class LoadRequest {
        public final String url;
        public final ImageView imageView;
        public final int fallbackResId;

        public LoadRequest(String url, ImageView imageView, int fallbackResId) {
            this.url = url;
            this.imageView = imageView;
            this.fallbackResId = fallbackResId;
        }
    }

    /**
     * 画像ロード
     *
     * @param imageView ImageView
     * @param url       url
     */
    public static void loadImage(ImageView imageView, String url, int resId) {
        int defaultResId = resId;
        // A resId of 0 means the placeholder is picked by shape: a 100 by 100 view gets
        // loading_other, a 100 by 60 view gets loading_image, and a view not yet laid out measures
        // 0 by 0 and so also counts as square.
        if (resId == 0) {
            if (imageView.getWidth() == imageView.getHeight()) {
                defaultResId = R.drawable.loading_other;
            } else {
                defaultResId = R.drawable.loading_image;
            }
        }
        Context context = imageView.getContext();
        WrapGlide glide = new WrapGlide(context);
        glide.load(url, null);
        glide.requestBuilder.placeholder(defaultResId);
        // Glide's listener() replaces the GlideLoadListener that load() set with a null callback,
        // so only this listener sees the result.
        glide.requestBuilder.listener((RequestListener) new ImageLoadListener(glide, new LoadRequest(url, imageView, defaultResId)));
        // キャッシュは24時間
        glide.refreshSignature(WrapGlide.CacheDuration.HOUR_24);
        glide.requestBuilder.fitCenter();
        glide.showImage(imageView);
    }


}
