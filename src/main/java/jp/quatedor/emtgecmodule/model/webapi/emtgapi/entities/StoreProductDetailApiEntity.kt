/*
 * Requests one product's details, asking for its favorite status only when
 * shouldFetchFavoriteStatus is true, and emits only replies accepted by filterStoreApiResponse.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable

import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

internal fun ECModuleApiModel.getStoreProductDetail(
    productId: String,
    shouldFetchFavoriteStatus: Boolean
): Observable<StoreProductDetailApiResponse> {

    // With the flag false, both verification IDs go out as empty strings and the favorite flag as
    // 0.
    val verificationId01: String = if (shouldFetchFavoriteStatus) {
        ECModuleConfiguration.verificationId1
    } else {
        ""
    }

    val verificationId02: String = if (shouldFetchFavoriteStatus) {
        ECModuleConfiguration.verificationId2
    } else {
        ""
    }

    val favoriteFlag: String = if (shouldFetchFavoriteStatus) {
        StoreProductDetailApiRequest.FavoriteFlag.USE.value
    } else {
        StoreProductDetailApiRequest.FavoriteFlag.NOT_USE.value
    }

    // Here productId comes before shopId, the reverse of the favorite operation call, so keep this
    // order matched to postStoreProductDetail.
    return emtgStoreApi.postStoreProductDetail(
        configurations.aid,
        configurations.uid,
        configurations.secureToken,
        productId,
        configurations.shopId,
        favoriteFlag,
        verificationId01,
        verificationId02
    ).filter {
        filterStoreApiResponse(it)
    }
}
