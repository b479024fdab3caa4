/*
 * Performs the cloak login call synchronously: runBlocking holds the calling thread while the
 * request runs on the IO dispatcher, and the outcome is handed back through a Ref holder. Success
 * yields the refresh URL or ApiSuccess(null), an error response goes through getErrorCodeResult,
 * and a missing response gives a localized network-error message list.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.ResourceIds
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginError
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal fun TicketCommonRepository.requestPiaCloakLogin(errorCode: Int, refreshToken: String, eventId: String, accountId: String): ApiResult {
    // The holder lets the coroutine lambda assign the result so it can be read once runBlocking
    // has returned.
    val result = Ref.ObjectRef<ApiResult>()
    // The calling thread waits here until the network work is finished.
    runBlocking {
        withContext(Dispatchers.IO) {
            run {
                val response = piaCloakLogin.getPiaCloakLoginApiResponse(
                    ApiCommonRequest(
                        errorCode,
                        uuid,
                        oemUserId,
                        deviceToken,
                        aid,
                        uid,
                        languageCode
                    ),
                    eventId,
                    refreshToken,
                    accountId,
                    "pia"
                )
                // A null response (no body) is reported as a network error.
                if (response != null) {
                    when (response) {
                        is PiaCloakLoginSuccess -> {
                            // An empty or missing refreshUrl gives ApiSuccess(null); otherwise the
                            // URL is wrapped in a one-element list.
                            result.element = response.response?.refreshUrl?.takeUnless { it.isEmpty() }
                                ?.let { ApiSuccess(listOf(it)) } ?: ApiSuccess(null)
                        }
                        is PiaCloakLoginError -> {
                            result.element = getErrorCodeResult(response.response)
                        }
                    }
                } else {
                    result.element = makeErrorMessageList(null, localeUtil.getLocaleString(ResourceIds.string.dialog_message_network_error))
                }
            }
        }
    }
    return result.element
}
