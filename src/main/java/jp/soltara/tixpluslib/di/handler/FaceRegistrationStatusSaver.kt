/*
 * Stores the given registration status type by running FaceRegistrationStatusUpsert on the IO
 * dispatcher, so the database write happens off the calling thread.
 */
package jp.soltara.tixpluslib.di.handler

import jp.soltara.tixpluslib.database.table.FaceRegistrationStatusType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FaceRegistrationStatusSaver(private val type: FaceRegistrationStatusType) {
    suspend fun save() = withContext(Dispatchers.IO) { FaceRegistrationStatusUpsert(type)() }
}
