/*
 * Fetches the picture used for face authentication by posting the user ID, UUID and language code
 * to a project-scoped endpoint under basic auth. getResponse builds the body, then calls
 * getFaceAuthPictureBaseApi, which assembles a fresh OkHttp client, Moshi instance and Retrofit
 * proxy for the given host on every call, so no client state is shared between requests. The reply
 * is decoded into the error or success subtype by its status field and returned unchanged.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit
import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.GetFaceAuthPictureError
import jp.soltara.tixpluslib.api.dataclass.GetFaceAuthPicturePostBody
import jp.soltara.tixpluslib.api.dataclass.GetFaceAuthPictureResponse
import jp.soltara.tixpluslib.api.dataclass.GetFaceAuthPictureSuccess
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * 認証用顔写真取得用API
 *
 * @constructor Create empty Get face auth picture api
 */
internal class GetFaceAuthPictureApi : BaseApi() {
    /**
     * Get face auth picture base api
     *
     * @return ApiClient
     */
    private fun getFaceAuthPictureBaseApi(host: String): ApiClient {
        // Computed once per built client and captured by the interceptor below, so every request
        // made through this client carries the same value.
        val authValue = setAuthorization(host)

        // HEADERS level keeps the bodies, which hold the face pictures, out of the log.
        val logger = HttpLoggingInterceptor()
        logger.level = HttpLoggingInterceptor.Level.HEADERS
        // 認証情報をログに出さない
        logger.redactHeader(HTTP_HEADER_BASIC_AUTH)

        // The auth interceptor is added before the logger, so the logger sees requests with the
        // header already attached; this is why the redaction above is needed.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    // OkHttp requests are immutable, so a rebuilt copy carries the header;
                    // addHeader appends rather than replaces, so a same-named header already on
                    // the request would be sent alongside this one.
                    return chain.proceed(
                        chain.request()
                            .newBuilder()
                            .addHeader(HTTP_HEADER_BASIC_AUTH, authValue)
                            .build()
                    )
                }
            })
            .addInterceptor(logger)
            .callTimeout(CONNECTION_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
            .build()

        // The polymorphic factory is added before the reflective Kotlin adapter, so Moshi consults
        // it first for GetFaceAuthPictureResponse; status 0 maps to the error class and 1 to the
        // success class.
        val moshi = Moshi.Builder().add(
            CustomPolymorphicJsonAdapterFactory.of(
                GetFaceAuthPictureResponse::class.java,
                "status"
            )
                .withSubtype(GetFaceAuthPictureError::class.java, 0)
                .withSubtype(GetFaceAuthPictureSuccess::class.java, 1)
        ).add(KotlinJsonAdapterFactory()).build()
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(EnvConfig.withBasicAuth(host))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        return retrofit.create(ApiClient::class.java)
    }

    /**
     * Get response
     *
     * @param projectCode 企画コード
     * @param userId      ユーザ ID
     * @param uuid        UUID
     * @param langCode    言語コード
     * @return GetFaceAuthPictureResponse
     */
    suspend fun getResponse(host: String, projectCode: String, userId: Int, uuid: String, langCode: String ): GetFaceAuthPictureResponse? {
        val postBody = GetFaceAuthPicturePostBody(
            userId,
            uuid,
            langCode,
        )
        val baseApi = getFaceAuthPictureBaseApi(host)
        val response = baseApi.getFaceAuthPicture(projectCode, postBody)

        // Retrofit's body() is null for a non-2xx reply, so callers get null rather than an
        // exception for HTTP errors.
        return response.body()
    }
}
