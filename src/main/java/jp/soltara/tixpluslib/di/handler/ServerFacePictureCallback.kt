/*
 * Callback for direct face registration. When all photos are processed and at least one succeeded,
 * it launches a coroutine in the handler scope that adds a single photo-A count. Failed photos do
 * not affect the count.
 */
package jp.soltara.tixpluslib.di.handler

import android.graphics.Bitmap

import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist

import kotlinx.coroutines.launch

/**
 * サーバーフォト登録完了後の処理
 * - 成功した写真がある場合に枚数加算
 */
class ServerFacePictureCallback(
    private val impl: FaceAuthHandlerImpl
) : DZEnginePreflightChecklist.DirectFaceRegistrationCallback {

    override fun onAllPhotosProcessed(
        succeededPhotos: List<Bitmap>,
        failedPhotos: Map<Bitmap, DZEnginePreflightChecklist.DirectFaceRegistrationResult>
    ) {
        val successCount = succeededPhotos.size
        val failureCount = failedPhotos.size

        // Three successes still add only one count, because addPhotoACount takes no quantity.
        if(succeededPhotos.isNotEmpty()){
            impl.handlerScope.launch {
                impl.facePhotoCollectedCountUseCase.addPhotoACount()
            }
        }
    }

    override fun onPhotoProcessingFailed(reason: String, error: Throwable?) {
        // 全体処理自体の失敗を直接検知できる場合に利用
        // 現状は onAllPhotosProcessed に集約しているため、ここでは何もしない
    }

}
