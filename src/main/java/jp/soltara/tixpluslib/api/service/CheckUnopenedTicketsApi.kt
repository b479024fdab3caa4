/*
 * Posts the user's common request fields as a CheckUnopenedTicketsPostBody and returns the decoded
 * reply about unopened tickets, or null. The Moshi instance adds the status-keyed factory for
 * CheckUnopenedTicketsResponse first and KotlinJsonAdapterFactory after it. This order lets the
 * reflection-based Kotlin adapters serve types that the first factory does not handle.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsError
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsPostBody
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsResponse
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsSuccess
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class CheckUnopenedTicketsApi : BaseApi() {
    @OptIn(ExperimentalStdlibApi::class)
    private fun checkUnopenedTicketsBaseApi(body: CheckUnopenedTicketsPostBody): ApiClient {
        val moshi = Moshi.Builder()
            .addLast(
                CustomPolymorphicJsonAdapterFactory.of(
                    CheckUnopenedTicketsResponse::class.java,
                    "status"
                )
                    .withSubtype(CheckUnopenedTicketsError::class.java, 0)
                    .withSubtype(CheckUnopenedTicketsSuccess::class.java, 1)
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter = moshi.adapter<CheckUnopenedTicketsPostBody>()
        jsonAdapter.toJsonValue(body)
        return createApiClient(moshi)
    }

    /**
     * A new client is built on each call from this body, and the same body object is then sent
     * with BaseApi.projectCode.
     */
    suspend fun getCheckUnopenedTicketsResponse(common: ApiCommonRequest): CheckUnopenedTicketsResponse? {
        val body = CheckUnopenedTicketsPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version
        )
        // Retrofit's body() is null for an unsuccessful HTTP status or an empty reply.
        return checkUnopenedTicketsBaseApi(body).checkUnopenedTickets(BaseApi.projectCode, body)
            .body()
    }
}
