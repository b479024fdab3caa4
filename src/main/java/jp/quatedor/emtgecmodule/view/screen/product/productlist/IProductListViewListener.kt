/*
 * Callbacks from the product grid: a tapped product, and a favorite toggle with its list position.
 */
package jp.quatedor.emtgecmodule.view.screen.product.productlist

import jp.quatedor.emtgecmodule.model.view.ProductListViewModel

interface IProductListViewListener {
    fun onSelectContents(itemData: ProductListViewModel.ItemData)
    fun onSelectFavorite(itemData: ProductListViewModel.ItemData, position: Int, isSelected: Boolean)
}
