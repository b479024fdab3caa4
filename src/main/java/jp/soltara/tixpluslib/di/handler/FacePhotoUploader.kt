/*
 * Uploads the collected face photo data through impl's faceAuthPictureUseCase and routes the
 * outcome by result type. A logout error is posted to SoltaraSDK.onLogout. A common error is shown
 * through the UI handler when a context exists. Any other result signals
 * SoltaraSDK.onFacePhotoUploaded. Failures other than cancellation dismiss progress and show a
 * dialog whose retry restarts the photo step via FacePhotoRunnable.
 */
package jp.soltara.tixpluslib.di.handler

import android.app.AlertDialog

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.ticket.Event
import kotlin.coroutines.cancellation.CancellationException

internal class FacePhotoUploader(
    private val impl: FaceAuthHandlerImpl,
    private val list: ArrayList<*>,
    private val flag: Boolean,
    private val photos: Array<String>,
) {
    suspend fun upload() {
        try {
            val result = impl.faceAuthPictureUseCase.execute(list, flag)
            when (result) {
                is ApiLogoutError -> SoltaraSDK.onLogout.postValue(Event(result))
                is ApiCommonError -> {
                    result.errorTitle; result.errorMessage
                    val context = impl.context
                    if (context != null)
                        impl.uiHandler.post(ApiCommonErrorRunnable(context, result))
                }
                else -> SoltaraSDK.onFacePhotoUploaded.postValue(Event(Unit))
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so it must be rethrown here or the generic
            // catch below would treat cancellation as a connection error.
            throw e
        } catch (e: Exception) {
            // Any other exception from the upload, such as a network failure, lands here.
            val context = impl.context
            // With no context, the failure is not shown to the user.
            if (context != null)
                // Progress dismissal and the dialog run through uiHandler rather than in the
                // coroutine.
                impl.uiHandler.post {
                    with(impl) {
                        dismissProgress()
                        AlertDialog.Builder(context).setTitle(R.string.error).setMessage(R.string.connection_error)
                            .setNeutralButton("OK", null)
                            .setPositiveButton(context.getString(R.string.retry)) { _, _ ->
                                facePhotoUseCase?.stop(); facePhotoUseCase = null
                                // Retry first stops and clears any existing facePhotoUseCase, then
                                // reruns from the same photos and flag.
                                FacePhotoRunnable(photos, flag, impl).run()
                            }.show()
                    }
                }
        }
    }
}
