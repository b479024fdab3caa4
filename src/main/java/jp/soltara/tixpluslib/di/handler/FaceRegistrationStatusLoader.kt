/*
 * Reads the stored face registration status on the IO dispatcher through
 * FaceRegistrationStatusQuery.
 */
package jp.soltara.tixpluslib.di.handler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FaceRegistrationStatusLoader {
    suspend fun load() = withContext(Dispatchers.IO) { FaceRegistrationStatusQuery()() }
}
