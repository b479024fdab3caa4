/*
 * Wraps one Glide request per instance: load() builds the request for a URL with GIF animation off
 * and an error drawable, callers may then adjust requestBuilder and call refreshSignature, and
 * showImage() sends the request into an ImageView. The cache signature decides when Glide stops
 * reusing a cached image: it comes from the instance's signature if that is set, otherwise from
 * the static cacheDuration, and it changes when the current time enters the next duration window.
 * load() must run before showImage(), which dereferences requestBuilder. The nested module gives
 * Glide a disk cache in internal storage and fetches URLs through one shared OkHttpClient.
 */
package jp.co.jalmevel.emtgapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;

import okhttp3.OkHttpClient;

/**
 * Glideラッパー
 */
public final class WrapGlide {
    public final Context context;
    /**
     * Null until load() runs.
     */
    public RequestBuilder<Drawable> requestBuilder;
    /**
     * When non-empty it takes precedence over cacheDuration in showImage(); refreshSignature()
     * sets it.
     */
    public String signature;

    /**
     * キャッシュ時間
     */
    public enum CacheDuration {
        /**これにするとキャッシュしなくなる*/
        NONE(1L),
        SEC_10(TimeUnit.SECONDS.toMillis(10L)),
        MIN_1(TimeUnit.MINUTES.toMillis(1)),
        MIN_5(TimeUnit.MINUTES.toMillis(5)),
        MIN_10(TimeUnit.MINUTES.toMillis(10)),
        MIN_30(TimeUnit.MINUTES.toMillis(30)),
        HOUR_1(TimeUnit.HOURS.toMillis(1L)),
        HOUR_6(TimeUnit.HOURS.toMillis(6)),
        HOUR_12(TimeUnit.HOURS.toMillis(12)),
        HOUR_24(TimeUnit.HOURS.toMillis(24)),
        DAY_7(TimeUnit.DAYS.toMillis(7));

        /**
         * Length of one cache window in milliseconds, used as the divisor of the current time:
         * NONE (1 ms) changes the signature every millisecond, and MIN_5 (300,000 ms) changes it
         * every five minutes.
         */
        public final long durationMillis;

        CacheDuration(long durationMillis) {
            this.durationMillis = durationMillis;
        }
    }

    /**
     * Shared by every instance and read only when an instance's signature is empty; if it is null
     * as well, the request gets no signature.
     */
    public static CacheDuration cacheDuration;

    /**
     * 読み込むURL
     */
    public String url;

    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public WrapGlide(final Context context) {
        this.context = context;
    }

    /**
     * 画像ロード完了コールバック
     */
    public interface ImageLoadCallback {
        void onBitmapReady(Drawable bitmap);
        void onError();
    }

    /**
     * ピクチャをセット
     * @param imageView ImageView
     */
    @SuppressLint("CheckResult")
    public final void showImage(ImageView imageView) {
        // 表示中の画像をクリア
        imageView.setImageDrawable(null);

        // シグネチャ
        if (!TextUtils.isEmpty(signature)) {
            requestBuilder.signature(new ObjectKey(signature));
        } else {
            String value = null;
            if (cacheDuration != null) {
                // With MIN_10 (600,000 ms), a time of 1,250,000 ms gives 2, and the value stays 2
                // until the time reaches 1,800,000 ms, so all requests in that window share cache
                // entries.
                value = String.valueOf(System.currentTimeMillis() / cacheDuration.durationMillis);
            }
            if (!TextUtils.isEmpty(value)) {
                requestBuilder.signature(new ObjectKey(value));
            }
        }
        // DrawableImageViewTarget puts the placeholder, the error drawable or the loaded Drawable
        // on the view.
        requestBuilder.into(new DrawableImageViewTarget(imageView));
    }

    public final void load(String url, ImageLoadCallback imageLoadCallback) {
        this.url = url;
        RequestBuilder<Drawable> builder =
            Glide.with(context)
                .as(Drawable.class)
                .load(url)
                .listener(new GlideLoadListener(imageLoadCallback));
        requestBuilder = builder.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
        // Shown when the load fails; a placeholder set later on requestBuilder does not change it.
        requestBuilder = requestBuilder.error(R.drawable.loading_other);
    }

    public final void refreshSignature(CacheDuration cacheDuration) {
        EmtgRepository repository = new EmtgRepository(context);
        Long timestamp = repository.loadImageCacheSignature();
        // A stored value of 0 counts as unset: the current time is saved once, and every later
        // call reuses it.
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
            repository.storeImageCacheSignature(timestamp);
        }
        // Quotient of the current time plus timestamp. With HOUR_24 the quotient grows by one each
        // day, so the signature changes when a new day window starts.
        this.signature = String.valueOf(
            System.currentTimeMillis() / cacheDuration.durationMillis + timestamp
        );
    }

    public static class OkHttp3GlideModule extends AppGlideModule {
        public static OkHttpClient client = null;

        @Override
        public final void applyOptions(final Context context, final GlideBuilder builder) {
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context));
        }

        @Override
        public final void registerComponents(final Context context, final Glide glide, final Registry registry) {
            final OkHttpClient client;
            // The client is built once and kept in a static field, so later registrations reuse
            // it; the lock is taken on this module instance.
            synchronized (this) {
                if (OkHttp3GlideModule.client == null) {
                    OkHttp3GlideModule.client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .addInterceptor(new RequestInterceptor())
                        .build();
                }
                client = OkHttp3GlideModule.client;
            }
            // Replacing the GlideUrl loader makes Glide fetch network images with this client and
            // its timeouts: 30 seconds to connect, 15 seconds to read or write.
            registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        }
    }

}
