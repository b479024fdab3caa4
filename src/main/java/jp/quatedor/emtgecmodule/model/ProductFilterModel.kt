/*
 * Holds a product list filter of category, sort type and sale status, defaulting to the all-items
 * category, NEW and ALL; Serializable so it can pass through Java serialization.
 */
package jp.quatedor.emtgecmodule.model

import java.io.Serializable
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiRequest

class ProductFilterModel(
    val categoryId: String = ECModuleConfiguration.storeCategoryIdForAllItem,
    val sortType: StoreProductListApiRequest.SortType = StoreProductListApiRequest.SortType.NEW,
    val saleStatus: StoreProductListApiRequest.SaleStatus = StoreProductListApiRequest.SaleStatus.ALL
): Serializable
