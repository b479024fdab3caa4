/*
 * Fetches a pair of verification IDs, reusing a process-wide cached response while it is still
 * fresh. getVerificationId takes a shared mutex on an IO coroutine and asks checkCache for a valid
 * entry; if there is none, it calls postVerificationId and stores the result in
 * VerificationIdCache through updateCache. Because the check and the refresh happen under one
 * lock, concurrent callers queue up, and the later ones find the entry the first one stored. A
 * failure stores null, so the next call fetches again.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.utility.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * using the mutex to ensure that the verificationId will not
 * be updated multiple times simultaneously when it expires.
 */
private val networkMutex = Mutex()

internal fun ECModuleApiModel.getVerificationId(): Observable<VerificationIdApiResponse> {
    val single = Single.create<VerificationIdApiResponse> { emitter ->
        CoroutineScope(Dispatchers.IO + Job()).launch {
            // The lock is held across both the cache check and the request, so only one request
            // runs per expiry, and it is released when this block ends on success or error.
            networkMutex.withLock {
                try {
                    val cachedVerificationId = checkCache()

                    if (cachedVerificationId == null) {
                        val response = emtgApi.postVerificationId(
                            configurations.aid,
                            configurations.uid,
                            configurations.serviceId,
                            configurations.secureToken,
                            ECModuleConfiguration.tid ?: ""
                        ).filter {
                            // If the filter passes no item, awaitFirst throws and the catch branch
                            // below runs.
                            filterStoreApiResponse(it)
                        }.awaitFirst()
                        Logger.d("getVerificationId: update cache on success.")
                        updateCache(response)
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(response)
                        }
                    } else {
                        Logger.d("getVerificationId: use cache.")
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(cachedVerificationId)
                        }
                    }
                } catch (exception: Exception) {
                    Logger.d("getVerificationId: update cache on error. ${exception.message}")
                    // With the response set to null, checkCache returns null next time, which
                    // forces a new request.
                    updateCache(null)
                    if (!emitter.isDisposed) {
                        emitter.onError(exception)
                    }
                }
            }
        }
    }
    // Each subscription runs the create block again, with its own cache check.
    return single.toObservable()
}

@Suppress("ReplaceSizeCheckWithIsNotEmpty")
internal fun VerificationIdApiResponse.hasVerificationIds(): Boolean {
    // A null status or code counts as failure, and both IDs must be non-null and non-empty.
    return status == true &&
            code == 200 &&
            verificationId01?.isNotEmpty() == true &&
            verificationId02?.isNotEmpty() == true
}

private fun checkCache(): VerificationIdApiResponse? {
    val cachedResponse = VerificationIdCache.cachedResponse
    val lastVerificationIdFetchTime = VerificationIdCache.lastVerificationIdFetchTime

    // With the 25-minute window of 1,500,000 ms, a response stored at time T is reused for calls
    // before T + 1,500,000 and fetched again from then on.
    return if (
        cachedResponse?.hasVerificationIds() == true &&
        lastVerificationIdFetchTime != null &&
        System.currentTimeMillis() < (lastVerificationIdFetchTime + VerificationIdCache.VERIFICATION_ID_INTERVAL_TIME_MS)
    ) {
        cachedResponse
    } else {
        null
    }
}

private fun updateCache(response: VerificationIdApiResponse?) {
    VerificationIdCache.also {
        it.lastVerificationIdFetchTime = System.currentTimeMillis()
        it.cachedResponse = response
    }
}
