/*
 * Asks the server whether the stored face picture is still valid and brings local state into line
 * with the answer. A valid answer records the server's update time in preferences. It then either
 * copies the local image into preferences, if the local copy is at least as new, or fetches the
 * server copy into resultRef. An invalid answer clears the local picture, its preference keys and
 * the registration status. A server error becomes an error result. The caller fills facePictureRef
 * before execute, which only reads it.
 */
package jp.soltara.tixpluslib.ticket.repository

import android.content.Context
import androidx.core.content.edit
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureError
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureSuccess
import jp.soltara.tixpluslib.database.table.FacePicture
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatus
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatusType
import jp.soltara.tixpluslib.di.initializer.ServiceLocator
import kotlin.jvm.internal.Ref

internal class CheckFacePictureLambda(
    private val repository: TicketCommonRepository,
    private val pictureId: Int,
    private val optionalId: Int?,
    private val facePictureRef: Ref.ObjectRef<FacePicture?>,
    private val resultRef: Ref.ObjectRef<ApiResult?>
) {
    suspend fun execute() {
        // Builds the request from the picture ID plus the repository's device, user and language
        // identifiers.
        val request = ApiCommonRequest(
            pictureId,
            repository.uuid,
            repository.oemUserId,
            repository.deviceToken,
            repository.aid,
            repository.uid,
            repository.languageCode
        )
        // A null response ends execute early, so resultRef and every preference stay as they were.
        val checkResult = repository.checkFacePicture.getCheckFacePictureResponse(request, optionalId)
            ?: return

        when (checkResult) {
            is CheckFacePictureSuccess -> {
                // A missing response body and a false result both take the invalidation branch
                // below.
                if (checkResult.response?.result == true) {
                    // Drops any stored face-picture message before the new update time is
                    // recorded.
                    repository.context.getSharedPreferences(
                        "EmtgPreferences",
                        Context.MODE_PRIVATE
                    )
                        .edit().remove("emtg_key_face_pic_message").apply()

                    // Stores 0 when the server gives no update time, which the check below treats
                    // as no newer server copy.
                    repository.context?.apply {
                        getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                            .edit()
                            .putLong(
                                "emtg_key_face_pic_api_last_update_milli",
                                checkResult.response?.fpLastUpdateTime ?: 0L
                            )
                            .apply()
                    }

                    // The local copy wins when it has an image URL base and the server time is 0
                    // or not later than local_updated_at. For example, server 1000 against local
                    // 1500 keeps the local copy, while server 2000 against local 1500 goes to the
                    // else branch. The !! only runs after the URL check has passed, so element is
                    // non-null there.
                    if (facePictureRef.element?.image_url_base.isNullOrEmpty().not() &&
                        ((checkResult.response?.fpLastUpdateTime ?: 0L) == 0L
                        || (checkResult.response?.fpLastUpdateTime ?: 0L) <= (facePictureRef.element!!.local_updated_at))
                    ) {

                        // Re-reads the image from the DAO rather than the ref, and a null or empty
                        // value leaves the base64 key untouched.
                        repository.facePictureDao.getImageUrlWithNull(pictureId)?.takeIf { it.isNotEmpty() }
                            ?.let { imageUrlBase ->
                                repository.context.getSharedPreferences(
                                    "EmtgPreferences",
                                    Context.MODE_PRIVATE
                                ).edit()
                                    .putString(
                                        "emtg_key_face_pic_base64",
                                        imageUrlBase
                                    )
                                    .apply()
                            }

                    } else {
                        if (facePictureRef.element != null
                            && facePictureRef.element?.image_url_base.isNullOrEmpty().not()
                        ) {
                            // Resets the face-auth anchor data only when a local image exists, the
                            // server time is nonzero and newer, and every photo has been
                            // collected.
                            if ((checkResult.response?.fpLastUpdateTime ?: 0L) != 0L
                                && (checkResult.response?.fpLastUpdateTime ?: 0L) > (facePictureRef.element!!.local_updated_at)

                            ) {
                                repository.facePhotoCollectedCountUseCase.apply {
                                    if (isAllPhotosCollected()) {
                                        ServiceLocator.provideFaceAuthHandler().resetAnchorzData()
                                    }
                                }
                            }
                        }
                        // Also reached when no local image exists, and a missing lkey is passed as
                        // an empty string.
                        resultRef.element = repository.getSeverFacePictureData(
                            pictureId,
                            checkResult.response?.lkey ?: "",
                            optionalId, checkResult.response?.fpLastUpdateTime
                        )
                    }
                } else {
                    repository.checkFacePictureError(checkResult.response)
                    // Removes the stored picture only when a user ID is present.
                    repository.userId?.let { repository.facePictureDao.removeFacePicture(it.toInt(), null) }

                    // SharedPreferences
                    val prefs = repository.context.getSharedPreferences(
                        "EmtgPreferences",
                        Context.MODE_PRIVATE
                    )
                    // Clears the cached base64 image and the registration-started flag in one
                    // edit.
                    prefs.edit {
                        remove("emtg_key_face_pic_base64")
                        remove("emtg_key_face_registration_started")
                    }

                    // Records the face registration status as NONE.
                    repository.faceRegistrationStatusDao.upsert(
                        FaceRegistrationStatus(
                            status = FaceRegistrationStatusType.NONE.value
                        )
                    )

                    // Clears resultRef, so the caller gets no server picture from this path.
                    resultRef.element = null
                }
            }

            is CheckFacePictureError -> {
                // Maps the server error code, message title, message text and transfer URL into an
                // ApiResult, and any of them may be null.
                resultRef.element = repository.getErrorCodeResult(
                    checkResult.response?.err_code,
                    checkResult.response?.msg_text?.title,
                    checkResult.response?.msg_text?.message,
                    checkResult.response?.transfer_url
                )
            }
        }
    }
}
