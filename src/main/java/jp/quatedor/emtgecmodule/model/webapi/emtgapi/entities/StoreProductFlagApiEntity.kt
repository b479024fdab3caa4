/*
 * Calls postStoreProductFlag with only configured account, token and shop values, taking no
 * per-call arguments, and emits a reply only when filterStoreApiResponse accepts it.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable

import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

internal fun ECModuleApiModel.getStoreProductFlag(): Observable<StoreProductFlagApiResponse> {
    return emtgStoreApi.postStoreProductFlag(
        configurations.aid,
        configurations.uid,
        configurations.secureToken,
        configurations.shopId
    ).filter {
        filterStoreApiResponse(it)
    }
}
