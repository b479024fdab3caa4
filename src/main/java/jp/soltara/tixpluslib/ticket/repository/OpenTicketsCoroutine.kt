/*
 * Builds a request from the repository's session fields, sends it to the open-tickets call with
 * the string list and page, and writes the mapped ApiResult into the caller's shared Ref. Errors
 * become a logout result, a reject status or a generic error. Successes become an agree status or
 * plain success.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponseError
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponseSuccess
import kotlin.jvm.internal.Ref

internal class OpenTicketsCoroutine(
    private val repository: TicketListLoadRepository,
    private val code: Int,
    private val list: List<String>,
    private val page: Int,
    private val result: Ref.ObjectRef<ApiResult?>
) {

    suspend fun run() {
        val response =
            repository.openTickets.getOpenTicketsResponse(
                ApiCommonRequest(
                    code,
                    repository.uuid,
                    repository.oemUserId,
                    repository.deviceToken,
                    repository.aid,
                    repository.uid,
                    repository.languageCode
                ),
                list,
                page
            )
        // A null response writes nothing, so result.element keeps whatever value the caller put
        // there before run. A response of any other type also leaves it unchanged.
        if (response != null) {
            if (response is OpenTicketsResponseError) {
                // The logout check runs first, so a logout error code wins over the available
                // flag.
                result.element = if (repository.isLogout(response.response?.err_code)) {
                    repository.getErrorCodeResult(response.response)
                } else {
                    // Only available == 0 gives reject. A missing extra or any other value falls
                    // through to the common empty-message error.
                    if (response.extra?.available == 0) {
                        ApiOtherStatus("reject")
                    } else {
                        repository.commonErrorEmptyMessageList
                    }
                }
            } else if (response is OpenTicketsResponseSuccess) {
                // Both conditions must hold. available == 1 with a null or empty noAuthList still
                // gives plain ApiSuccess.
                if (response.extra?.available == 1 &&
                    response.extra?.noAuthList?.isNotEmpty() == true
                ) {
                    result.element = ApiOtherStatus("agree")
                } else {
                    result.element = ApiSuccess(null)
                }
            }
        }
    }
}
