/*
 * Fetches project colors through a client built anew on each call, using a reflection-based Kotlin
 * Moshi adapter and a capped total call time.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as JsonAdapterFactory
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.dataclass.ProjectColorResponse
import java.util.concurrent.TimeUnit

class ProjectColorApi : BaseApi() {
    override var CONNECTION_TIMEOUT_SEC = 3
    private fun getProjectColorBaseApi(): ApiClient {
        // callTimeout bounds the entire call, so with the value 3 a request not done within 3
        // seconds fails.
        val client = builder
            .callTimeout(CONNECTION_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
            .build()
        return createApiClient(
            Moshi.Builder().apply {
                add(JsonAdapterFactory())
            }.build(),
            okHttpClient = client
        )
    }
    suspend fun getProjectColorResponse(projectCode: String, updated_at: String): ProjectColorResponse? {
        // projectCode here is the caller's parameter, which takes precedence over any member of
        // the same name.
        return getProjectColorBaseApi().getProjectColor(projectCode, updated_at).body()
    }
}
