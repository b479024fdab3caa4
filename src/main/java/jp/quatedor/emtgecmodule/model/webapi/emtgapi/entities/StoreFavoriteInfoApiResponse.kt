/*
 * Holds the parsed reply of the favorites list call: the status, code and message shared through
 * StoreApiResponse, plus an optional list of products, each with its own price, image and date
 * fields.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName

import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

/**
 * Every property is nullable, so a key absent from the JSON leaves null and callers must check
 * before use.
 */
data class StoreFavoriteInfoApiResponse(

    @SerializedName("status")
    override val status: Boolean?,

    @SerializedName("code")
    override val code: Int?,

    @SerializedName("message")
    override val message: String?,

    @SerializedName("Products")
    val products: List<Product>?

) : StoreApiResponse {

    /**
     * One entry of the list read from the key Products, whose capital P must match exactly; prices
     * and dates stay strings with no parsing here.
     */
    data class Product(
        @SerializedName("product_id")
        val productId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("product_flag")
        val productFlag: String?,
        @SerializedName("base_price_min")
        val basePriceMin: String?,
        @SerializedName("base_price_max")
        val basePriceMax: String?,
        @SerializedName("price_min")
        val priceMin: String?,
        @SerializedName("price_max")
        val priceMax: String?,
        @SerializedName("main_list_image")
        val mainListImage: String?,
        @SerializedName("product_notice_detail")
        val productNoticeDetail: String?,
        @SerializedName("fc_products_type")
        val fcProductsType: String?,
        @SerializedName("create_date")
        val createDate: String?
    )

}
