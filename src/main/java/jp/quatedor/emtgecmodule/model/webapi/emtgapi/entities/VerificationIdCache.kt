/*
 * Process-wide holder for the last verification ID response and the time it was stored. clearCache
 * resets both, so the next getVerificationId call requests new IDs.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import jp.quatedor.emtgecmodule.utility.Logger

internal object VerificationIdCache {

    var lastVerificationIdFetchTime: Long? = null
    var cachedResponse: VerificationIdApiResponse? = null

    const val VERIFICATION_ID_INTERVAL_TIME_MS: Long = 25 * 60 * 1000

    fun clearCache() {
        Logger.d("VerificationIdCache clearCache")
        lastVerificationIdFetchTime = null
        cachedResponse = null
    }
}
