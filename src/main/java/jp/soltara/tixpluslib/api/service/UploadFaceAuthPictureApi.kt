/*
 * Sends face pictures and an authentication result to a host that the caller picks for each call.
 * uploadFaceAuthPictureBaseApi builds a new client for every call. The client's interceptors run
 * in order: a Basic-auth header is added first, and the request is then logged at header level. A
 * call timeout and a Moshi converter that selects error or success by "status" complete it.
 * getUploadFaceAuthPictureResponse merges the shared request fields with the pictures and the
 * result, then returns the parsed body or null.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthPictureError
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthPicturePostBody
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthPictureResponse
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthPictureSuccess
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Uploads face pictures to a host chosen per call with Basic auth, and logs request and
 * response headers.
 */
internal class UploadFaceAuthPictureApi: BaseApi() {

    private fun uploadFaceAuthPictureBaseApi(host: String): ApiClient {
        // The credentials for this host are resolved once, before the interceptor closure captures
        // them.
        val basicAuth = setAuthorization(host)
        val okhttpBuilder = OkHttpClient.Builder()
        okhttpBuilder.addInterceptor(Interceptor { chain ->
            val request = chain.request()
                .newBuilder()
                .addHeader(HTTP_HEADER_BASIC_AUTH, basicAuth)
                .build()
            chain.proceed(request)
        })
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // HEADERS level keeps payloads, which include the face picture strings, out of the log.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
        // Keep the credentials out of the log output
        httpLoggingInterceptor.redactHeader(HTTP_HEADER_BASIC_AUTH)
        // The logger is added after the auth interceptor, so it sees the request with the
        // Authorization header already attached, which is why redactHeader is needed.
        val client = okhttpBuilder
            .addInterceptor(httpLoggingInterceptor)
            .callTimeout(CONNECTION_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
            .build()

        val build = Moshi.Builder()
        // Responses are told apart by their "status" field; 0 means an error
        val createMoshi = build.add(CustomPolymorphicJsonAdapterFactory.of(
                UploadFaceAuthPictureResponse::class.java,
                    "status"
            ).withSubtype(UploadFaceAuthPictureError::class.java, 0).withSubtype(UploadFaceAuthPictureSuccess::class.java, 1)).add(KotlinJsonAdapterFactory()).build()

        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(EnvConfig.withBasicAuth(host))
            .addConverterFactory(MoshiConverterFactory.create(createMoshi))
            .build()
        return retrofit.create(ApiClient::class.java)
    }

    /**
     * The facePictures list is sent unchanged, so an empty list goes out as an empty array, and
     * authResult is sent as a JSON boolean.
     */
    suspend fun getUploadFaceAuthPictureResponse(
        common: ApiCommonRequest,
        host: String,
        projectCode: String,
        facePictures: List<String>,
        authResult: Boolean
    ): UploadFaceAuthPictureResponse? {
        val requestBody = UploadFaceAuthPicturePostBody(
            user_id = common.user_id,
            uuid = common.uuid,
            relation_id = common.relation_id,
            DeviceToken = common.DeviceToken,
            app_aid = common.app_aid,
            app_uid =  common.app_uid,
            lang_code = common.lang_code,
            sdk_version = common.sdk_version,
            facePictures = facePictures,
            authResult = authResult
        )

        // The projectCode parameter, not the inherited property, selects the path, and a non-2xx
        // response yields null.
        return uploadFaceAuthPictureBaseApi(host).uploadFaceAuthPicture(projectCode, requestBody).body()
    }
}
