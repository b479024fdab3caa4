/*
 * Sends a login request carrying a code, nonce, redirect URI and alias plus the shared device and
 * user fields, and decodes the reply into an error or success type picked by its status value.
 * Each call fills the POST body, then builds a fresh client, and posts with the project code.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginError
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginPostBody
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginResponse
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginSuccess

class PiaCloakLoginApi : BaseApi() {
    /**
     * Maps status 0 to PiaCloakLoginError and status 1 to PiaCloakLoginSuccess under the
     * PiaCloakLoginResponse base type.
     */
    private fun PiaCloakLoginBaseApi(): ApiClient = createApiClient(
        Moshi.Builder()
            .add(
                CustomPolymorphicJsonAdapterFactory.of(PiaCloakLoginResponse::class.java, "status")
                    .withSubtype(PiaCloakLoginError::class.java, 0)
                    .withSubtype(PiaCloakLoginSuccess::class.java, 1)
            )
            .build()
    )
    suspend fun getPiaCloakLoginApiResponse(
        common: ApiCommonRequest,
        code: String,
        nonce: String,
        redirect_uri: String,
        alias: String,
    ): PiaCloakLoginResponse? {
        // postのBodyに渡す
        val body = PiaCloakLoginPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            code,
            nonce,
            redirect_uri,
            alias
        )
        // The nullable body is returned as is, so callers must handle null.
        return PiaCloakLoginBaseApi().piaCloakLogin(projectCode, body).body()
    }
}
