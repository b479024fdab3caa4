/*
 * Writes a FaceRegistrationStatus record built from the type's value through the DAO's upsert,
 * which inserts or replaces the stored status.
 */
package jp.soltara.tixpluslib.di.handler

import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatus
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatusType

internal class FaceRegistrationStatusUpsert(private val type: FaceRegistrationStatusType) {
    suspend operator fun invoke() {
        // Only status is passed by name, so every other field of the record keeps its default.
        SoltaraSDK.database.faceRegistrationStatusDao().upsert(FaceRegistrationStatus(status = type.value))
    }
}
