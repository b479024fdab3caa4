/*
 * Sends a receive-distribution request carrying one string value plus the repository's session
 * fields, and stores the outcome in the caller's shared Ref. Error replies go through the
 * repository's error-code mapping, and success becomes an empty ApiSuccess.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionError
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionSuccess
import kotlin.jvm.internal.Ref

internal class ReceiveDistributionCoroutine(
    private val repository: TicketListLoadRepository,
    private val code: Int,
    private val value: String,
    private val result: Ref.ObjectRef<ApiResult?>
) {
    suspend fun run() {
        val response = repository.receiveDistribution.getReceiveDistributionResponse(
            ApiCommonRequest(
                code,
                repository.uuid,
                repository.oemUserId,
                repository.deviceToken,
                repository.aid,
                repository.uid,
                repository.languageCode
            ),
            value
        )
        if (response != null) {
            // A response of any other type leaves result.element unchanged.
            when (response) {
                is ReceiveDistributionError -> {
                    result.element = repository.getErrorCodeResult(response.response)
                }
                is ReceiveDistributionSuccess -> {
                    result.element = ApiSuccess(null)
                }
            }
        } else {
            // A null response counts as a network failure and still writes a result: an error list
            // with no code and the localized network-error message.
            result.element = repository.makeErrorMessageList(
                null,
                repository.localeUtil.getLocaleString(R.string.dialog_message_network_error)
            )
        }
    }
}
