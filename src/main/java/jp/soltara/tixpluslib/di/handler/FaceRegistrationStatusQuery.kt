/*
 * Returns the face registration status record from the SDK database's DAO.
 */
package jp.soltara.tixpluslib.di.handler

import jp.soltara.tixpluslib.SoltaraSDK

internal class FaceRegistrationStatusQuery {
    suspend operator fun invoke() = SoltaraSDK.database.faceRegistrationStatusDao().get()
}
