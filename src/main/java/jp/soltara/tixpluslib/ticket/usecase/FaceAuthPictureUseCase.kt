/*
 * Uploads face-authentication pictures and an auth result flag through the repository, using the
 * SDK host and project code read from the shared preferences file.
 */
package jp.soltara.tixpluslib.ticket.usecase

import android.content.Context

import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.ticket.repository.FaceAuthPictureRepository

class FaceAuthPictureUseCase {

    private val repository = FaceAuthPictureRepository()

    /**
     * 顔認証用画像を複数アップロード
     */
    suspend fun execute(facePictures: List<String>, authResult: Boolean): ApiResult? {
        val prefs = SoltaraSDK.appContext.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val sdkHost = prefs.getString("emtg_KEY_SDK_HOST", null)
        val projectCode = prefs.getString("emtg_project_code", null)

        // Both values must be non-null and non-empty. If either is missing, no upload is attempted
        // and null is returned.
        return if (!sdkHost.isNullOrEmpty() && !projectCode.isNullOrEmpty()) {
            repository.uploadFaceAuthPicture(sdkHost, projectCode, facePictures, authResult)
        } else {
            null
        }
    }
}
