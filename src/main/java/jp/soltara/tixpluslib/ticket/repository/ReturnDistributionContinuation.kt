/*
 * Sends the distribution ids synchronously by blocking the caller with runBlocking while the
 * request runs on the IO dispatcher, then returns the outcome read from a Ref holder. Success
 * gives ApiSuccess(listOf("true")), and an error response goes through getErrorCodeResult.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionError
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal fun TicketCommonRepository.returnDistribution(errorCode: Int, distributionIds: List<String>): ApiResult {
    // Lets the coroutine block set the result so it can be read after runBlocking.
    val result = Ref.ObjectRef<ApiResult>()
    runBlocking {
        withContext(Dispatchers.IO) {
            run {
                // The list is passed as given, and an empty list is still sent.
                val response = returnDistribution.getReturnDistributionResponse(ApiCommonRequest(
                    errorCode,
                    uuid,
                    oemUserId,
                    deviceToken,
                    aid,
                    uid,
                    languageCode
                ), distributionIds)
                // A null response (no body) gives the common error, as a failed call does.
                if (response != null) {
                    when (response) {
                        is ReturnDistributionSuccess -> {
                            result.element = ApiSuccess(listOf("true"))
                        }
                        is ReturnDistributionError -> {
                            result.element = getErrorCodeResult(response.response)
                        }
                    }
                } else {
                    // Unlike returnCloak and requestPiaCloakLogin, no localized network-error
                    // message is built here; the shared commonErrorEmptyMessageList value is
                    // assigned directly.
                    result.element = commonErrorEmptyMessageList
                }
            }
        }
    }
    return result.element
}
