/*
 * Reads the face registration status on the IO dispatcher through PhotoConfirmedStatusQuery.
 */
package jp.soltara.tixpluslib.di.handler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PhotoConfirmedStatusLoader {
    suspend fun load() = withContext(Dispatchers.IO) { PhotoConfirmedStatusQuery()() }
}
