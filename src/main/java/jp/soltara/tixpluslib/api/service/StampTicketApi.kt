/*
 * Sends a stamp operation for one user ticket to the server without blocking the caller.
 * getStampTicketResponse copies the shared request fields from ApiCommonRequest into a
 * StampTicketPostBody and adds the ticket id, the optional stamp id, the operation code and the
 * optional execution time. It then enqueues the call on a client that stampTicketBaseApi builds
 * anew for every call. The callback receives a StampTicketResponse whose concrete type comes from
 * the "status" field.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.StampTicketError
import jp.soltara.tixpluslib.api.dataclass.StampTicketPostBody
import jp.soltara.tixpluslib.api.dataclass.StampTicketResponse
import jp.soltara.tixpluslib.api.dataclass.StampTicketSuccess
import retrofit2.Callback

class StampTicketApi: BaseApi() {

    /**
     * The body carries only code, so PASSCODE is sent as operationCode 2.
     */
    enum class StampOperation(val code: Int) {
        DEVICE(1),
        PASSCODE(2),
        CANCEL(3),
    }

    /**
     * The client's Moshi maps status 0 to StampTicketError and 1 to StampTicketSuccess, and
     * KotlinJsonAdapterFactory serves the other classes.
     */
    private fun stampTicketBaseApi(): ApiClient {
        val build = Moshi.Builder()
        // Responses are told apart by their "status" field; 0 means an error
        val createMoshi = build.add(CustomPolymorphicJsonAdapterFactory.of(
            StampTicketResponse::class.java, "status").withSubtype(StampTicketError::class.java, 0).withSubtype(StampTicketSuccess::class.java, 1)).add(KotlinJsonAdapterFactory()).build()
        return createApiClient(createMoshi)
    }

    fun getStampTicketResponse(
        common: ApiCommonRequest,
        tkids: String,
        stampId: Int?,
        operation: StampOperation,
        executedAt: String?,
        callback: Callback<StampTicketResponse>
    ) {

        val requestBody = StampTicketPostBody(
            user_id = common.user_id,
            uuid = common.uuid,
            relation_id = common.relation_id,
            DeviceToken = common.DeviceToken,
            app_aid = common.app_aid,
            app_uid =  common.app_uid,
            lang_code = common.lang_code,
            sdk_version = common.sdk_version,
            userTicketId = tkids,
            stampId = stampId,
            operationCode = operation.code,
            executedAt = executedAt
        )

        // enqueue returns at once, and the result or any failure reaches the caller only through
        // callback; projectCode is the property inherited from BaseApi.
        stampTicketBaseApi().stampTicket(projectCode, requestBody).enqueue(callback)
    }

}
