/*
 * Performs the return-cloak call synchronously: the request runs on the IO dispatcher inside
 * runBlocking, and the result is passed out through a Ref holder. Success becomes
 * ApiSuccess(listOf("true")), getErrorCodeResult turns an error response into an ApiResult, and no
 * response gives a localized network-error message list.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.ResourceIds
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakError
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal fun TicketCommonRepository.returnCloak(errorCode: Int, refreshToken: String): ApiResult {
    // The coroutine writes this holder, and it is read after runBlocking returns.
    val result = Ref.ObjectRef<ApiResult>()
    // The calling thread blocks here until the network work completes.
    runBlocking {
        withContext(Dispatchers.IO) {
            run {
                val response = returnCloak.getReturnCloakResponse(ApiCommonRequest(
                    errorCode,
                    uuid,
                    oemUserId,
                    deviceToken,
                    aid,
                    uid,
                    languageCode
                ), refreshToken)
                // A null response (no body) is reported as a network error.
                if (response != null) {
                    // Because this when is an expression, it is exhaustive, so every non-null
                    // response assigns the holder.
                    result.element = when (response) {
                        is ReturnCloakSuccess -> ApiSuccess(listOf("true"))
                        is ReturnCloakError -> getErrorCodeResult(response.response)
                    }
                } else {
                    result.element = makeErrorMessageList(null, localeUtil.getLocaleString(ResourceIds.string.dialog_message_network_error))
                }
            }
        }
    }
    // API呼び出し結果を返す
    return result.element
}
