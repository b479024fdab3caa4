/*
 * Shop top view: it gets the whole shop model, then single rows' favourite state by position.
 */
package jp.quatedor.emtgecmodule.presenter.iface

import jp.quatedor.emtgecmodule.model.view.ShopViewModel

interface IShopView : IProductView {
    fun updateShopData(viewModel: ShopViewModel)
    fun updateFavorite(position: Int, isSelected: Boolean)
}
