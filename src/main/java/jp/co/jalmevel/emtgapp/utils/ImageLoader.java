package jp.co.jalmevel.emtgapp.utils;

import X0.k_2;
import X0.p_2;

import android.content.Context;
import android.widget.ImageView;

import jp.co.jalmevel.emtgapp.R;

import app.util.ImageLoadListener;

public final class ImageLoader {
    /**
     * 画像ロード
     *
     * @param imageView ImageView
     * @param url       url
     */
    public static void loadImage(ImageView imageView, String url, int resId) {
        int defaultResId = resId;
        // resId 0 means no placeholder was given. Square views get loading_other, other shapes get
        // loading_image, chosen by measured size, which is 0x0 before layout.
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
        // Passes resId, not defaultResId, so the size-based choice above is never applied.
        glide.requestBuilder.k(resId);
        glide.requestBuilder.F(new ImageLoadListener(glide, new Object(){}));
        // キャッシュは24時間
        glide.refreshSignature(WrapGlide.CacheDuration.HOUR_24);
        glide.requestBuilder.o(k_2.a, new p_2(), true);
        glide.showImage(imageView);
    }


}
