/*
 * Adds the number of given photos to the collected face photo count through impl's use case.
 */
package jp.soltara.tixpluslib.di.handler

internal class FaceRegistrationPhotoCountUpdater(private val impl: FaceAuthHandlerImpl, private val photos: Array<String>) {
    suspend fun update() { impl.facePhotoCollectedCountUseCase.addCount(photos.size) }
}
