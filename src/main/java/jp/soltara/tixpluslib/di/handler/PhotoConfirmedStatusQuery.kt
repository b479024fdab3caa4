/*
 * Performs the same DAO get as FaceRegistrationStatusQuery and returns the same face registration
 * status record.
 */
package jp.soltara.tixpluslib.di.handler

import jp.soltara.tixpluslib.SoltaraSDK

internal class PhotoConfirmedStatusQuery {
    suspend operator fun invoke() = SoltaraSDK.database.faceRegistrationStatusDao().get()
}
