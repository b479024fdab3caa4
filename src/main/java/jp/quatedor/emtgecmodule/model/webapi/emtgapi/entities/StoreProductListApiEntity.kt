/*
 * Builds the product catalog request from the caller's category, sort order, sale filter and
 * paging, adds the configured aid, uid, secure token and shop ID, and passes the call through the
 * shared store response check.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

/**
 * 商品カタログAPI
 */

fun ECModuleApiModel.getStoreProductList(
    categoryId: String, sortType: StoreProductListApiRequest.SortType,
    saleStatus: StoreProductListApiRequest.SaleStatus, perPage: Int, page: Int,
    shouldFetchFavoriteStatus: Boolean
): Observable<StoreProductListApiResponse> {
    // Both verification IDs are sent only when favorite status is wanted; otherwise each is
    // replaced by an empty string.
    val verificationId1 = if (shouldFetchFavoriteStatus) ECModuleConfiguration.verificationId1 else ""
    val verificationId2 = if (shouldFetchFavoriteStatus) ECModuleConfiguration.verificationId2 else ""
    // The favorite flag goes out as the string "1" (USE) or "0" (NOT_USE).
    val fetchFavoriteStatusFlag =
        if (shouldFetchFavoriteStatus) StoreProductListApiRequest.FavoriteFlag.USE.value else
            StoreProductListApiRequest.FavoriteFlag.NOT_USE.value

    // Responses that filterStoreApiResponse rejects are dropped, so the Observable can complete
    // without emitting anything.
    return emtgStoreApi.postStoreProductList(
        configurations.aid,
        configurations.uid,
        configurations.secureToken,
        configurations.shopId,
        categoryId,
        sortType.value,
        saleStatus.value,
        perPage,
        page,
        fetchFavoriteStatusFlag,
        verificationId1,
        verificationId2
    )
        .filter { filterStoreApiResponse(it) }
}
