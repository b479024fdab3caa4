/*
 * Sends an add or delete favorite request for one product, with account, token and shop values
 * taken from configurations.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable

import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

internal fun ECModuleApiModel.updateFavoriteStatus(
    productId: String,
    updateMode: StoreFavoriteOperationApiRequest.UpdateMode,
    verificationId01: String,
    verificationId02: String
): Observable<StoreFavoriteOperationApiResponse> {
    return emtgStoreApi.postStoreFavoriteOperation(
        configurations.aid,
        configurations.uid,
        configurations.secureToken,
        configurations.shopId,
        productId,
        updateMode.value,
        verificationId01,
        verificationId02
    ).filter {
        // Replies the filter rejects are dropped, so the Observable may complete without emitting
        // anything.
        filterStoreApiResponse(it)
    }
}
