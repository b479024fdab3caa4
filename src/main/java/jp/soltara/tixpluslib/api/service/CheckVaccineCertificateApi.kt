/*
 * Posts a vaccine-certificate check for the user and returns the decoded reply, or null.
 * getCheckVaccineCertificateResponse copies eight common request fields into the post body. It
 * sends that body with BaseApi.projectCode through a client built fresh on each call.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificateError
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificatePostBody
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificateResponse
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificateSuccess
import com.squareup.moshi.Moshi

class CheckVaccineCertificateApi : BaseApi() {
    private fun checkVaccineCertificateBaseApi(): ApiClient {
        // The reply type is bound to the key status, with CheckVaccineCertificateError given 0 and
        // CheckVaccineCertificateSuccess given 1. No KotlinJsonAdapterFactory is added here,
        // unlike the ticket and stamp calls.
        val moshi = Moshi.Builder()
            .addLast(
                CustomPolymorphicJsonAdapterFactory.of(
                    CheckVaccineCertificateResponse::class.java,
                    "status"
                )
                    .withSubtype(CheckVaccineCertificateError::class.java, 0)
                    .withSubtype(CheckVaccineCertificateSuccess::class.java, 1)
            )
            .build()
        return createApiClient(moshi)
    }

    suspend fun getCheckVaccineCertificateResponse(common: ApiCommonRequest): CheckVaccineCertificateResponse? {
        val json = CheckVaccineCertificatePostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version
        )
        return checkVaccineCertificateBaseApi().checkVaccineCertificate(BaseApi.projectCode, json)
            .body()
    }
}
