/*
 * Fetches the shop's category list using only the configured aid, uid, secure token and shop ID.
 * Replies rejected by filterStoreApiResponse are dropped from the stream.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

internal fun ECModuleApiModel.getStoreCategory(): Observable<StoreCategoryApiResponse> {
    return emtgStoreApi.postStoreCategory(
        aid = configurations.aid,
        uid = configurations.uid,
        secureToken = configurations.secureToken,
        shopId = configurations.shopId,
    ).filter(::filterStoreApiResponse)
}
