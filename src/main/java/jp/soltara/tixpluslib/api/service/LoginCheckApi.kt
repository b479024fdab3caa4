/*
 * Posts only the common request fields to the login-check endpoint for the inherited project code.
 * Each call of getLoginCheckResponse builds its body from ApiCommonRequest and gets a client from
 * loginCheckBaseApi, which builds a new Moshi instance. The reply is returned decoded into the
 * error or success subtype by its status field.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.LoginCheckError
import jp.soltara.tixpluslib.api.dataclass.LoginCheckPostBody
import jp.soltara.tixpluslib.api.dataclass.LoginCheckResponse
import jp.soltara.tixpluslib.api.dataclass.LoginCheckSuccess

/**
 * ログイン確認用 API
 *
 * @constructor Create empty Login check api
 */
internal class LoginCheckApi : BaseApi() {
    /**
     * Login check base api
     *
     * @return ApiClient
     */
    private fun loginCheckBaseApi(): ApiClient {
        // Registers status 0 as LoginCheckError and 1 as LoginCheckSuccess on the base
        // LoginCheckResponse type.
        val moshi = Moshi.Builder().add(
            CustomPolymorphicJsonAdapterFactory.of(
                LoginCheckResponse::class.java,
                "status"
            )
                .withSubtype(LoginCheckError::class.java, 0)
                .withSubtype(LoginCheckSuccess::class.java, 1)
        ).build()
        return createApiClient(moshi)
    }

    /**
     * Get login check response
     *
     * @param common 共通リクエスト
     * @return LoginCheckResponse?
     */
    suspend fun getLoginCheckResponse(common: ApiCommonRequest): LoginCheckResponse? {
        val postBody = LoginCheckPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
        )

        val baseApi = loginCheckBaseApi()
        val response = baseApi.loginCheck(projectCode, postBody)

        // A non-2xx reply yields null here rather than an error object.
        return response.body()
    }
}
