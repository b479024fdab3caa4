/*
 * Adapts Glide's request callbacks to WrapGlide.ImageLoadCallback: a failed load calls onError and
 * a finished load hands the Drawable to onBitmapReady, in each case only when a callback was
 * given.
 */
package jp.co.jalmevel.emtgapp.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 通常のGlide関連ロード完了リスナー
 */
public final class GlideLoadListener implements RequestListener<Drawable> {

    /**
     * May be null, and both handlers then do nothing.
     */
    public final WrapGlide.ImageLoadCallback callback;

    public GlideLoadListener(final WrapGlide.ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        if (callback != null) {
            e.getMessage();
            callback.onError();
        }
        // Returning false lets Glide go on as usual, so the target still shows the error drawable;
        // returning false in onResourceReady likewise lets the target still receive the image.
        return false;
    }

    @Override
    public final boolean onResourceReady(final Drawable resource,
                                         final Object model,
                                         final Target<Drawable> target,
                                         final DataSource dataSource,
                                         final boolean isFirstResource) {
        if (callback != null) {
            callback.onBitmapReady(resource);
        }
        return false;
    }

}
