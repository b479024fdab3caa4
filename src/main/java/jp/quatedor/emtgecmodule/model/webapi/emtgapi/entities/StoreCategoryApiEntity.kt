package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

internal fun ECModuleApiModel.getStoreCategory(): Observable<StoreCategoryApiResponse> {
    // Emits nothing when filterStoreApiResponse rejects the response.
    return emtgStoreApi.postStoreCategory(
        aId = configurations.aid,
        uId = configurations.uid,
        secureToken = configurations.secureToken,
        shopId = configurations.shopId,
    ).filter(::filterStoreApiResponse)
}
