/*
 * Callbacks the favourite grid sends to its host: a heart tap, a product tap with its id and name,
 * and the list becoming empty.
 */
package jp.quatedor.emtgecmodule.view.screen.shop.favorite

import jp.quatedor.emtgecmodule.model.view.FavoriteListViewModel

interface IFavoriteListViewListener {
    fun onSelectFavorite(data: FavoriteListViewModel.FavoriteData)
    fun onSelectItem(productId: String, name: String)
    fun onFavoriteItemsEmpty()
}
