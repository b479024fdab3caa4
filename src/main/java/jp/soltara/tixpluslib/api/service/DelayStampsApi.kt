/*
 * Sends stamp logs to a host chosen by the caller and returns the decoded reply, or null. Unlike
 * the other calls, it builds its own OkHttp client and Retrofit instance instead of using
 * createApiClient. An interceptor adds an authorization header derived from the host to each
 * request, the call timeout comes from CONNECTION_TIMEOUT_SEC, and the base URL comes from
 * EnvConfig.withBasicAuth. All of this is rebuilt on every getDelayStampsResponse call.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.DelayStampsError
import jp.soltara.tixpluslib.api.dataclass.DelayStampsPostBody
import jp.soltara.tixpluslib.api.dataclass.DelayStampsResponse
import jp.soltara.tixpluslib.api.dataclass.DelayStampsSuccess
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class DelayStampsApi : BaseApi() {
    private fun delayStampsBaseApi(host:String): ApiClient {
        // This value is computed once per client and captured by the interceptor, so every request
        // on the client carries the same value.
        val authorization = setAuthorization(host)
        val basicAuthInterceptor = Interceptor { chain ->
            val newRequest = chain.request()
                .newBuilder()
                .addHeader(HTTP_HEADER_BASIC_AUTH, authorization)
                .build()
            chain.proceed(newRequest)
        }
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(basicAuthInterceptor)
            .callTimeout(CONNECTION_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
            .build()
        // KotlinJsonAdapterFactory is added after the status-keyed factory, so it serves the types
        // that factory does not handle.
        val moshi = Moshi.Builder()
            .addLast(
                CustomPolymorphicJsonAdapterFactory.of(
                    DelayStampsResponse::class.java,
                    "status"
                )
                    .withSubtype(DelayStampsError::class.java, 0)
                    .withSubtype(DelayStampsSuccess::class.java, 1)
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
        val retrofit = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(EnvConfig.withBasicAuth(url = host))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        return retrofit.create(ApiClient::class.java)
    }

    suspend fun getDelayStampsResponse(
        common: ApiCommonRequest,
        host: String,
        projectCode: String,
        stampLogs: List<List<String>>
    ): DelayStampsResponse? {
        // stampLogs is passed through unchanged as a list of string lists. projectCode is the
        // caller's value, not BaseApi.projectCode.
        val json = DelayStampsPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            stampLogs
        )
        return delayStampsBaseApi(host).delayStamps(projectCode, json).body()
    }
}
