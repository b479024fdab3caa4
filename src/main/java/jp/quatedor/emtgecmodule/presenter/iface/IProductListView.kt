package jp.quatedor.emtgecmodule.presenter.iface

import jp.quatedor.emtgecmodule.model.view.ProductListViewModel

interface IProductListView : IProductView {
    /**
     * page 1 replaces the list, a later page is appended.
     */
    fun updateProductList(viewModel: ProductListViewModel, page: Int)
    /**
     * position is the tapped row; isSelected is its new favourite state.
     */
    fun updateFavorite(position: Int, isSelected: Boolean)
}
