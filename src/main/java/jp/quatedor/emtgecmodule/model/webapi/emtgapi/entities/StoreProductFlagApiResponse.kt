/*
 * Gson-mapped response for the store product flag call: it carries the status, code and message
 * fields shared through StoreApiResponse, plus the list read from "product_flags".
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

data class StoreProductFlagApiResponse(
    @SerializedName("status")
    override val status: Boolean?,
    @SerializedName("code")
    override val code: Int?,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("product_flags")
    val productFlags: List<ProductFlag>?
) : StoreApiResponse {

    /**
     * One flag entry with a sort value, a status string and a background color code; every field
     * is nullable, so a missing JSON key leaves null.
     */
    data class ProductFlag(
        @SerializedName("product_flag_sort")
        val productFlagSort: Int?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("bg_color_code")
        val bgColorCode: String?
    )
}
