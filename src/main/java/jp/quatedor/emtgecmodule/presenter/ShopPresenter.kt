/*
 * Loads the shop top screen. Three store API calls run as one zipped request: the banners, page 1
 * of the newest products in the configured top category, and the product flags. Their combined
 * ShopViewModel goes to the view. Favourite taps go through the base presenter's updateFavorite,
 * and its result is written back to both the item and the shown row.
 */
package jp.quatedor.emtgecmodule.presenter

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.view.ShopViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiRequest
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreTopBannerApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreProductFlag
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreProductList
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreTopBanner
import jp.quatedor.emtgecmodule.presenter.iface.IShopView

/**
 * The shop top: the banners, the newest items of the top category and the item flags.
 */
class ShopPresenter(context: Context?) : BaseProductPresenter<IShopView>(context) {

    companion object {
        /**
         * Page size of the top category request; only page 1 is asked for, so the top screen
         * requests one page of 20.
         */
        const val PER_PAGE = 20
    }

    override fun onReadyToRequest(isLoggedIn: Boolean) {
        // zip waits until each of the three calls has emitted and then combines them; an error
        // from any one ends the whole request, so no ShopViewModel is built.
        request(Observable.zip(
            ECModuleApiModel.getStoreTopBanner(),
            ECModuleApiModel.getStoreProductList(
                ECModuleConfiguration.storeCategoryIdForTopItem,
                StoreProductListApiRequest.SortType.NEW,
                StoreProductListApiRequest.SaleStatus.ALL,
                PER_PAGE, 1, isLoggedIn
            ),
            ECModuleApiModel.getStoreProductFlag(),
            Function3<StoreTopBannerApiResponse, StoreProductListApiResponse, StoreProductFlagApiResponse, ShopViewModel> { banner, products, flags ->
                ShopViewModel.create(context, banner, products, flags)
            }
        )) { view?.updateShopData(it) }
    }

    fun onRefreshScreen() {
        onCreateScreen()
    }

    fun onSelectFavorite(item: ShopViewModel.ShopData.ProductData, position: Int, isSelected: Boolean) {
        updateFavorite(item.productId, isSelected) {
            // The item is changed in place, so a later rebind of the row also shows the new state.
            item.isFavorite = it
            view?.updateFavorite(position, it)
        }
    }
}
