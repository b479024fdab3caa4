/*
 * Turns a favourites response into display rows, one per product, in the response's order. Each
 * missing text field becomes an empty string. Prices and flag labels come from the helpers on
 * ProductListViewModel, so favourites and product lists format them the same way.
 */
package jp.quatedor.emtgecmodule.model.view

import android.content.Context
import jp.quatedor.emtgecmodule.model.ProductFlagModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreFavoriteInfoApiResponse

class FavoriteListViewModel(val favoriteDataList: List<FavoriteData>) {

    data class FavoriteData(
        val productId: String,
        val thumbnail: String,
        val name: String,
        val price: String,
        val basePrice: String,
        val productNoticeDetail: String,
        val fcProductsType: String,
        val productFlag: List<ProductListViewModel.LabelItem>,
    )

    companion object {
        fun create(context: Context, response: StoreFavoriteInfoApiResponse, flagModel: ProductFlagModel?): FavoriteListViewModel {
            // A response with no product list gives an empty view model rather than null. The
            // thumbnail here is the main list image, not the first product image.
            return FavoriteListViewModel(response.products?.map { product ->
                FavoriteData(
                    productId = product.productId ?: "",
                    thumbnail = product.mainListImage ?: "",
                    name = product.name ?: "",
                    price = ProductListViewModel.formatPrice(context, product.priceMin, product.priceMax, true),
                    basePrice = ProductListViewModel.formatPrice(context, product.basePriceMin, product.basePriceMax, false),
                    productNoticeDetail = product.productNoticeDetail ?: "",
                    fcProductsType = product.fcProductsType ?: "",
                    productFlag = ProductListViewModel.labels(flagModel, product.productFlag)
                )
            } ?: emptyList())
        }
    }
}
