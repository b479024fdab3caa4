package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureError
import jp.soltara.tixpluslib.api.dataclass.LoadFacePicturePostBody
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureResponse
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureSuccess

/**
 * 顔認証チェックに使用する写真を受け取る API
 * レスポンスは {@link LoadFacePictureResponse} として受け取れる
 *
 * @constructor Create empty Load face picture api
 */
class LoadFacePictureApi : BaseApi() {
    /**
     * Load face picture base api
     *
     * @return ApiClient
     */
    private fun loadFacePictureBaseApi(): ApiClient {
        // "status" 0 maps to LoadFacePictureError and 1 to LoadFacePictureSuccess.
        val moshi = Moshi.Builder().add(
            CustomPolymorphicJsonAdapterFactory.of(
                LoadFacePictureResponse::class.java,
                "status"
            )
                .withSubtype(LoadFacePictureError::class.java, 0)
                .withSubtype(LoadFacePictureSuccess::class.java, 1)
        ).build()
        return createApiClient(moshi)
    }

    /**
     * Get load face picture response
     *
     * @param common 共通リクエスト
     * @param key    キー
     * @param fpid   認証対象の fpid
     * @return LoadFacePictureResponse?
     */
    suspend fun getLoadFacePictureResponse(common: ApiCommonRequest, key: String, fpid: Int?): LoadFacePictureResponse? {
        // Argument order must match the LoadFacePicturePostBody constructor; fpid may be null and
        // is passed through unchanged.
        val postBody = LoadFacePicturePostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.DeviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            key,
            fpid,
        )
        // A fresh client is built per request.
        val baseApi = loadFacePictureBaseApi()
        val response = baseApi.loadFacePicture(projectCode, postBody)

        // Null on a non-2xx response or an empty body.
        return response.body()
    }
}
