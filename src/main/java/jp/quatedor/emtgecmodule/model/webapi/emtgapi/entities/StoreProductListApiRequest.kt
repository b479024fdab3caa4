/*
 * Enums whose value codes are sent as request parameters for sorting, sale filtering and the
 * favorite flag.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

class StoreProductListApiRequest {
    enum class SortType(val value: Int) { NEW(1), PRICE_CHEAP(2), PRICE_HIGH(3) }
    enum class SaleStatus(val value: Int) {
        ALL(1), SALE_AND_STOCK(2), N0_STOCK_OR_OUT_OF_TERM(3)
    }

    enum class FavoriteFlag(val value: String) { USE("1"), NOT_USE("0") }

}
