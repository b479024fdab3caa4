/*
 * Fetches the user's ticket list from a suspend function. getTicketListLoadResponse copies the
 * shared fields from ApiCommonRequest into a ListPostBody, adds the past-ticket flag and the
 * deleted-ticket flag, and sends it through a client that ticketListLoadBaseApi builds anew on
 * each call. The parsed body is returned, typed as error or success by its "status" field.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ListPostBody
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadError
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadResponse
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadSuccess

internal class TicketListLoadApi: BaseApi() {
    private fun ticketListLoadBaseApi(): ApiClient {

        val build = Moshi.Builder()
        // Responses are told apart by their "status" field; 0 means an error
        val createMoshi = build.add(CustomPolymorphicJsonAdapterFactory.of(
                TicketListLoadResponse::class.java,
                "status"
            ).withSubtype(TicketListLoadError::class.java, 0).withSubtype(TicketListLoadSuccess::class.java, 1)).add(KotlinJsonAdapterFactory()).build()

        return createApiClient(createMoshi)
    }

    suspend fun getTicketListLoadResponse(
        common: ApiCommonRequest,
        pastFlg: Int?,
        delTicketFlg: Boolean
    ): TicketListLoadResponse? {
        // pastFlg is passed on as it is, null included.
        val requestBody = ListPostBody(
            user_id = common.user_id,
            uuid = common.uuid,
            relation_id = common.relation_id,
            DeviceToken = common.DeviceToken,
            app_aid = common.app_aid,
            app_uid = common.app_uid,
            lang_code = common.lang_code,
            sdk_version = common.sdk_version,
            pastTicketFlg = pastFlg,
            delTicketListFlag = if (delTicketFlg) 1 else 0
        )

        // Retrofit's body() is null for a non-2xx response, so callers must handle null, while
        // network exceptions propagate out of this suspend call.
        return ticketListLoadBaseApi().getTicketList(projectCode, requestBody).body()
    }
}
