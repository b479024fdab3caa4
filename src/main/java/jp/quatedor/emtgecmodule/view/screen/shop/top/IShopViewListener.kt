/*
 * Contract the shop adapter's click listeners call through adapter.listener for banner items,
 * rows, a title's "all" link and favorite toggles.
 */
package jp.quatedor.emtgecmodule.view.screen.shop.top

import jp.quatedor.emtgecmodule.model.view.ShopViewModel

interface IShopViewListener {
    fun onSelectBannerItem(item: ShopViewModel.ShopData.BannerData.BannerItemData)
    fun onSelectItem(item: ShopViewModel.ShopData)
    fun onSelectAll(item: ShopViewModel.ShopData.TitleData)
    fun onSelectFavorite(item: ShopViewModel.ShopData.ProductData, position: Int, isSelected: Boolean)
}
