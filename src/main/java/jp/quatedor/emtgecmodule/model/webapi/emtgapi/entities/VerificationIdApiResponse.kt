/*
 * Response body of the verification ID request, mapped by Gson from the annotated JSON keys. Every
 * field is nullable, so hasVerificationIds checks them before the response is cached.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

data class VerificationIdApiResponse(
    @SerializedName("status")
    override val status: Boolean?,
    @SerializedName("code")
    override val code: Int?,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("verificationId01")
    val verificationId01: String?,
    @SerializedName("verificationId02")
    val verificationId02: String?
) : StoreApiResponse
