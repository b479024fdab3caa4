/*
 * Loads one product's detail and the store's flag list together and builds the view model once
 * both have answered. The view model is kept for later favourite taps. The detail request carries
 * the login state from the base check. A refresh may switch to another product id before loading
 * again.
 */
package jp.quatedor.emtgecmodule.presenter

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductDetailApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreProductDetail
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreProductFlag
import jp.quatedor.emtgecmodule.presenter.iface.IProductDetailView

/**
 * One product with its images, prices, sale times, types and favourite state.
 */
class ProductDetailPresenter(context: Context?, private var productId: String) : BaseProductPresenter<IProductDetailView>(context) {

    var viewModel: ProductDetailViewModel? = null
        private set

    override fun onReadyToRequest(isLoggedIn: Boolean) {
        // zip waits for both requests. If either fails, the error goes to request's screen-load
        // error path.
        request(Observable.zip(
            ECModuleApiModel.getStoreProductDetail(productId, isLoggedIn),
            ECModuleApiModel.getStoreProductFlag(),
            BiFunction<StoreProductDetailApiResponse, StoreProductFlagApiResponse, ProductDetailViewModel> { detail, flags ->
                ProductDetailViewModel.create(context, detail, flags)
            }
        )) {
            viewModel = it
            view?.updateProductDetail(it)
        }
    }

    fun onRefreshScreen(productId: String) {
        this.productId = productId
        onCreateScreen()
    }

    fun onSelectFavorite(isSelected: Boolean) {
        // Taps before the detail has loaded are ignored.
        val detail = viewModel?.detailData ?: return
        updateFavorite(detail.productId, isSelected) {
            // The kept detail is changed in place, so the next tap sends the new state as the
            // current one.
            detail.isFavorite = it
            view?.updateFavorite(it)
        }
    }
}
