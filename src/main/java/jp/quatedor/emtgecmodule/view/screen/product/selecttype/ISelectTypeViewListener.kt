/*
 * Receives the type-selection item whose cart-in button was tapped.
 */
package jp.quatedor.emtgecmodule.view.screen.product.selecttype

import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel

interface ISelectTypeViewListener {
    fun onSelectCartInButton(item: ProductDetailViewModel.SelectTypeItem)
}
