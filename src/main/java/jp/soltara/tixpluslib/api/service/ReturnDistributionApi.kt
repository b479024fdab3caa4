/*
 * Posts a list of tkids with the shared device and user fields and decodes the reply into an error
 * or success type chosen by its status value. Each call fills the body, builds a fresh client and
 * posts with the project code, returning the possibly null body.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionError
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionSuccess

class ReturnDistributionApi : BaseApi() {
    /**
     * Maps status 0 to ReturnDistributionError and status 1 to ReturnDistributionSuccess.
     */
    private fun returnDistributionBaseApi(): ApiClient = createApiClient(
        Moshi.Builder()
            .add(
                CustomPolymorphicJsonAdapterFactory.of(ReturnDistributionResponse::class.java, "status")
                    .withSubtype(ReturnDistributionError::class.java, 0)
                    .withSubtype(ReturnDistributionSuccess::class.java, 1)
            )
            .build()
    )
    suspend fun getReturnDistributionResponse(
        common: ApiCommonRequest,
        tkids: List<String>
    ): ReturnDistributionResponse? {
        // The list goes into the body as given, so an empty list is sent unchanged; the arguments
        // are positional and must keep the ReturnDistributionPostBody constructor's order.
        val body = ReturnDistributionPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            tkids
        )
        return returnDistributionBaseApi().returnDistribution(projectCode, body).body()
    }
}
