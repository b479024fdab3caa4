/*
 * Posts a list of ticket IDs and a force flag, together with the common request fields, to the
 * open-tickets endpoint for the inherited project code. getOpenTicketsResponse builds the post
 * body and gets a client from openTicketsBaseApi, which creates a new Moshi instance on every
 * call. The reply is returned decoded into the error or success subtype chosen by its status
 * field.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsPostBody
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponse
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponseError
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponseSuccess

/**
 * Open tickets api
 *
 * @constructor Create empty Open tickets api
 */
internal class OpenTicketsApi : BaseApi() {
    /**
     * Open tickets base api
     *
     * @return ApiClient
     */
    private fun openTicketsBaseApi(): ApiClient {
        // Status 0 decodes to OpenTicketsResponseError and 1 to OpenTicketsResponseSuccess.
        val moshi = Moshi.Builder().add(
            CustomPolymorphicJsonAdapterFactory.of(
                OpenTicketsResponse::class.java,
                "status"
            )
                .withSubtype(OpenTicketsResponseError::class.java, 0)
                .withSubtype(OpenTicketsResponseSuccess::class.java, 1)
        ).build()
        return createApiClient(moshi)
    }

    /**
     * Get open tickets response
     *
     * @param common  共通リクエスト
     * @param tkids   チケットIDのリスト
     * @param force   強制フラグ
     * @return       OpenTicketsResponse?
     */
    suspend fun getOpenTicketsResponse(common: ApiCommonRequest, tkids: List<String>, force: Int): OpenTicketsResponse? {
        // The ID list and force flag are passed through as given, so an empty list is still
        // posted.
        val postBody = OpenTicketsPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            tkids,
            force,
        )

        val baseApi = openTicketsBaseApi()
        val response = baseApi.openTickets(projectCode, postBody)

        // Null when the HTTP status is not 2xx.
        return response.body()
    }
}
