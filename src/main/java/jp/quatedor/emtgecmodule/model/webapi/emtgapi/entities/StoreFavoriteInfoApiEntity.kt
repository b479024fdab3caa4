/*
 * Requests one page of the favorite list, with the page size and page chosen by the caller. Unlike
 * the cart call, the two verification IDs are read from the global ECModuleConfiguration rather
 * than taken as parameters.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

internal fun ECModuleApiModel.getStoreFavoriteInfo(
    limit: Int,
    pageId: Int,
): Observable<StoreFavoriteInfoApiResponse> {
    // Inside run, the names verificationId1 and verificationId2 resolve to ECModuleConfiguration's
    // members. Both are read once, paired and destructured into locals.
    val (verificationId1, verificationId2) = ECModuleConfiguration.run {
        verificationId1 to verificationId2
    }
    return emtgStoreApi.postStoreFavoriteList(
        aid = configurations.aid,
        uid = configurations.uid,
        secureToken = configurations.secureToken,
        shopId = configurations.shopId,
        verificationId01 = verificationId1,
        verificationId02 = verificationId2,
        limit = limit,
        pageId = pageId,
    ).filter(::filterStoreApiResponse)
}
