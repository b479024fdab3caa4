/*
 * Requests the store's top banners with the configured aid, uid, secure token and shop ID, and
 * drops any response that filterStoreApiResponse rejects.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

fun ECModuleApiModel.getStoreTopBanner(): Observable<StoreTopBannerApiResponse> {
    return emtgStoreApi.postStoreTopBanner(configurations.aid, configurations.uid, configurations.secureToken, configurations.shopId)
        .filter { filterStoreApiResponse(it) }
}
