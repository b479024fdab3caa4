/*
 * Provides an empty spacer row that fills the parent's width at a given height. It is built in
 * code without a layout file, binds nothing and handles no events.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.view.View
import android.view.ViewGroup

class ItemSpaceViewHolder private constructor(view: View) : BaseViewHolder<ItemSpaceViewHolder.Item, ItemSpaceViewHolder.ClickListener>(view) {

    interface ClickListener

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        // UIなしのため処理なし
    }

    override fun setErrorThumbnailImage() {
        // 読み込み失敗しても何もしない
    }

    override fun onViewRecycled() {
        // UIなしのため処理なし
    }

    sealed class Item

    companion object {
        fun createInstance(parent: ViewGroup, height: Int): ItemSpaceViewHolder {
            // A plain View created with the parent's context; it draws nothing.
            val view = View(parent.context)
            // height is in pixels, as ViewGroup.LayoutParams expects.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            return ItemSpaceViewHolder(view)
        }
    }
}
