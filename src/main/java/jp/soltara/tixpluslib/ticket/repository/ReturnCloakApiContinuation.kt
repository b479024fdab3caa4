/*
 * Sends the return-cloak call with the refresh token and the repository's common request fields,
 * and writes the mapped outcome into the caller's result holder.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakError
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakSuccess
import kotlin.jvm.internal.Ref

// continuation class for withContext block called by TicketCommonRepository.returnCloak
@Suppress("ClassName")
private class `ReturnCloakApiContinuation`(
    private val repository: TicketCommonRepository,
    private val errorCode: Int,
    private val refreshToken: String,
    private val result: Ref.ObjectRef<ApiResult>
) {

    suspend fun invokeSuspend() {
        val response = repository.returnCloak.getReturnCloakResponse(ApiCommonRequest(
            errorCode,
            repository.uuid,
            repository.oemUserId,
            repository.deviceToken,
            repository.aid,
            repository.uid,
            repository.languageCode
        ), refreshToken)
        // With a null response the holder is left as it was.
        if (response != null) {
            // when is used as an expression here, so ReturnCloakSuccess and ReturnCloakError must
            // cover every non-null response; success carries no data beyond the fixed
            // listOf("true").
            result.element = when (response) {
                is ReturnCloakSuccess -> ApiSuccess(listOf("true"))
                is ReturnCloakError -> repository.getErrorCodeResult(response.response)
            }
        }
    }
}
