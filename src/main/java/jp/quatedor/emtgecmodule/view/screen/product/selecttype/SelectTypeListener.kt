/*
 * Turns a tapped row position into the adapter's item and passes it to the adapter's listener, if
 * one is set.
 */
package jp.quatedor.emtgecmodule.view.screen.product.selecttype

import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.view.component.viewholder.SelectTypeItemViewHolder

/**
 * RecyclerViewに表示しているタイプ選択項目のタップを検知するクラス
 */
class SelectTypeListener(
    private val adapter: SelectTypeViewAdapter
) : SelectTypeItemViewHolder.ClickListener {

    override fun onSelect(position: Int) {
        val item = adapter.items[position]
        Logger.d("onSelect: position=[$position], item=[$item]")
        // The listener is read on each tap, not cached.
        adapter.listener?.onSelectCartInButton(item)
    }

}
