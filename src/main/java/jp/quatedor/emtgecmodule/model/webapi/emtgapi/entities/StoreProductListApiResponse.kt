/*
 * Maps a store product-listing JSON body for Gson: the top-level class supplies the status, code
 * and message that StoreApiResponse declares, and nests a list of Product objects and one Favorite
 * object decoded from the annotated keys.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null instead of
 * failing the parse. The product list is read from the capitalized key "Products", unlike the
 * lower-case keys around it, so renaming the annotation breaks decoding.
 */
data class StoreProductListApiResponse(
    @SerializedName("status") override val status: Boolean?,
    @SerializedName("code") override val code: Int?,
    @SerializedName("message") override val message: String?,
    @SerializedName("Products") val products: List<Product>?,
    @SerializedName("favorite") val favorite: Favorite?,
) : StoreApiResponse {

    /**
     * Prices and the sale limit arrive as strings, so any arithmetic needs parsing first. Images
     * come as seventeen separately named fields rather than a list, so supporting another image
     * means adding another property. category_id is decoded as a list of strings.
     */
    data class Product(
        @SerializedName("product_id") val productId: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("product_flag") val productFlag: String?,
        @SerializedName("category_id") val categoryId: List<String>?,
        @SerializedName("base_price_min") val basePriceMin: String?,
        @SerializedName("base_price_max") val basePriceMax: String?,
        @SerializedName("price_min") val priceMin: String?,
        @SerializedName("price_max") val priceMax: String?,
        @SerializedName("sale_limit") val saleLimit: String?,
        @SerializedName("productImage1") val productImage1: String?,
        @SerializedName("productImage2") val productImage2: String?,
        @SerializedName("productImage3") val productImage3: String?,
        @SerializedName("productImage4") val productImage4: String?,
        @SerializedName("productImage5") val productImage5: String?,
        @SerializedName("productImage6") val productImage6: String?,
        @SerializedName("productImage7") val productImage7: String?,
        @SerializedName("productImage8") val productImage8: String?,
        @SerializedName("productImage9") val productImage9: String?,
        @SerializedName("productImage10") val productImage10: String?,
        @SerializedName("productImage11") val productImage11: String?,
        @SerializedName("productImage12") val productImage12: String?,
        @SerializedName("productImage13") val productImage13: String?,
        @SerializedName("productImage14") val productImage14: String?,
        @SerializedName("productImage15") val productImage15: String?,
        @SerializedName("productImage16") val productImage16: String?,
        @SerializedName("productImage17") val productImage17: String?,
        @SerializedName("product_notice_detail") val productNoticeDetail: String?,
        @SerializedName("fc_products_type") val fcProductsType: String?,
        @SerializedName("favorite_status") val favoriteStatus: Int?,
    )

    /**
     * Decoded from the top-level "favorite" object, separate from each product's own
     * favorite_status value.
     */
    data class Favorite(
        @SerializedName("display") val display: Int?,
    )
}
