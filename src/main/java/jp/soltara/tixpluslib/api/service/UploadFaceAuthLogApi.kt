/*
 * Uploads face-auth log entries to a host that the caller picks for each call.
 * uploadFaceAuthLogBaseApi builds a dedicated client for that host: an OkHttp interceptor adds the
 * Basic-auth header from setAuthorization(host), a call timeout bounds each request, and Moshi
 * chooses the error or success type from "status". getUploadFaceAuthLogResponse builds the body
 * from the shared fields and the log data and returns the parsed response or null.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.FaceAuthLogFileItem
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthLogError
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthLogPostBody
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthLogResponse
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthLogSuccess
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class UploadFaceAuthLogApi: BaseApi() {
    private fun uploadFaceAuthLogBaseApi(host: String): ApiClient {
        // The header value is computed once per client, so every request made through it carries
        // the same credentials.
        val basicAuth = setAuthorization(host)
        val okhttpBuilder = OkHttpClient.Builder()
        okhttpBuilder.addInterceptor(Interceptor { chain ->
            val request = chain.request()
                .newBuilder()
                .addHeader(HTTP_HEADER_BASIC_AUTH, basicAuth)
                .build()
            chain.proceed(request)
        })
        // callTimeout limits the whole call, covering connect, write and read together, to
        // CONNECTION_TIMEOUT_SEC seconds.
        val client = okhttpBuilder
            .callTimeout(CONNECTION_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
            .build()

        val build = Moshi.Builder()
        // Responses are told apart by their "status" field; 0 means an error
        val createMoshi = build.add(CustomPolymorphicJsonAdapterFactory.of(
                UploadFaceAuthLogResponse::class.java,
                "status"
            ).withSubtype(UploadFaceAuthLogError::class.java, 0).withSubtype(UploadFaceAuthLogSuccess::class.java, 1)).add(KotlinJsonAdapterFactory()).build()

        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(EnvConfig.withBasicAuth(host))
            .addConverterFactory(MoshiConverterFactory.create(createMoshi).withNullSerialization())
            .build()
        return retrofit.create(ApiClient::class.java)
    }

    /**
     * The projectCode parameter shadows the inherited property, so the caller's value goes both
     * into the request path and into projectCodeInBody.
     */
    suspend fun getUploadFaceAuthLogResponse(
        common: ApiCommonRequest,
        host: String,
        projectCode: String,
        tguardId: String,
        tourId: Int,
        cid: Int,
        faceAuthLogFile: List<FaceAuthLogFileItem>,
        token: String? = null
    ): UploadFaceAuthLogResponse? {
        val requestBody = UploadFaceAuthLogPostBody(
            user_id = common.user_id,
            uuid = common.uuid,
            relation_id = common.relation_id,
            DeviceToken = common.DeviceToken,
            app_aid = common.app_aid,
            app_uid =  common.app_uid,
            lang_code = common.lang_code,
            sdk_version = common.sdk_version,
            projectCodeInBody = projectCode,
            tguardId = tguardId,
            tourId = tourId,
            cid = cid,
            faceAuthLogFile = faceAuthLogFile,
            token = token
        )

        // A new client is built for every upload, and the method returns null when Retrofit yields
        // no body, for example on a non-2xx status.
        return uploadFaceAuthLogBaseApi(host).uploadFaceAuthLog(projectCode, requestBody).body()
    }
}
