/*
 * Supplies a ProductListFragment built from this screen's arguments, which showProductListFragment
 * fills through ProductListFragment.createArguments.
 */
package app.module.screen

import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment

class ProductListScreen : ModuleHostFragment() {
    override fun createContent(): BaseFragment = ProductListFragment.createInstance(arguments)
}
