/*
 * Posts an ssId with the shared device and user fields and returns the reply decoded by its status
 * value into an error or success type. Each call builds the body, then a new client, then posts
 * with the project code.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareError
import jp.soltara.tixpluslib.api.dataclass.ReceiveSharePostBody
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareResponse
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareSuccess

class ReceiveShareApi : BaseApi() {
    /**
     * Status 0 decodes to ReceiveShareError and status 1 to ReceiveShareSuccess.
     */
    private fun receiveShareBaseApi(): ApiClient = createApiClient(
        Moshi.Builder()
            .add(
                CustomPolymorphicJsonAdapterFactory.of(ReceiveShareResponse::class.java, "status")
                    .withSubtype(ReceiveShareError::class.java, 0)
                    .withSubtype(ReceiveShareSuccess::class.java, 1)
            )
            .build()
    )
    suspend fun getReceiveShareResponse(
        common: ApiCommonRequest,
        ssId: String
    ): ReceiveShareResponse? {
        // Arguments are positional: the eight common fields come first, then ssId, in the
        // ReceiveSharePostBody constructor's order; a swap between String fields would still
        // compile.
        val body = ReceiveSharePostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            ssId
        )
        // The body may be null and is returned unchanged.
        return receiveShareBaseApi().receiveShare(projectCode, body).body()
    }
}
