/*
 * Posts an sId with the shared device and user fields and decodes the reply as an error or success
 * type chosen by its status value. The suspend method fills the POST body first, then builds a
 * fresh client and posts with the project code.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionError
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionSuccess

class ReceiveDistributionApi : BaseApi() {
    /**
     * Maps status 0 to ReceiveDistributionError and status 1 to ReceiveDistributionSuccess.
     */
    private fun receiveDistributionBaseApi(): ApiClient = createApiClient(
        Moshi.Builder()
            .add(
                CustomPolymorphicJsonAdapterFactory.of(ReceiveDistributionResponse::class.java, "status")
                    .withSubtype(ReceiveDistributionError::class.java, 0)
                    .withSubtype(ReceiveDistributionSuccess::class.java, 1)
            )
            .build()
    )
    /**
     * Body arguments are positional, so their order must match the ReceiveDistributionPostBody
     * constructor; swapping two String fields still compiles but sends wrong values.
     */
    suspend fun getReceiveDistributionResponse(
        common: ApiCommonRequest,
        sId: String
    ): ReceiveDistributionResponse? {
        // postのBodyに渡す
        val body = ReceiveDistributionPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            sId
        )
        // A null body is passed straight to the caller.
        return receiveDistributionBaseApi().receiveDistribution(projectCode, body).body()
    }
}
