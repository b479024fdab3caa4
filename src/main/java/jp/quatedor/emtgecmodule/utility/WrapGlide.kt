/*
 * Wraps Glide in a fluent builder. load creates the request for a URL, optionally with a Basic
 * auth header, and each later call replaces the held RequestBuilder with its configured copy; into
 * starts the load. load must come first, since every other call acts on request only when it is
 * non-null. Each with call makes a new instance holding one request.
 */
package jp.quatedor.emtgecmodule.utility

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Base64
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

/**
 * Glideの呼び出しをまとめるクラス
 * with(context).load(url, user, password).setListener(l).signature(time).error(res).fitCenter().into(view)
 */
class WrapGlide private constructor(private val context: Context) {

    interface LoadResultListener {
        fun onReady(resource: Any?)
        fun onError()
    }

    /**
     * How long a loaded image is kept before the signature changes and it is fetched again.
     */
    enum class CacheTime(val millis: Long) {
        /**
         * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
         */
        DAY_7(7L * 24 * 60 * 60 * 1000)
    }

    companion object {
        fun with(context: Context): WrapGlide = WrapGlide(context)
    }

    private var request: RequestBuilder<Drawable>? = null

    /**
     * A user name makes the request carry a Basic Authorization header.
     */
    fun load(url: String, user: String, password: String): WrapGlide {
        // Both user and url must be non-empty for the header; password may be empty. Otherwise the
        // plain string is loaded.
        val model: Any = if (user.isNotEmpty() && url.isNotEmpty()) {
            // NO_WRAP keeps the Base64 text on one line, since a header value must not contain
            // line breaks; user a and password b give the text a:b before encoding.
            val credential = Base64.encodeToString("$user:$password".toByteArray(), Base64.NO_WRAP)
            GlideUrl(url, LazyHeaders.Builder().addHeader("Authorization", "Basic $credential").build())
        } else {
            url
        }
        // A new request replaces any earlier one built on this instance, so earlier settings are
        // lost.
        request = Glide.with(context).load(model)
        return this
    }

    fun setListener(listener: LoadResultListener?): WrapGlide {
        request = request?.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                listener?.onError()
                // Returning false lets Glide go on to show the error drawable set by error()
                // itself; onResourceReady likewise lets Glide set the image.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                listener?.onReady(resource)
                return false
            }
        })
        return this
    }

    /**
     * The key changes once per period, so the cached image is reused within it.
     */
    fun signature(cacheTime: CacheTime): WrapGlide {
        // Integer division gives the period index. With DAY_7, every load within the same
        // 604,800,000 ms window shares the key, so the cache is reused until the window turns
        // over. Windows are counted from the epoch, not from the first load.
        request = request?.signature(ObjectKey(System.currentTimeMillis() / cacheTime.millis))
        return this
    }

    fun error(@DrawableRes resourceId: Int): WrapGlide {
        // 0 means no resource, so no error drawable is set.
        if (resourceId != 0) request = request?.error(resourceId)
        return this
    }

    fun fitCenter(): WrapGlide {
        request = request?.fitCenter()
        return this
    }

    fun into(imageView: ImageView) {
        // Without an earlier load, request is null and nothing is loaded.
        request?.into(imageView)
    }
}
