/*
 * Loads a category's products page by page after the base presenter's login check. The login state
 * is passed on with each page request. The flag model is fetched once, kept, and chained before
 * each page. A filter change or a refresh goes back through the login check and restarts at page
 * 1.
 */
package jp.quatedor.emtgecmodule.presenter

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.ProductFlagModel
import jp.quatedor.emtgecmodule.model.view.ProductListViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreProductFlag
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreProductList
import jp.quatedor.emtgecmodule.presenter.iface.IProductListView

/**
 * Products of one category in the filter's order and sale status, a page at a time.
 */
class ProductListPresenter(context: Context?, var filterModel: ProductFilterModel) : BaseProductPresenter<IProductListView>(context) {

    companion object {
        const val PER_PAGE = 20
    }

    private var flagModel: ProductFlagModel? = null
    private var isLoggedIn = false
    private var page = 1
    private var isLoading = false
    private var hasMore = true

    override fun onReadyToRequest(isLoggedIn: Boolean) {
        // The login state is kept for later pages, which do not run the login check again.
        this.isLoggedIn = isLoggedIn
        page = 1
        hasMore = true
        val flags = flagModel?.let { Observable.just(it) }
            ?: ECModuleApiModel.getStoreProductFlag().map { ProductFlagModel.convertResponse(it) }
        requestPage(flags)
    }

    private fun requestPage(flags: Observable<ProductFlagModel>) {
        // The page is captured so the view learns which page this result belongs to, even after
        // page has changed.
        val requestedPage = page
        isLoading = true
        request(flags.flatMap { model ->
            flagModel = model
            ECModuleApiModel.getStoreProductList(
                filterModel.categoryId, filterModel.sortType, filterModel.saleStatus, PER_PAGE, requestedPage, isLoggedIn
            ).map { ProductListViewModel.create(context!!, it, model) }
        }.doFinally { isLoading = false }) {
            // A short page is the last one.
            hasMore = it.itemDataList.size >= PER_PAGE
            view?.updateProductList(it, requestedPage)
        }
    }

    fun onRefreshScreen() {
        onCreateScreen()
    }

    /**
     * The next page, once the list is scrolled to its end.
     */
    fun onScrollBottom() {
        // Paging waits until the first load has stored the flag model.
        val model = flagModel ?: return
        // Paging is also skipped while a page is loading, or after a short page. For example, a
        // 20-row page allows page 2, while a 7-row page ends paging.
        if (isLoading || !hasMore) return
        page++
        requestPage(Observable.just(model))
    }

    fun onChangeFilter(filterModel: ProductFilterModel) {
        // Every later page request reads the new filter. onCreateScreen leads through
        // onReadyToRequest, which resets to page 1.
        this.filterModel = filterModel
        onCreateScreen()
    }

    fun onSelectFavorite(item: ProductListViewModel.ItemData, position: Int, isSelected: Boolean) {
        // position lets the view update just that row with the new state.
        updateFavorite(item.productId, isSelected) { view?.updateFavorite(position, it) }
    }
}
