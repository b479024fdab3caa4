/*
 * Posts a ticket ID and a passcode, together with the common request fields, to the mirror
 * passcode-check endpoint for the inherited project code. getMirrorCheckPasscodeResponse packs
 * these into a MirrorPostBody and gets a client from mirrorCheckPasscodeBaseApi, which builds a
 * new Moshi instance on each call. The reply is returned decoded into the error or success subtype
 * by its status field.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeError
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeResponse
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeSuccess
import jp.soltara.tixpluslib.api.dataclass.MirrorPostBody

/**
 * ミラー画面のパスコード確認用の API
 *
 * @constructor Create empty Mirror check passcode api
 */
class MirrorCheckPasscodeApi : BaseApi() {
    /**
     * Mirror check passcode base api
     *
     * @return ApiClient
     */
    private fun mirrorCheckPasscodeBaseApi(): ApiClient {
        // Status 0 maps to MirrorCheckPasscodeError and 1 to MirrorCheckPasscodeSuccess.
        val moshi = Moshi.Builder().add(
            CustomPolymorphicJsonAdapterFactory.of(
                MirrorCheckPasscodeResponse::class.java,
                "status"
            )
                .withSubtype(MirrorCheckPasscodeError::class.java, 0)
                .withSubtype(MirrorCheckPasscodeSuccess::class.java, 1)
        ).build()
        return createApiClient(moshi)
    }

    /**
     * Get mirror check passcode response
     *
     * @param common  共通リクエスト
     * @param tkid    チケットID
     * @param passcode パスコード
     * @param forced  強制フラグ（リクエストには含まれない）
     * @return       MirrorCheckPasscodeResponse?
     */
    suspend fun getMirrorCheckPasscodeResponse(common: ApiCommonRequest, tkid: Int, passcode: String, forced: Int): MirrorCheckPasscodeResponse? {
        // The ticket ID goes into the body as a string, so tkid is converted first; for example,
        // 42 is sent as "42".
        val postBody = MirrorPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            tkid.toString(),
            passcode,
        )

        val baseApi = mirrorCheckPasscodeBaseApi()
        val response = baseApi.mirrorCheckPasscode(projectCode, postBody)

        // Null for a non-2xx HTTP reply, since Retrofit converts only successful bodies.
        return response.body()
    }
}
