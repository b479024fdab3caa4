/*
 * Posts the common request fields plus a key to the vaccine-certificate endpoint for the inherited
 * project code and returns the decoded reply. getLoadVaccineCertificateResponse copies the
 * ApiCommonRequest fields into the post body and gets its client from
 * loadVaccineCertificateBaseApi, which builds a new Moshi instance on each call. The reply comes
 * back as the error or success subtype chosen by its status field.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateError
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificatePostBody
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateResponse
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateSuccess

/**
 * Load vaccine certificate api
 *
 * @constructor Create empty Load vaccine certificate api
 */
internal class LoadVaccineCertificateApi : BaseApi() {
    /**
     * Load vaccine certificate base api
     *
     * @return ApiClient
     */
    private fun loadVaccineCertificateBaseApi(): ApiClient {
        // Status 0 decodes to the error class and 1 to the success class; this polymorphic factory
        // is the only one added here.
        val moshi = Moshi.Builder().add(
            CustomPolymorphicJsonAdapterFactory.of(
                LoadVaccineCertificateResponse::class.java,
                "status"
            )
                .withSubtype(LoadVaccineCertificateError::class.java, 0)
                .withSubtype(LoadVaccineCertificateSuccess::class.java, 1)
        ).build()
        return createApiClient(moshi)
    }

    /**
     * Get load vaccine certificate response
     *
     * @param common 共通リクエスト
     * @param key    キー
     * @return LoadVaccineCertificateResponse?
     */
    suspend fun getLoadVaccineCertificateResponse(common: ApiCommonRequest, key: String): LoadVaccineCertificateResponse? {
        val postBody = LoadVaccineCertificatePostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            key,
        )
        val baseApi = loadVaccineCertificateBaseApi()
        val response = baseApi.loadVaccineCertificate(projectCode, postBody)

        // Null when the HTTP status is not 2xx, since Retrofit gives no converted body then.
        return response.body()
    }
}
