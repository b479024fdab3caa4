/*
 * Requests cancellation of a ticket share for the given user ticket IDs. The suspend function
 * fills a CancelSharePostBody from the common parameters plus the IDs. It posts the body with
 * projectCode from BaseApi's shared state and returns the response body decoded through a per-call
 * Moshi setup.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CancelShareError
import jp.soltara.tixpluslib.api.dataclass.CancelSharePostBody
import jp.soltara.tixpluslib.api.dataclass.CancelShareResponse
import jp.soltara.tixpluslib.api.dataclass.CancelShareSuccess

/*
 * シェア取り消し
 */
class CancelShareApi : BaseApi() {

    /*
     * シェアの取り消しを依頼するAPIで共通して使用するインスタンスを生成
     */
    private fun cancelShareBaseApi(): ApiClient {
        val moshiBuilder = Moshi.Builder()
        return createApiClient(
            moshiBuilder.add(
                CustomPolymorphicJsonAdapterFactory.of(CancelShareResponse::class.java, "status")
                    .withSubtype(CancelShareError::class.java, 0)
                    .withSubtype(CancelShareSuccess::class.java, 1)
            ).build()
        )
    }

    /**
     * シェアの取り消しを行う
     *
     * @param common 共通パラメータ
     * @param tkids チケットID
     * @return [CancelShareResponse? ]
     */
    suspend fun getCancelShareResponse(
        common: ApiCommonRequest,
        tkids: List<String>
    ): CancelShareResponse? {
        val body = CancelSharePostBody(
            user_id = common.user_id,
            uuid = common.uuid,
            relation_id = common.relation_id,
            DeviceToken = common.DeviceToken,
            app_aid = common.app_aid,
            app_uid = common.app_uid,
            lang_code = common.lang_code,
            sdk_version = common.sdk_version,
            userTicketIds = tkids,
        )
        // The body is returned as is, so the result is null whenever the Retrofit response has no
        // body; callers separate outcomes by the decoded subtype, registered for status 0 (error)
        // and 1 (success).
        return cancelShareBaseApi().cancelShare(
            projectCode = projectCode,
            body = body
        ).body()
    }
}
