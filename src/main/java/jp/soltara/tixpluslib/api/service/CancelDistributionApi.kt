/*
 * Asks the server to cancel a ticket distribution for a list of user ticket IDs.
 * getCancelDistributionResponse copies the common request fields and the IDs into a post body. It
 * builds a fresh ApiClient whose Moshi registers response subtypes by status, then posts under the
 * shared projectCode set by BaseApi.initialize.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionError
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionSuccess

/*
 * 配券取り消し
 */
class CancelDistributionApi : BaseApi() {

    /**
     * 配券の取り消しを依頼するAPIで共通して使用するインスタンスを生成
     */
    private fun cancelDistributionBaseApi(): ApiClient {
        // A new Moshi and Retrofit client are built on every call but share BaseApi's OkHttpClient
        // and host; the factory gets the "status" key, with 0 registered for the error type and 1
        // for the success type.
        val moshiBuilder = Moshi.Builder()
        return createApiClient(
            moshiBuilder.add(
                CustomPolymorphicJsonAdapterFactory.of(CancelDistributionResponse::class.java, "status")
                    .withSubtype(CancelDistributionError::class.java, 0)
                    .withSubtype(CancelDistributionSuccess::class.java, 1)
            ).build()
        )
    }

    /**
     * 配券の取り消しを行う
     *
     * @param common 共通パラメータ
     * @param tkids チケットID
     * @return [CancelDistributionResponse? ]
     */
    suspend fun getCancelDistributionResponse(
        common: ApiCommonRequest,
        tkids: List<String>
    ): CancelDistributionResponse? {
        val body = CancelDistributionPostBody(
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
        return cancelDistributionBaseApi().cancelDistribution(
            projectCode = projectCode,
            body = body
        ).body()
    }
}
