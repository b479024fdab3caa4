/*
 * Requests cancellation of a ticket trade identified by artist, tour, owner, cid, precede and
 * order values. getCancelTradeResponse merges these with the common request fields into one post
 * body. It sends the body through a per-call ApiClient whose Moshi registers error and success
 * subtypes under status 0 and 1, using the shared OkHttpClient, host and projectCode from BaseApi.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CancelTradeError
import jp.soltara.tixpluslib.api.dataclass.CancelTradePostBody
import jp.soltara.tixpluslib.api.dataclass.CancelTradeResponse
import jp.soltara.tixpluslib.api.dataclass.CancelTradeSuccess

/*
 * トレード取り消し
 */
class CancelTradeApi : BaseApi() {

    /**
     * トレードの取り消しを依頼するAPIで共通して使用するインスタンスを生成
     */
    private fun cancelTradeBaseApi(): ApiClient {
        val moshiBuilder = Moshi.Builder()
        return createApiClient(
            moshiBuilder.add(
                CustomPolymorphicJsonAdapterFactory.of(CancelTradeResponse::class.java, "status")
                    .withSubtype(CancelTradeError::class.java, 0)
                    .withSubtype(CancelTradeSuccess::class.java, 1)
            ).build()
        )
    }

    /**
     * トレードの取り消しを行う
     *
     * @param common 共通パラメータ
     * @param artistId アーティストID
     * @param tourId ツアーID
     * @param ownerTguardId T-GUARD ID
     * @param cid 配券 or トレード成立ID
     * @param precedeId 先行ID
     * @param orderNo 注文ID
     *
     * @return [CancelTradeResponse? ]
     */
    suspend fun getCancelTradeResponse(
        common: ApiCommonRequest,
        artistId: String,
        tourId: Int?,
        ownerTguardId: String?,
        cid: Int?,
        precedeId: String?,
        orderNo: String?
    ): CancelTradeResponse? {
        // Every nullable argument is passed through as given except orderNo, which becomes an
        // empty string when null, so the body's order field is never null.
        val body = CancelTradePostBody(
            user_id = common.user_id,
            uuid = common.uuid,
            relation_id = common.relation_id,
            DeviceToken = common.DeviceToken,
            app_aid = common.app_aid,
            app_uid = common.app_uid,
            lang_code = common.lang_code,
            sdk_version = common.sdk_version,
            artistId = artistId,
            tourId = tourId,
            ownerTguardId = ownerTguardId,
            cid = cid,
            precedeId = precedeId,
            orderNo = orderNo ?: "",
        )
        // Needs BaseApi.initialize to have run, since projectCode is lateinit and the client
        // relies on the shared OkHttpClient.
        return cancelTradeBaseApi().cancelTrade(
            projectCode = projectCode,
            body = body
        ).body()
    }
}
