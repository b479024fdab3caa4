/*
 * Asks the server to check the user's kana name with a 3-second call timeout and returns the
 * decoded reply, or null. Unlike the post-body calls, the common fields go as separate arguments.
 * The language code comes from BaseApi.prefLangCode instead of from the request.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameError
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameResponse
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameSuccess
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit

class CheckKanaNameApi : BaseApi() {
    /**
     * Overrides the inherited timeout. checkKanaNameBaseApi reads it to set callTimeout, which
     * OkHttp applies to the whole call, not just the connect step.
     */
    override var CONNECTION_TIMEOUT_SEC: Int = 3

    private fun checkKanaNameBaseApi(): ApiClient {
        val client = builder.callTimeout(CONNECTION_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS).build()
        val moshi = Moshi.Builder()
            .addLast(
                CustomPolymorphicJsonAdapterFactory.of(CheckKanaNameResponse::class.java, "status")
                    .withSubtype(CheckKanaNameError::class.java, 0)
                    .withSubtype(CheckKanaNameSuccess::class.java, 1)
            )
            .build()
        return createApiClient(moshi, client)
    }

    /**
     * A new client with the short timeout is built on each call, and the reply is null when body()
     * is null.
     */
    suspend fun getCheckKanaNameResponse(common: ApiCommonRequest): CheckKanaNameResponse? {
        return checkKanaNameBaseApi().checkKanaName(
            BaseApi.projectCode,
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            BaseApi.prefLangCode,
            common.sdk_version
        ).body()
    }
}
