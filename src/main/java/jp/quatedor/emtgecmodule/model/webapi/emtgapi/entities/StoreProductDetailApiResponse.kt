/*
 * Maps the JSON body of a store product detail response onto Kotlin objects through Gson, which
 * matches each property to the exact key given in its @SerializedName. The outer class carries the
 * shared status, code and message fields of StoreApiResponse, plus the product's text, image and
 * sale-window fields. Nested classes hold the category list, the per-variant price and stock rows,
 * the variant axis names and the favorite state. Every property is nullable, so a key absent from
 * the JSON leaves that property null, and callers must null-check before use.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

data class StoreProductDetailApiResponse(
    @SerializedName("status") override val status: Boolean?,
    @SerializedName("code") override val code: Int?,
    @SerializedName("message") override val message: String?,
    @SerializedName("product_id") val productId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("product_status") val productStatus: String?,
    @SerializedName("product_flag") val productFlag: String?,
    @SerializedName("product_notice_detail") val productNoticeDetail: String?,
    @SerializedName("fc_products_type") val fcProductsType: String?,
    @SerializedName("main_list_comment") val mainListComment: String?,
    @SerializedName("main_list_image") val mainListImage: String?,
    @SerializedName("main_comment") val mainComment: String?,
    @SerializedName("sub_comment1") val subComment1: String?,
    @SerializedName("sub_comment2") val subComment2: String?,
    @SerializedName("sub_comment3") val subComment3: String?,
    @SerializedName("sub_comment4") val subComment4: String?,
    @SerializedName("sub_comment5") val subComment5: String?,
    @SerializedName("sub_comment6") val subComment6: String?,
    @SerializedName("sub_comment7") val subComment7: String?,
    @SerializedName("sub_comment8") val subComment8: String?,
    @SerializedName("sub_comment9") val subComment9: String?,
    @SerializedName("sub_comment10") val subComment10: String?,
    @SerializedName("main_image") val mainImage: String?,
    @SerializedName("sub_image1") val subImage1: String?,
    @SerializedName("sub_image2") val subImage2: String?,
    @SerializedName("sub_image3") val subImage3: String?,
    @SerializedName("sub_image4") val subImage4: String?,
    @SerializedName("sub_image5") val subImage5: String?,
    @SerializedName("sub_image6") val subImage6: String?,
    @SerializedName("sub_image7") val subImage7: String?,
    @SerializedName("sub_image8") val subImage8: String?,
    @SerializedName("sub_image9") val subImage9: String?,
    @SerializedName("sub_image10") val subImage10: String?,
    @SerializedName("sub_image11") val subImage11: String?,
    @SerializedName("sub_image12") val subImage12: String?,
    @SerializedName("sub_image13") val subImage13: String?,
    @SerializedName("sub_image14") val subImage14: String?,
    @SerializedName("sub_image15") val subImage15: String?,
    @SerializedName("sub_image16") val subImage16: String?,
    @SerializedName("main_large_image") val mainLargeImage: String?,
    @SerializedName("sub_large_image1") val subLargeImage1: String?,
    @SerializedName("sub_large_image2") val subLargeImage2: String?,
    @SerializedName("sub_large_image3") val subLargeImage3: String?,
    @SerializedName("sub_large_image4") val subLargeImage4: String?,
    @SerializedName("sub_large_image5") val subLargeImage5: String?,
    @SerializedName("sub_large_image6") val subLargeImage6: String?,
    @SerializedName("sub_large_image7") val subLargeImage7: String?,
    @SerializedName("sub_large_image8") val subLargeImage8: String?,
    @SerializedName("sub_large_image9") val subLargeImage9: String?,
    @SerializedName("sub_large_image10") val subLargeImage10: String?,
    @SerializedName("sub_large_image11") val subLargeImage11: String?,
    @SerializedName("sub_large_image12") val subLargeImage12: String?,
    @SerializedName("sub_large_image13") val subLargeImage13: String?,
    @SerializedName("sub_large_image14") val subLargeImage14: String?,
    @SerializedName("sub_large_image15") val subLargeImage15: String?,
    @SerializedName("sub_large_image16") val subLargeImage16: String?,
    @SerializedName("sale_from_date") val saleFromData: String?,
    @SerializedName("sale_from_time") val saleFromTime: String?,
    @SerializedName("sale_to_date") val saleToData: String?,
    @SerializedName("sale_to_time") val saleToTime: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("category") val category: List<Category>?,
    @SerializedName("productClass") val productClass: List<ProductClass>?,
    @SerializedName("classCategory") val classCategory: ClassCategory?,
    @SerializedName("favorite") val favorite: Favorite?
) : StoreApiResponse {
    // One entry of the product's category list, with the id and display name kept as strings.
    data class Category(
        @SerializedName("category_id") val categoryId: String?,
        @SerializedName("category_name") val categoryName: String?
    )
    // One purchasable variant row. Stock, stock_unlimited, price01 and price02 arrive as strings,
    // so any numeric comparison or arithmetic needs explicit parsing, and a blank or non-numeric
    // value fails at that point. classcategoryId1 and classcategoryId2 are plain strings, and
    // nothing here ties them to ClassCategory.
    data class ProductClass(
        @SerializedName("product_class_id") val productClassId: String?,
        @SerializedName("classcategory_id1") val classcategoryId1: String?,
        @SerializedName("classcategory_id2") val classcategoryId2: String?,
        @SerializedName("product_code") val productCode: String?,
        @SerializedName("stock") val stock: String?,
        @SerializedName("stock_unlimited") val stockUnlimited: String?,
        @SerializedName("price01") val price01: String?,
        @SerializedName("price02") val price02: String?
    )
    // Names up to two variant axes, each with a list of string-to-string maps whose keys are taken
    // from the JSON as sent. With no second axis in the payload, className2 and class2CategoryIds
    // are null.
    data class ClassCategory(
        @SerializedName("class_name1") val className1: String?,
        @SerializedName("class1CategoryIds") val class1CategoryIds: List<Map<String, String>>?,
        @SerializedName("class_name2") val className2: String?,
        @SerializedName("class2CategoryIds") val class2CategoryIds: List<Map<String, String>>?
    )
    // Holds integer display and status codes. This status is separate from the Boolean status of
    // the outer response.
    data class Favorite(
        @SerializedName("display") val display: Int?,
        @SerializedName("status") val status: Int?
    )
}
