/*
 * Fetches and uploads face-authentication pictures for the current user through two API clients,
 * using identity fields (userId, uuid, languageCode and others) inherited from BaseRepository. The
 * fetch is a suspend call that passes the API's success or error object back unchanged, or returns
 * null when there is no userId or an exception is thrown. The upload blocks its caller while the
 * request runs on the IO dispatcher, and it needs both a userId and a connection. It reports only
 * API errors, which are mapped through getErrorCodeResult. The logging hooks have empty bodies, so
 * the messages go nowhere.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.GetFaceAuthPictureError
import jp.soltara.tixpluslib.api.dataclass.GetFaceAuthPictureResponse
import jp.soltara.tixpluslib.api.dataclass.GetFaceAuthPictureSuccess
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthPictureError
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthPictureSuccess
import jp.soltara.tixpluslib.api.service.GetFaceAuthPictureApi
import jp.soltara.tixpluslib.api.service.UploadFaceAuthPictureApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class FaceAuthPictureRepository : BaseRepository() {
    private val uploadApi = UploadFaceAuthPictureApi()
    private val getApi = GetFaceAuthPictureApi()

    // No-op logging hooks
    private fun logD(message: String) {}

    private fun logE(message: String, tr: Throwable? = null) {}

    suspend fun getFaceAuthPicture(
        host: String?,
        projectCode: String?
    ): GetFaceAuthPictureResponse? {
        // Copies the inherited userId into a local so the null check smart-casts it and the
        // request uses the same value that was checked.
        val userId = userId
        if (userId == null) {
            logD("[FaceAuthPhoto][photo_get] 取得中断: user_idがnull")
            return null
        }

        logD("[FaceAuthPhoto][photo_get] リクエスト開始: host=$host project_code=$projectCode user_id=$userId")

        // A thrown exception also yields null, so callers cannot tell it apart from a missing
        // userId.
        return try {
            // Null host, projectCode, uuid and languageCode are sent as empty strings instead of
            // stopping the request.
            val result = getApi.getResponse(
                host.orEmpty(),
                projectCode.orEmpty(),
                userId,
                uuid.orEmpty(),
                languageCode.orEmpty()
            )
            // Every branch returns result unchanged; the when only picks the log message.
            when (result) {
                is GetFaceAuthPictureSuccess -> {
                    val response = result.response
                    logD("[FaceAuthPhoto][photo_get] 成功: status=${result.status} face_pictures=${response?.facePictures?.size ?: 0}枚 message=${response?.message}")
                    result
                }
                is GetFaceAuthPictureError -> {
                    logD("[FaceAuthPhoto][photo_get] エラー: status=${result.status} extra=${result.extra} err=${result.response}")
                    result
                }
                else -> {
                    // This branch catches null and any other subtype; both are returned as they
                    // are.
                    if (result == null) {
                        logD("[FaceAuthPhoto][photo_get] レスポンスがnull")
                    }
                    result
                }
            }
        } catch (e: Exception) {
            logE("[FaceAuthPhoto][photo_get] 取得処理で例外: project_code=$projectCode", e)
            null
        }
    }

    fun uploadFaceAuthPicture(
        host: String,
        projectCode: String,
        facePictures: List<String>,
        authResult: Boolean
    ): ApiResult? {
        // Stays null unless the API reports an error, so a null return covers success, every early
        // exit and exceptions alike.
        var result: ApiResult? = null

        logD("[FaceAuthPhoto][photo_upload] 送信開始: host=$host project_code=$projectCode face_pictures=${facePictures.size}枚 auth_result=$authResult")

        val userId = userId
        if(userId == null){
            logD("[FaceAuthPhoto][photo_upload] 送信中断: user_idがnull（ログイン前/保存なし）")
            return null
        }

        // Checked before any request is built; an offline device gets the same null as a success.
        if(!isOnline(context)){
            logD("[FaceAuthPhoto][photo_upload] 送信中断: オフライン user_id=$userId")
            return null
        }

        try {
            // runBlocking holds the calling thread until the IO-dispatched upload finishes, since
            // this method is not suspend.
            runBlocking {
                withContext(Dispatchers.IO){
                    val requestData = ApiCommonRequest(
                        userId,
                        uuid,
                        oemUserId,
                        deviceToken,
                        aid,
                        uid,
                        languageCode,
                        null
                    )

                    when (val r = uploadApi.getUploadFaceAuthPictureResponse(
                        requestData,
                        host,
                        projectCode,
                        facePictures,
                        authResult
                    )) {
                        is UploadFaceAuthPictureSuccess -> {
                            logD("[FaceAuthPhoto][photo_upload] API成功: status=${r.status} extra=${r.extra}")
                        }
                        is UploadFaceAuthPictureError -> {
                            logD("[FaceAuthPhoto][photo_upload] APIエラー: status=${r.status} extra=${r.extra} err=${r.response}")
                            // This is the only place result is set; its value is
                            // getErrorCodeResult applied to the error body.
                            result = getErrorCodeResult(r.response)
                        }
                        else -> {
                            logD("[FaceAuthPhoto][photo_upload] APIレスがnull/不明")
                        }
                    }
                }
            }
        } catch (e: Exception){
            // The exception is logged and swallowed, so result keeps whatever it held, normally
            // null.
            logE("[FaceAuthPhoto][photo_upload] 送信処理で例外: project_code=$projectCode", e)
        }

        logD("[FaceAuthPhoto][photo_upload] 送信終了: result=$result")
        return result
    }

    companion object {
        private const val TAG = "FaceAuthPicture"
    }
}
