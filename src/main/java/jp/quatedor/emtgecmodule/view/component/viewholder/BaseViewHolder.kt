/*
 * Base for the list's view holders: a subclass binds an item of type T with an optional listener
 * of type U, releases its views on recycle and supplies a fallback for a failed thumbnail load.
 * The shared load listener ignores success, and on error it defers that fallback.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import jp.quatedor.emtgecmodule.utility.WrapGlide

abstract class BaseViewHolder<T, U>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * リストアイテムを表示
     */
    abstract fun onBindViewHolder(item: T?, listener: U? = null)

    /**
     * viewのリサイクル
     */
    abstract fun onViewRecycled()

    /**
     * サムネイルの読み込み失敗用処理
     */
    abstract fun setErrorThumbnailImage()

    /**
     * サムネイル読み込みのListener
     */
    protected val loadResultListener = object : WrapGlide.LoadResultListener {
        override fun onReady(resource: Any?) {
            // 何もしない
        }

        /**
         * 画像の取得に失敗した場合
         */
        override fun onError() {
            // Handler() takes the looper of the thread that calls onError, so
            // setErrorThumbnailImage runs on that thread after the current message.
            Handler().post {
                setErrorThumbnailImage()
            }
        }

    }

}
