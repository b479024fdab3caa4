/*
 * Gson model of the cart info reply: the shared StoreApiResponse status, code and message fields,
 * plus a list of cart entries. Every field is nullable, so a key missing from the JSON leaves that
 * field null.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

data class StoreCartInfoApiResponse(
    @SerializedName("status")
    override val status: Boolean?,
    @SerializedName("code")
    override val code: Int?,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("cart_info")
    val cartInfo: List<CartInfo>?
) : StoreApiResponse {

    /**
     * Quantity and amount arrive as strings, not numbers, so callers must parse them and handle
     * null before doing any arithmetic.
     */
    data class CartInfo(
        /* ITEMS着数 */
        @SerializedName("quantity")
        val quantity: String?,
        /* ITEMSの合計金額 */
        @SerializedName("amount")
        val amount: String?,
        /* カートURL */
        @SerializedName("url")
        val url: String?,

    )
}
