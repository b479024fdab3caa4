/*
 * Forwards product-row taps and favorite toggles to the adapter's listener; favorite toggles are
 * acted on only when built for ITEM_CONTENT rows.
 */
package jp.quatedor.emtgecmodule.view.screen.shop.top

import jp.quatedor.emtgecmodule.model.view.ShopViewModel
import jp.quatedor.emtgecmodule.view.component.viewholder.ProductInfoViewHolder

class ShopOfficialGoodsInfoClickListener(private val adapter: ShopViewAdapter, itemType: ShopViewAdapter.ItemType): ProductInfoViewHolder.ClickListener {

    private val itemType: ShopViewAdapter.ItemType

    init {
        this.itemType = itemType
    }

    override fun onFavoriteClick(id: String, isSelected: Boolean) {
        when (itemType) {
            ShopViewAdapter.ItemType.ITEM_CONTENT -> {
                // Takes the first Item with this product id, then its index in the whole mixed
                // list, so the position also counts banner and title rows.
                val productList = adapter.items.filterIsInstance<ShopViewModel.ShopData.ProductData.Item>().first { it.productId == id }
                val position = adapter.items.indexOfFirst { it == productList }

                adapter.listener?.onSelectFavorite(productList, position, isSelected)
            }
            else -> {
                // do nothing
            }
        }
    }
    override fun onItemClick(position: Int) {
        // position indexes adapter.items directly, whatever row type sits there.
        adapter.listener?.onSelectItem(adapter.items[position])
    }
}
