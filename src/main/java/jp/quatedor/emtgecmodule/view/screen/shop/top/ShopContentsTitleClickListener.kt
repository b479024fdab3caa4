/*
 * Finds a tapped section title by id among the adapter's TitleData rows and hands it to
 * onSelectAll.
 */
package jp.quatedor.emtgecmodule.view.screen.shop.top

import jp.quatedor.emtgecmodule.model.view.ShopViewModel
import jp.quatedor.emtgecmodule.view.component.viewholder.ContentsTitleViewHolder

class ShopContentsTitleClickListener(private val adapter: ShopViewAdapter): ContentsTitleViewHolder.ClickListener {
    override fun onClick(id: String) {
        val titleData = adapter.items.filterIsInstance<ShopViewModel.ShopData.TitleData>()
        // first throws NoSuchElementException when no title row has this id.
        val selected = titleData.first{ it.id == id }
        adapter.listener?.onSelectAll(selected)
    }
}
