/*
 * Sets up the shared HTTP plumbing that the SDK's API service classes build on. initialize reads
 * the language and project codes from preferences and resolves the host through EnvConfig. It then
 * builds one OkHttpClient that adds a Basic authorization header and a user agent to every
 * request, and logs traffic only when debug is set. All of this is kept in companion-object
 * fields, so every subclass instance shares it. initialize must run once before any subclass calls
 * createApiClient or reads projectCode.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.content.Context
import android.content.SharedPreferences
import java.io.IOException
import java.util.concurrent.TimeUnit
import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.TpSDKUserAgent
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

open class BaseApi {

    /**
     * Process-wide state written by initialize; the lateinit fields throw if read before it runs.
     */
    companion object {
        lateinit var preferences: SharedPreferences
        var mHost: String = ""
        lateinit var baseApi: ApiClient
        lateinit var mOkHttpClient: OkHttpClient
        lateinit var builder :OkHttpClient.Builder

        lateinit var prefLangCode: String // 言語コード
        lateinit var projectCode: String // プロジェクトコード
        lateinit var ua: String // ユーザーエージェント
    }

    val HTTP_HEADER_BASIC_AUTH: String = "Authorization"
    private val HTTP_HEADER_USER_AGENT: String = "User-Agent"
    /**
     * Open so subclasses can shorten it; initialize reads the value from the instance it is called
     * on, so that instance's override sets the shared client's call timeout.
     */
    open var CONNECTION_TIMEOUT_SEC: Int = 30

    /**
     * Falls back to the shared mOkHttpClient when no client is given; KotlinJsonAdapterFactory is
     * added last so adapters the caller registered take precedence over reflection.
     */
    fun createApiClient(moshi: Moshi, okHttpClient: OkHttpClient? = null): ApiClient =
        Retrofit.Builder()
            .client(okHttpClient ?: mOkHttpClient)
            .baseUrl(mHost)
            .addConverterFactory(MoshiConverterFactory.create(moshi.newBuilder().addLast(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(ApiClient::class.java)

    fun initialize(context: Context, host: String, debug: Boolean = false) {

        preferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)

        prefLangCode = preferences.getString("emtg_key_lang_code", "").toString()
        projectCode = preferences.getString("emtg_project_code", "").toString()
        ua = TpSDKUserAgent.shared(context)

        EnvConfig.run {
            // Basic認証を追加
            mHost = withBasicAuth(host)
            // パラメーター系を追加
            init(context)
        }

        // Computed once from the host as passed in and captured by the interceptor below, so a
        // different host needs another initialize call.
        val auth = setAuthorization(host)

        //OKHttp3初期化
        builder = OkHttpClient.Builder()

        //インターセプタの設定

        // ヘッダーをつけるインターセプター
        val headerInterceptor = object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                // addHeader appends the Authorization value, while header replaces any User-Agent
                // already set; ua is read from the companion on each request.
                var request = chain.request()
                // BasicAuthヘッダーを付加する処理です。
                request = request.newBuilder()
                        .addHeader(HTTP_HEADER_BASIC_AUTH, auth)
                        .header(HTTP_HEADER_USER_AGENT, ua)
                        .build()
                return chain.proceed(request)
            }
        }
        builder.addInterceptor(headerInterceptor)

        // ロガーのインターセプター（認証ヘッダーはログに出さない）
        val loggingInterceptor = HttpLoggingInterceptor()
        // When debug is true, BODY level logs full request and response bodies; otherwise nothing is
        // logged. The Authorization value is redacted from logs.
        loggingInterceptor.level = if (debug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        loggingInterceptor.redactHeader(HTTP_HEADER_BASIC_AUTH)

        // OkHttpインスタンス
        mOkHttpClient = builder.addInterceptor(loggingInterceptor)
                .callTimeout(CONNECTION_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
                .build()

        // JSONをパースするためのアダプターを追加します
        val baseApiMoshiBuilder = Moshi.Builder()
        baseApiMoshiBuilder.add(KotlinJsonAdapterFactory())
        baseApi = createApiClient(baseApiMoshiBuilder.build())

    }

    /**
     * 環境に応じた Basic 認証文字列を返却する
     *
     * @param host 環境のURL
     * @return String
     */
    fun setAuthorization(host: String): String =
        EnvConfig.apiBasicAuth(host)

}
