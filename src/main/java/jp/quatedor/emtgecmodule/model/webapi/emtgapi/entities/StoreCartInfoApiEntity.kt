/*
 * Requests the shop's cart info for two caller-supplied verification IDs. The account and shop
 * fields come from the model's configurations, and only responses accepted by
 * filterStoreApiResponse are passed on.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

internal fun ECModuleApiModel.getStoreCartInfo(
    verificationId01: String,
    verificationId02: String,
): Observable<StoreCartInfoApiResponse> {
    // Observable.filter drops any response the predicate rejects instead of passing it on, so a
    // subscriber may see the stream complete without an item.
    return  emtgStoreApi.postStoreCartInfo(
        aid = configurations.aid,
        uid = configurations.uid,
        secureToken = configurations.secureToken,
        shopId = configurations.shopId,
        verificationId01 = verificationId01,
        verificationId02 = verificationId02,
    ).filter(::filterStoreApiResponse)
}
