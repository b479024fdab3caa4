/*
 * Builds the two Retrofit services and keeps them, along with the configuration that produced
 * them, in lateinit properties. initialize must run before any of these properties is read, or
 * Kotlin throws UninitializedPropertyAccessException. Both services share one OkHttpClient, whose
 * interceptor adds User-Agent, X-VERSION and Authorization to every request, so the services
 * differ only in base URL and interface. filterStoreApiResponse turns a store response that is not
 * a success into an EmtgStoreApiExceotion.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ECModuleApiModel {
    /**
     * Read and write each get 15 s, and only connect gets the longer 20 s below.
     */
    private const val DEFAULT_TIMEOUT_SEC = 15
    private const val CONNECTION_TIMEOUT_SEC = 20

    const val HTTP_HEADER_X_VERSION = "X-VERSION"
    const val HTTP_HEADER_X_USER_AGENT = "User-Agent"
    const val HTTP_HEADER_BASIC_AUTH = "Authorization"
    const val HTTP_HEADER_X_SMARTPHONE_AID = "X_SMARTPHONE_AID"
    const val HTTP_HEADER_X_SMARTPHONE_UID = "X_SMARTPHONE_UID"
    /**
     * Assigned last in initialize. The interceptor reads the parameter passed in, not this
     * property.
     */
    lateinit var configurations: IECModuleApiModel
        private set
    lateinit var emtgApi: IEmtgApi
        private set

    lateinit var emtgStoreApi: IEmtgStoreApi
        private set

    fun initialize(configurations: IECModuleApiModel, debug: Boolean = false) {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        val httpClientBuilder = OkHttpClient.Builder()
                .addInterceptor(
                        object : Interceptor {
                            // Header values are read from configurations on every request, so a
                            // configuration object whose getters change will change later
                            // requests.
                            override fun intercept(chain: Interceptor.Chain): Response {
                                val originalRequest = chain.request()
                                // 共通ヘッダーの設定
                                val url = originalRequest
                                        .newBuilder()
                                        .addHeader(HTTP_HEADER_X_USER_AGENT, configurations.userAgent)
                                        .addHeader(HTTP_HEADER_X_VERSION, configurations.version)
                                        .addHeader(HTTP_HEADER_BASIC_AUTH, configurations.basicAuth)
                                        .build()
                                return chain.proceed(url)
                            }

                        })
        if (debug) {
            // As a network interceptor it logs each request after the common headers are added,
            // with the Authorization value redacted.
            httpClientBuilder.addNetworkInterceptor(
                    HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                            .apply { redactHeader(HTTP_HEADER_BASIC_AUTH) })
        }

        val httpClient = httpClientBuilder
                .connectTimeout(CONNECTION_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
                .build()

        // Retrofit rejects a base URL that does not end with '/'.
        emtgApi = Retrofit.Builder()
                .client(httpClient)
                .baseUrl(configurations.baseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(IEmtgApi::class.java)

        emtgStoreApi = Retrofit.Builder()
                .client(httpClient)
                .baseUrl(configurations.storeBaseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(IEmtgStoreApi::class.java)

        // These two ids go to ECModuleConfiguration, which is shared state outside this object.
        ECModuleConfiguration.storeCategoryIdForTopItem = configurations.categoryIdForTopItem
        ECModuleConfiguration.storeCategoryIdForAllItem = configurations.categoryIdForAllItem
        this.configurations = configurations
    }

    /**
     * Returns true only when status is true and code is 200, and throws otherwise, so it never
     * returns false. Status true with code 804 throws with code 804, and a null status throws with
     * status false.
     */
    fun filterStoreApiResponse(response: StoreApiResponse): Boolean {
        return if (
                response.status == true &&
                response.code == 200
        )
            true
        else
            throw EmtgStoreApiExceotion(
                    response.status,
                    response.code,
                    response.message
            )
    }

    data class Error(val message: String)

}
