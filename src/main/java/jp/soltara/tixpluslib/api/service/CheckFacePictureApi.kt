/*
 * Posts a face-picture check for the current user and returns the decoded reply, or null.
 * getCheckFacePictureResponse copies the common request fields plus fpid into a post body. It then
 * builds a fresh client whose Moshi instance reads the reply as CheckFacePictureResponse, set up
 * with the key status, the Error subtype for 0 and the Success subtype for 1.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureError
import jp.soltara.tixpluslib.api.dataclass.CheckFacePicturePostBody
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureResponse
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureSuccess
import com.squareup.moshi.Moshi

class CheckFacePictureApi : BaseApi() {
    /**
     * This is rebuilt on every call, so no client is kept between requests. The Moshi instance is
     * handed to the inherited createApiClient.
     */
    private fun checkFacePictureBaseApi(): ApiClient {
        val moshi = Moshi.Builder()
            .addLast(
                CustomPolymorphicJsonAdapterFactory.of(CheckFacePictureResponse::class.java, "status")
                    .withSubtype(CheckFacePictureError::class.java, 0)
                    .withSubtype(CheckFacePictureSuccess::class.java, 1)
            )
            .build()
        return createApiClient(moshi)
    }

    suspend fun getCheckFacePictureResponse(common: ApiCommonRequest, fpid:Int?): CheckFacePictureResponse? {
        val json =
            CheckFacePicturePostBody(
                common.user_id,
                common.uuid,
                common.relation_id,
                common.DeviceToken,
                common.app_aid,
                common.app_uid,
                common.lang_code,
                common.sdk_version,
                fpid)
        // Retrofit's body() is null for an unsuccessful status or an empty reply, so callers must
        // handle a null result.
        return checkFacePictureBaseApi().checkFacePicture(BaseApi.projectCode,json).body()
    }
}
