package jp.co.jalmevel.emtgapp.utils;

import Q0.q_2;

import android.graphics.drawable.Drawable;

import g1.f_2;

import h1.g_2;

/**
 * 通常のGlide関連ロード完了リスナー
 */
public final class GlideLoadListener implements f_2<Drawable> {

    public final WrapGlide.ImageLoadCallback callback;

    public GlideLoadListener(final WrapGlide.ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onLoadFailed(final q_2 e, final Object model, final g_2<Drawable> target, final boolean isFirstResource) {
        // A null callback is allowed. Errors are then silently ignored.
        if (callback != null) {
            e.getMessage();
            callback.onError();
        }
        // Returning false lets Glide go on with its normal handling, such as showing the error
        // drawable.
        return false;
    }

    @Override
    public final boolean onResourceReady(final Drawable resource,
                                         final Object model,
                                         final g_2<Drawable> target,
                                         final O0.a_2 dataSource,
                                         final boolean isFirstResource) {
        if (callback != null) {
            callback.onBitmapReady(resource);
        }
        // false lets Glide still set the drawable on the target. The callback only observes the
        // result.
        return false;
    }

}
