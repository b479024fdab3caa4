/*
 * Fetches face-authentication pictures and maps the response to a Result. It returns null when the
 * host or project code is missing, or when the response is neither the error nor the success type.
 * On success, it first stores or clears the dialog text in the local database. It then chooses
 * Photos, Ng or NoPhotos, in that priority order.
 */
package jp.soltara.tixpluslib.ticket.usecase

import android.content.Context

import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.GetFaceAuthPictureError
import jp.soltara.tixpluslib.api.dataclass.GetFaceAuthPictureResponse
import jp.soltara.tixpluslib.api.dataclass.GetFaceAuthPictureSuccess
import jp.soltara.tixpluslib.database.table.FacePhotoGetDialog
import jp.soltara.tixpluslib.ticket.repository.FaceAuthPictureRepository

class GetFaceAuthPictureUseCase {
    private val repository = FaceAuthPictureRepository()

    /**
     * The four outcomes callers branch on. Ng carries dialog text for a server refusal, and Error
     * carries the server's title and message.
     */
    sealed class Result {
        data class Photos(val facePictures: List<String>) : Result()
        data class Ng(val message: String, val buttonQuit: String, val buttonGo: String) : Result()
        object NoPhotos : Result()
        data class Error(val title: String?, val message: String?) : Result()
    }

    /**
     * 顔認証用画像を取得
     */
    suspend fun execute(): Result? {
        val prefs = SoltaraSDK.appContext.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val sdkHost = prefs.getString("emtg_KEY_SDK_HOST", null)
        val projectCode = prefs.getString("emtg_project_code", null)

        // Missing configuration returns null, the same value as an unrecognised response.
        if (sdkHost.isNullOrEmpty() || projectCode.isNullOrEmpty()) {
            return null
        }

        return when (val response: GetFaceAuthPictureResponse? = repository.getFaceAuthPicture(sdkHost, projectCode)) {
            is GetFaceAuthPictureError -> {
                val msgText = response.response?.msg_text
                // Either field is null when the error body or its msg_text is absent.
                Result.Error(msgText?.title, msgText?.message)
            }
            is GetFaceAuthPictureSuccess -> {
                val picturesResponse = response.response
                val photos = picturesResponse?.facePictures
                // The ticket page's face-register alert shows the message and buttons kept here.
                SoltaraSDK.database.facePhotoGetDialogDao().run {
                    // An empty or null message clears any saved dialog, so text from an earlier
                    // fetch does not remain. Otherwise the message and button labels are upserted,
                    // and the labels may be null.
                    if (picturesResponse?.message.isNullOrEmpty()) clear()
                    else upsert(FacePhotoGetDialog(message = picturesResponse?.message, buttonQuit = picturesResponse?.buttonQuit, buttonGo = picturesResponse?.buttonGo))
                }
                // Photos win even when a message is also present. In that case the dialog row is
                // still saved above.
                if (!photos.isNullOrEmpty()) {
                    // 写真情報あり
                    Result.Photos(photos)
                } else if (!picturesResponse?.message.isNullOrEmpty()) {
                    // NG
                    Result.Ng(
                        message = picturesResponse?.message ?: "",
                        buttonQuit = picturesResponse?.buttonQuit ?: "",
                        buttonGo = picturesResponse?.buttonGo ?: ""
                    )
                } else {
                    // 写真なし
                    Result.NoPhotos
                }
            }
            else -> {
                // Also covers a null response from the repository.
                null
            }
        }
    }
}
