/*
 * Supplies a ProductDetailFragment built from this screen's arguments, which
 * showProductDetailFragment fills through ProductDetailFragment.createArguments.
 */
package app.module.screen

import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment

class ProductDetailScreen : ModuleHostFragment() {
    override fun createContent(): BaseFragment = ProductDetailFragment.createInstance(arguments)
}
