/*
 * Posts userTicketIds with the shared device and user fields and decodes the reply by its status
 * value into an error or success type. The suspend method builds the body, then a fresh client,
 * then posts with the project code.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoError
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoPostBody
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoResponse
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoSuccess

class SeatsInfoApi : BaseApi() {
    /**
     * Status 0 decodes to SeatsInfoError and status 1 to SeatsInfoSuccess.
     */
    private fun seatsInfoBaseApi(): ApiClient = createApiClient(
        Moshi.Builder()
            .add(
                CustomPolymorphicJsonAdapterFactory.of(SeatsInfoResponse::class.java, "status")
                    .withSubtype(SeatsInfoError::class.java, 0)
                    .withSubtype(SeatsInfoSuccess::class.java, 1)
            )
            .build()
    )
    suspend fun getSeatsInfoResponse(
        common: ApiCommonRequest,
        userTicketIds: String
    ): SeatsInfoResponse? {
        // userTicketIds is a single String and is sent as is, not split; all arguments are
        // positional and must match the SeatsInfoPostBody constructor's order.
        val body = SeatsInfoPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            userTicketIds
        )
        // A null body reaches the caller unchanged.
        return seatsInfoBaseApi().getSeatsInfo(projectCode, body).body()
    }
}
