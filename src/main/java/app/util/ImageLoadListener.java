/*
 * Handles Glide load callbacks for one load request. On failure it logs the URLs and shows the
 * request's fallback image in its ImageView. On success it passes drawables to a TopCropImageView.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import jp.co.jalmevel.emtgapp.utils.ImageLoader;
import jp.co.jalmevel.emtgapp.utils.WrapGlide;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;
import logging.AppLogger;

public final class ImageLoadListener implements RequestListener<Object> {

    public final WrapGlide glide;

    public final ImageLoader.LoadRequest request;

    public ImageLoadListener(WrapGlide glide, ImageLoader.LoadRequest request) {
        this.glide = glide;
        this.request = request;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Object> target, boolean isFirstResource) {
        StringBuilder sb = new StringBuilder("failure during loading, url=");
        sb.append(glide.url);
        sb.append(", target = ");
        // Glide may pass a null target or exception, so each is printed with a placeholder instead
        // of calling toString on null.
        sb.append(target != null ? target.toString() : "null");
        sb.append(" : ");
        sb.append(exception != null ? exception.toString() : "Exception null");
        AppLogger.logger.e(sb.toString(), new Object[0]);
        StringBuilder sb2 = new StringBuilder("Glide load error : ");
        sb2.append(request.url);
        AppLogger.logger.e(sb2.toString(), new Object[0]);
        ImageView imageView = request.imageView;
        int fallbackResId = request.fallbackResId;
        // new Handler() binds to the calling thread's looper, so the fallback image is set in a
        // later pass on that thread, not inside this callback.
        new Handler().post(() -> imageView.setImageResource(fallbackResId));
        // Returning false lets Glide go on with its own error handling for the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        ImageView imageView = request.imageView;
        // Only this view type gets extra handling, and only with a Drawable result. Other views
        // and resource types are left to Glide.
        if ((imageView instanceof TopCropImageView) && (resource instanceof Drawable)) {
            ((TopCropImageView) imageView).setScrollY((Drawable) resource);
        }
        // False lets Glide still set the resource on the target as usual.
        return false;
    }
}
