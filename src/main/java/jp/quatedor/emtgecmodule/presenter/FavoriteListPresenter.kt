/*
 * Loads the user's favourites page by page once the base presenter's login check has run. A
 * logged-out user gets the login page instead. The flag model is fetched on the first load, kept,
 * and chained before each favourites request. The page number and the loading and more-pages flags
 * stop scrolling from starting overlapping or needless requests.
 */
package jp.quatedor.emtgecmodule.presenter

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.model.ProductFlagModel
import jp.quatedor.emtgecmodule.model.view.FavoriteListViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreFavoriteInfo
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreProductFlag
import jp.quatedor.emtgecmodule.presenter.iface.IFavoriteListView

/**
 * The user's favourites, a page at a time; they need a login.
 */
class FavoriteListPresenter(context: Context?) : BaseProductPresenter<IFavoriteListView>(context) {

    companion object {
        const val LIMIT = 20
    }

    private var flagModel: ProductFlagModel? = null
    private var pageId = 1
    private var isLoading = false
    private var hasMore = true

    override fun onReadyToRequest(isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            view?.showProgress(false)
            view?.showSDKLoginPage()
            return
        }
        // A fresh load starts again at page 1 but reuses the flag model once it has been fetched.
        pageId = 1
        hasMore = true
        val flags = flagModel?.let { Observable.just(it) }
            ?: ECModuleApiModel.getStoreProductFlag().map { ProductFlagModel.convertResponse(it) }
        requestPage(flags)
    }

    private fun requestPage(flags: Observable<ProductFlagModel>) {
        // The page is captured before the request, so the view gets the number that was asked for
        // even if pageId moves on.
        val requestedPage = pageId
        isLoading = true
        request(flags.flatMap { model ->
            flagModel = model
            ECModuleApiModel.getStoreFavoriteInfo(LIMIT, requestedPage)
                .map { FavoriteListViewModel.create(context!!, it, model) }
        }.doFinally { isLoading = false }) {
            // A page shorter than LIMIT is the last. For example, 12 rows stop paging, while a
            // full page of 20 allows another request, which may come back empty.
            hasMore = it.favoriteDataList.size >= LIMIT
            view?.updateFavoriteList(it, requestedPage)
        }
    }

    fun onRefreshScreen() {
        onCreateScreen()
    }

    fun onScrollBottom() {
        // Paging waits until the first load has stored the flag model.
        val model = flagModel ?: return
        if (isLoading || !hasMore) return
        pageId++
        requestPage(Observable.just(model))
    }

    /**
     * Every row is a favourite, so a tap deletes it.
     */
    fun onSelectFavorite(data: FavoriteListViewModel.FavoriteData) {
        // true is passed because each row is already a favourite. On success the row is removed
        // from the view.
        updateFavorite(data.productId, true) { view?.removeFavorite(data) }
    }
}
