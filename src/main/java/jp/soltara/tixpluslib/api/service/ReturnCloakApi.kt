/*
 * Posts an order number with the shared device and user fields and decodes the reply by its status
 * value into an error or success type. The suspend method builds the body, creates a fresh client
 * and posts with the project code.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakError
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakPostBody
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakResponse
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakSuccess

class ReturnCloakApi : BaseApi() {
    /**
     * Status 0 selects ReturnCloakError and status 1 selects ReturnCloakSuccess.
     */
    private fun returnCloakBaseApi(): ApiClient = createApiClient(
        Moshi.Builder()
            .add(
                CustomPolymorphicJsonAdapterFactory.of(ReturnCloakResponse::class.java, "status")
                    .withSubtype(ReturnCloakError::class.java, 0)
                    .withSubtype(ReturnCloakSuccess::class.java, 1)
            )
            .build()
    )

    suspend fun getReturnCloakResponse(
        common: ApiCommonRequest,
        orderNo: String
    ): ReturnCloakResponse? {
        // Values are passed by position, so this order must follow the ReturnCloakPostBody
        // constructor; mixing up two String fields compiles yet sends wrong data.
        val body = ReturnCloakPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            orderNo
        )
        // The result is null when body() gives null.
        return returnCloakBaseApi().returnCloak(projectCode, body).body()
    }
}
