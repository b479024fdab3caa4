package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakError
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Blocks the caller until the return-cloak request completes on the IO dispatcher.
 */
internal fun TicketCommonRepository.returnCloak(errorCode: Int, refreshToken: String): ApiResult {
    val result = Ref.ObjectRef<ApiResult>()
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
                // When the response is null no branch runs and the function returns an unset
                // result.
                if (response != null) {
                    // Success carries no data from the server, only the literal string "true" in a
                    // one-element list.
                    result.element = when (response) {
                        is ReturnCloakSuccess -> ApiSuccess(listOf("true"))
                        is ReturnCloakError -> getErrorCodeResult(response.response)
                    }
                }
            }
        }
    }
    // API呼び出し結果を返す
    return result.element
}
