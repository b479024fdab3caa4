/*
 * Adds the number of given photos to the collected-count use case.
 */
package jp.soltara.tixpluslib.di.handler

import android.graphics.Bitmap

private suspend fun FaceAuthHandlerImpl.addCollectedCount(photos: List<Bitmap>) {
    facePhotoCollectedCountUseCase.addCount(photos.size)
}
