/*
 * Sends the return-distribution call for a list of distribution ids plus the repository's common
 * request fields. It writes the outcome into the caller's result holder: "true" on success, and
 * the getErrorCodeResult mapping on error.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionError
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionSuccess
import kotlin.jvm.internal.Ref

// continuation class for withContext block called by TicketCommonRepository.returnDistribution
@Suppress("ClassName")
private class `ReturnDistributionApiContinuation`(
    private val repository: TicketCommonRepository,
    private val errorCode: Int,
    private val distributionIds: Ref.ObjectRef<List<String>>,
    private val result: Ref.ObjectRef<ApiResult>
) {

    suspend fun invokeSuspend() {
        // distributionIds.element is read at call time, so the list sent is whatever the holder
        // contains when invokeSuspend runs, not when the object was built.
        val response = repository.returnDistribution.getReturnDistributionResponse(ApiCommonRequest(
            errorCode,
            repository.uuid,
            repository.oemUserId,
            repository.deviceToken,
            repository.aid,
            repository.uid,
            repository.languageCode
        ), distributionIds.element)
        // A null response assigns nothing.
        if (response != null) {
            when (response) {
                is ReturnDistributionSuccess -> {
                    result.element = ApiSuccess(listOf("true"))
                }
                is ReturnDistributionError -> {
                    result.element = repository.getErrorCodeResult(response.response)
                }
            }
        }
    }
}
