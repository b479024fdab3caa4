/*
 * Detail view: it gets the whole detail model, and after that only favourite button updates.
 */
package jp.quatedor.emtgecmodule.presenter.iface

import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel

interface IProductDetailView : IProductView {
    fun updateProductDetail(viewModel: ProductDetailViewModel)
    fun updateFavorite(isSelected: Boolean)
}
