/*
 * Host contract that BaseFragment finds on its parent fragment. It carries out screen transitions,
 * back-stack pops, closing and the logged-out flow on the fragment's behalf. Its isTop answer
 * decides whether BaseFragment passes an arriving fragment result to onEnterForeground.
 */
package jp.quatedor.emtgecmodule.view.component.container

import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel

interface ECModuleHelper {
    fun launchOutBrowser(url: String?): Boolean
    fun basePopBackStack(backStackName:String?, isInclusive: Boolean): Boolean
    fun finishFragment()
    fun toWebView(url: String)
    fun showProductListFragment(toolbarTitle: String?, showFilterIcon: Boolean, showCartIcon: Boolean, goodsFilterModel: ProductFilterModel)
    fun showSearchCategoryFragment(productFilterModel: ProductFilterModel, defaultCategoryId: String)
    fun showZoomImageFragment(imageUrlList: List<String>, position: Int, section: Int)
    fun showProductDetailFragment(productId: String, section: Int)
    fun showSelectTypeFragment(model: ProductDetailViewModel, section: Int)
    fun showFavoriteListFragment()
    fun isTop(): Boolean
    fun toUnLoggedInProcess()
}
