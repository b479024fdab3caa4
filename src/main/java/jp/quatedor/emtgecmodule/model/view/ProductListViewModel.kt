/*
 * Builds the product list's rows from a list response and holds two helpers the favourites list
 * also uses. formatPrice turns the API's string prices into display text. labels turns a product's
 * flag string into coloured labels through the flag model. create applies both to each product and
 * fills missing text fields with empty strings.
 */
package jp.quatedor.emtgecmodule.model.view

import android.content.Context
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.FavoriteStatus
import jp.quatedor.emtgecmodule.model.ProductFlagModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiResponse
import jp.quatedor.emtgecmodule.utility.toPrice

class ProductListViewModel(val itemDataList: List<ItemData>) {

    data class ItemData(
        val productId: String,
        val name: String,
        val price: String,
        val basePrice: String,
        val thumbnail: String,
        val productNoticeDetail: String,
        val fcProductsType: String,
        val productFlag: List<LabelItem>,
        var isFavorite: Boolean,
    )

    data class LabelItem(
        val status: String,
        val color: Int,
        val textColor: Int,
    )

    companion object {
        /**
         * A range is shown only when min is below max; a base price of 0 is not shown.
         */
        fun formatPrice(context: Context, min: String?, max: String?, showZero: Boolean): String {
            // A missing or non-numeric price counts as 0. For example, min "1000" with max "1000"
            // shows the single price, and min null with max "1500" counts as 0 to 1500 and shows a
            // range.
            val from = min?.toIntOrNull() ?: 0
            val to = max?.toIntOrNull() ?: 0
            return when {
                from < to -> context.getString(R.string.product_list_price_range_text, from.toPrice(), to.toPrice())
                // With showZero false, a base price that is 0 or unreadable gives an empty string.
                from > 0 || showZero -> from.toPrice()
                else -> ""
            }
        }

        fun labels(flagModel: ProductFlagModel?, productFlag: String?): List<LabelItem> =
            flagModel?.getVisibleProductFlagDataList(productFlag)?.map {
                // Without a flag model there are no labels. The background colour comes from the
                // flag itself, and the text colour is derived from its sortNo.
                LabelItem(it.status, it.backgroundColor, ProductFlagModel.convertTextColor(it.sortNo))
            } ?: emptyList()

        fun create(context: Context, response: StoreProductListApiResponse, flagModel: ProductFlagModel?): ProductListViewModel {
            // isFavorite is true only when the status equals the registered value. Any other or
            // missing status counts as not a favourite.
            return ProductListViewModel(response.products?.map { product ->
                ItemData(
                    productId = product.productId ?: "",
                    name = product.name ?: "",
                    price = formatPrice(context, product.priceMin, product.priceMax, true),
                    basePrice = formatPrice(context, product.basePriceMin, product.basePriceMax, false),
                    thumbnail = product.productImage1 ?: "",
                    productNoticeDetail = product.productNoticeDetail ?: "",
                    fcProductsType = product.fcProductsType ?: "",
                    productFlag = labels(flagModel, product.productFlag),
                    isFavorite = product.favoriteStatus == FavoriteStatus.REGISTERED.value
                )
            } ?: emptyList())
        }
    }
}
