/*
 * Parsed reply of the favorite add or delete call, carrying only the status, code and message that
 * StoreApiResponse requires.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName

import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

data class StoreFavoriteOperationApiResponse(

    @SerializedName("status")
    override val status: Boolean?,

    @SerializedName("code")
    override val code: Int?,

    @SerializedName("message")
    override val message: String?

) : StoreApiResponse
