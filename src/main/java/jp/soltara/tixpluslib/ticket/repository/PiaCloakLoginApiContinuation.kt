/*
 * Builds a common API request from the repository's device and user fields and sends the cloak
 * login call with the refresh token, event id and account id. It then writes the mapped outcome
 * into the caller's shared result holder, which the caller reads after invokeSuspend returns.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginError
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginSuccess
import kotlin.jvm.internal.Ref

// continuation class for withContext block called by TicketCommonRepository.requestPiaCloakLogin
@Suppress("ClassName")
private class `PiaCloakLoginApiContinuation`(
    private val repository: TicketCommonRepository,
    private val cloakRefreshToken: String,
    private val eventId: String,
    private val accountId: String,
    private val errorCode: Int,
    private val result: Ref.ObjectRef<ApiResult>
) {

    suspend fun invokeSuspend() {
        val response = repository.piaCloakLogin.getPiaCloakLoginApiResponse(
            ApiCommonRequest(
                errorCode,
                repository.uuid,
                repository.oemUserId,
                repository.deviceToken,
                repository.aid,
                repository.uid,
                repository.languageCode
            ),
            cloakRefreshToken,
            eventId,
            accountId,
            "pia"
        )
        // A null response assigns nothing, so the holder keeps whatever it held before.
        if (response != null) {
            when (response) {
                is PiaCloakLoginSuccess -> {
                    // A present, non-empty refreshUrl becomes a one-item list, so "u" gives
                    // ApiSuccess(listOf("u")); a missing body, a null URL or "" all give
                    // ApiSuccess(null).
                    result.element = response.response?.refreshUrl?.takeUnless { it.isEmpty() }
                        ?.let { ApiSuccess(listOf(it)) } ?: ApiSuccess(null)
                }
                is PiaCloakLoginError -> {
                    // The error body is mapped to an ApiResult by the repository's shared
                    // error-code handling.
                    result.element = repository.getErrorCodeResult(response.response)
                }
            }
        }
    }
}
